/*
 * Carries a category record, with its optional translations and forms, through an Android Parcel.
 * writeToParcel flattens the fields in a fixed order, and the CREATOR companion rebuilds a
 * Category by reading them back in that same order, so a change on one side must be made on the
 * other too. Each nullable list is written as a presence flag, then a count, then each element
 * through that element type's own writeToParcel.
 */
package mobi.ixtevan.raylibrary.features.forms.model

import android.os.Parcel
import android.os.Parcelable

data class Category (val id:Int,
                     val name:String,
                     val description:String,
                     val domainId:Int,
                     val featureId:Int,
                     val featureName:String,
                     val imageUrl:String,
                     val isDeleted:Int,
                     val itemSort:Int,
                     val lastUpdated:Int,
                     val translations: List<Translation>?,
                     val formsInfo: List<Form>?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(domainId)
        parcel.writeInt(featureId)
        parcel.writeString(featureName)
        parcel.writeString(imageUrl)
        parcel.writeInt(isDeleted)
        parcel.writeInt(itemSort)
        parcel.writeInt(lastUpdated)
        // A leading 0 marks a null list and a leading 1 a present one. For example, a two-item
        // list writes 1, 2 and then both translations. An empty list writes 1, 0 and reads back as
        // an empty list, not as null.
        if (translations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(translations.size)
            for (translation in translations) {
                translation.writeToParcel(parcel, flags)
            }
        }
        if (formsInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(formsInfo.size)
            for (form in formsInfo) {
                form.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returning 0 flags no special contents, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            val id = parcel.readInt()
            // The cast needs a non-null string. writeToParcel writes only non-null constructor
            // values at this position, so the read stays valid only while both sides keep the same
            // field order.
            val name = parcel.readString() as String
            val description = parcel.readString() as String
            val domainId = parcel.readInt()
            val featureId = parcel.readInt()
            val featureName = parcel.readString() as String
            val imageUrl = parcel.readString() as String
            val isDeleted = parcel.readInt()
            val itemSort = parcel.readInt()
            val lastUpdated = parcel.readInt()
            val hasTranslation = parcel.readInt()
            val translations = if (hasTranslation != 0) {
                // The count is read only when the flag is non-zero. If count is 0, (1..count) is
                // an empty range and yields an empty list. Each nested CREATOR call must consume
                // exactly the bytes its writeToParcel produced, or every later field is misread.
                val count = parcel.readInt()
                (1..count).map { Translation.CREATOR.createFromParcel(parcel) }
            } else {
                null
            }
            val hasFormsInfo = parcel.readInt()
            val formsInfo = if (hasFormsInfo != 0) {
                val count = parcel.readInt()
                (1..count).map { Form.CREATOR.createFromParcel(parcel) }
            } else {
                null
            }
            return Category(
                id,
                name,
                description,
                domainId,
                featureId,
                featureName,
                imageUrl,
                isDeleted,
                itemSort,
                lastUpdated,
                translations,
                formsInfo)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
