/*
 * Lists the three display states of the booking details screen and parcels each one by writing its
 * constant name.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details

import android.os.Parcel
import android.os.Parcelable

enum class ViewMode : Parcelable {
    NORMAL,
    CANCEL,
    CANCELLED;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ViewMode> {
        override fun createFromParcel(parcel: Parcel): ViewMode {
            // A null name fails at !! and a name matching no constant makes valueOf throw.
            return ViewMode.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ViewMode?> {
            return arrayOfNulls(size)
        }
    }
}
