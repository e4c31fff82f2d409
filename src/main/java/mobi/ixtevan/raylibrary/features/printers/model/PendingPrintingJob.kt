/*
 * Holds one pending print job so it can be passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must keep the same field order: a presence flag, the optional id, then
 * title and status.
 */
package mobi.ixtevan.raylibrary.features.printers.model

import android.os.Parcel
import android.os.Parcelable

data class PendingPrintingJob(
    val id: Long?,
    val title: String?,
    val status: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A Parcel has no nullable long, so an int flag goes first: 0 means null, and 1 means a
        // long follows.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(title)
        dest.writeString(status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingPrintingJob> =
            object : Parcelable.Creator<PendingPrintingJob> {
                override fun createFromParcel(parcel: Parcel): PendingPrintingJob {
                    // Reads the flag first to decide whether a long follows; any change in order
                    // would misread the title and status.
                    return PendingPrintingJob(
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): kotlin.Array<PendingPrintingJob?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
