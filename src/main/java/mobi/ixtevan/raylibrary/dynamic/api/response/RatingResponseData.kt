/*
 * Pairs RatingData with a status string and parcels both in sequence, handing the data part to
 * RatingData's own reader and writer.
 */
package mobi.ixtevan.raylibrary.dynamic.api.response

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.dynamic.model.RatingData

data class RatingResponseData(
    val data: RatingData,
    val status: String
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        RatingData.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // RatingData is written inline with no header, so its bytes must be read back through
        // RatingData.CREATOR before the status string, as the constructor does.
        data.writeToParcel(dest, flags)
        dest.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingResponseData> = object : Parcelable.Creator<RatingResponseData> {
            override fun createFromParcel(parcel: Parcel): RatingResponseData {
                return RatingResponseData(parcel)
            }

            override fun newArray(size: Int): Array<RatingResponseData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
