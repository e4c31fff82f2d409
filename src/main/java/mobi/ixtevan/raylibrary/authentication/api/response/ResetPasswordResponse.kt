/*
 * Pairs a Meta block with a Response body from a password-reset call and parcels both by
 * delegating to their own Parcelable code. Each part is written and read back inline, in a fixed
 * order.
 */
package mobi.ixtevan.raylibrary.authentication.api.response

import android.os.Parcel
import android.os.Parcelable

import mobi.ixtevan.raylibrary.authentication.api.Response
import mobi.ixtevan.raylibrary.dynamic.api.response.Meta

data class ResetPasswordResponse(
    val meta: Meta,
    val response: Response) : Parcelable {

    constructor(parcel: Parcel) : this(
            Meta.CREATOR.createFromParcel(parcel),
            Response.CREATOR.createFromParcel(parcel)) {
    }

    /**
     * meta must come before response, because the constructor reads them back in that order
     * through each type's CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        meta.writeToParcel(parcel, flags)
        response.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResetPasswordResponse> {
        override fun createFromParcel(parcel: Parcel): ResetPasswordResponse {
            return ResetPasswordResponse(parcel)
        }

        override fun newArray(size: Int): Array<ResetPasswordResponse?> {
            return arrayOfNulls(size)
        }
    }

}
