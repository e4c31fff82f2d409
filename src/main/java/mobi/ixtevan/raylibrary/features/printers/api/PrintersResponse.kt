/*
 * Holds two optional balances and optional credentials in a Parcelable. Each nullable field gets
 * an int flag, 0 for absent and 1 for present, and its value follows only when the flag is 1. The
 * reading constructor checks the flags in the same order.
 */
package mobi.ixtevan.raylibrary.features.printers.api

import android.os.Parcel
import android.os.Parcelable

data class PrintersResponse(
    val availableBalance: Double?,
    val virtualBalance: Double?,
    val credentials: PrintersCredentials?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readDouble(),
        if(parcel.readInt() == 0) null else parcel.readDouble(),
        if(parcel.readInt() == 0) null else PrintersCredentials.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, availableBalance 12.5 is written as int 1 then double 12.5, and null is
        // written as a single int 0.
        if(availableBalance == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(availableBalance)
        }
        if(virtualBalance == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(virtualBalance)
        }

        if(credentials == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Credentials are written inline, so reading depends on
            // PrintersCredentials.createFromParcel reading exactly its three strings.
            credentials.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrintersResponse> {
        override fun createFromParcel(parcel: Parcel): PrintersResponse {
            return PrintersResponse(parcel)
        }

        override fun newArray(size: Int): Array<PrintersResponse?> {
            return arrayOfNulls(size)
        }
    }
}
