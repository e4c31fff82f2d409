/*
 * Pairs a start and an end Date and makes the pair Parcelable. Each Date is written as a
 * Serializable and cast back on read.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class TimePeriod(
    val start: Date,
    val end: Date
) : Parcelable {
    /**
     * Reads the Dates in the same order that writeToParcel writes them, so changing either order
     * would swap start and end.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as Date,
        parcel.readSerializable() as Date
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(start)
        dest.writeSerializable(end)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimePeriod> {
            override fun createFromParcel(parcel: Parcel): TimePeriod {
                return TimePeriod(parcel)
            }

            override fun newArray(size: Int): Array<TimePeriod?> {
                return arrayOfNulls(size)
            }
        }
    }
}
