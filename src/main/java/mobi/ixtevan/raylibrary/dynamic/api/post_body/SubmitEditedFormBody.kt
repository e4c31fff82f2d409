/*
 * Flattens an edited-form submission into a Parcel and rebuilds it. writeToParcel writes the three
 * ids, the field count, each Field, then id, title and description. createFromParcel reads them
 * back in exactly that order, so a new property needs a write and a read at the same position.
 */
package mobi.ixtevan.raylibrary.dynamic.api.post_body

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class SubmitEditedFormBody(
    val domainId: String,
    val featureId: String,
    val featureName: String,
    val fields: List<Field>,
    val id: String,
    val title: String?,
    val description: String?
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(domainId)
        dest.writeString(featureId)
        dest.writeString(featureName)
        dest.writeInt(fields.size)
        for (field in fields){
            // Each Field is written with no type marker, so reading depends on Field's own creator
            // consuming exactly what this call wrote.
            field.writeToParcel(dest, flags)
        }
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<SubmitEditedFormBody> {
        override fun createFromParcel(parcel: Parcel): SubmitEditedFormBody {
            val domainId = parcel.readString()!!
            val featureId = parcel.readString()!!
            val featureName = parcel.readString()!!
            val fields = mutableListOf<Field>()
            // The count written first drives the loop: for two fields, 2 is read and two Field
            // records follow before id.
            repeat(parcel.readInt()){
                fields.add(parcelableCreator<Field>().createFromParcel(parcel))
            }
            // The arguments are evaluated left to right, so the three reads land in id, title,
            // description order; only id is forced non-null.
            return SubmitEditedFormBody(
               domainId, featureId, featureName, fields, parcel.readString()!!, parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SubmitEditedFormBody?> {
            return arrayOfNulls(size)
        }
    }
}
