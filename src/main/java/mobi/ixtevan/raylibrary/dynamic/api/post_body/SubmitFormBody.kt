/*
 * Flattens a new-form submission into a Parcel and rebuilds it. writeToParcel writes the ids, a
 * field count, each Field, then formId and the four optional strings. createFromParcel mirrors
 * that sequence, so both methods must change together.
 */
package mobi.ixtevan.raylibrary.dynamic.api.post_body

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class SubmitFormBody(
    val domainId: String,
    val featureId: String,
    val featureName: String,
    val fields: List<Field>,
    val formId: String,
    val title: String?,
    val description: String?,
    val behalfOfUser: String? = null,
    val unitId: String? = null,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(domainId)
        dest.writeString(featureId)
        dest.writeString(featureName)
        // The size prefix tells the reader how many Field records follow; with zero fields only 0
        // is written and the loop is skipped.
        dest.writeInt(fields.size)
        fields.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(formId)
        dest.writeString(title)
        dest.writeString(description)
        // The optional strings are written even when null, so the reader can always consume them
        // in the same positions.
        dest.writeString(behalfOfUser)
        dest.writeString(unitId)
    }

    companion object CREATOR : Parcelable.Creator<SubmitFormBody> {
        override fun createFromParcel(parcel: Parcel): SubmitFormBody {
            // These reads use !! because the constructor declares the values non-null; a null read
            // here throws NullPointerException.
            val domainId = parcel.readString()!!
            val featureId = parcel.readString()!!
            val featureName = parcel.readString()!!
            val fields = mutableListOf<Field>()
            repeat(parcel.readInt()){
                fields.add(parcelableCreator<Field>().createFromParcel(parcel))
            }
            val formId = parcel.readString()!!
            // The four trailing reads are evaluated left to right and fill title, description,
            // behalfOfUser and unitId in that order.
            return SubmitFormBody(
                domainId, featureId, featureName, fields, formId,  parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SubmitFormBody?> {
            return arrayOfNulls(size)
        }
    }
}
