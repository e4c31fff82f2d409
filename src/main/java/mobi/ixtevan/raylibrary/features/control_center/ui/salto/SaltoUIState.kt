/*
 * Lists the Salto UI states and lets each one travel in a Parcel by writing its constant name and
 * reading it back through valueOf.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui.salto

import android.os.Parcel
import android.os.Parcelable

enum class SaltoUIState: Parcelable {
    BLE_OFF,
    LOCATION_OFF,
    READY,
    INVALID_KEY,
    SCANNING,
    WAITING_ACCESS,
    TIME_OUT,
    ACCESS_GRANTED,
    ACCESS_DENIED,
    UNKNOWN_ERROR;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<SaltoUIState> {
        override fun createFromParcel(parcel: Parcel): SaltoUIState {
            // Throws if the string read is null or matches no constant name, so writer and reader
            // must use the same names.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SaltoUIState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaltoUIState> = Creator()
    }
}
