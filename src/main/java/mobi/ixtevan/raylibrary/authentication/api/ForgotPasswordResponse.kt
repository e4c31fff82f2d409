/*
 * Wraps a Meta block and a Response block into one Parcelable by handing each part to its own
 * parceling code in turn.
 */
package mobi.ixtevan.raylibrary.authentication.api

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.dynamic.api.response.Meta

data class ForgotPasswordResponse(
    val meta: Meta,
    val response: Response
) : Parcelable {
    constructor(parcel: Parcel) : this(
        meta = Meta.CREATOR.createFromParcel(parcel),
        response = Response.CREATOR.createFromParcel(parcel)

    ) {
    }

    /**
     * Meta must be written before Response because the parcel constructor reads them in that
     * order, and swapping either side would misread the data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        meta.writeToParcel(parcel, flags)
        response.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ForgotPasswordResponse> {
        override fun createFromParcel(parcel: Parcel): ForgotPasswordResponse {
            return ForgotPasswordResponse(parcel)
        }

        override fun newArray(size: Int): Array<ForgotPasswordResponse?> {
            return arrayOfNulls(size)
        }
    }

}
