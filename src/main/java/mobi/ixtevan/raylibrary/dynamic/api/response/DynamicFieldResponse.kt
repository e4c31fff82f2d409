/*
 * Pairs a Form with a status string and parcels them in sequence: the form first through Form's
 * own code, and the status right after it.
 */
package mobi.ixtevan.raylibrary.dynamic.api.response

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.features.forms.model.Form

data class DynamicFieldResponse(
    val form: Form,
    val status: String
) : Parcelable {
    /**
     * Reads fields in the same order they are written; a null status in the parcel throws at the
     * non-null assertion.
     */
    private constructor(parcel: Parcel) : this(
        Form.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        form.writeToParcel(dest, flags)
        // The status must follow the form so that the constructor finds it right where Form's
        // reader stops.
        dest.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicFieldResponse> = object : Parcelable.Creator<DynamicFieldResponse> {
            override fun createFromParcel(parcel: Parcel): DynamicFieldResponse {
                return DynamicFieldResponse(parcel)
            }

            override fun newArray(size: Int): Array<DynamicFieldResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
