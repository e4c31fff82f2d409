/*
 * Form is a Parcelable record that writeToParcel flattens into a Parcel and
 * CREATOR.createFromParcel rebuilds, both walking the properties in declaration order. Nothing
 * labels the values in the parcel, so the read sequence in createFromParcel must match the write
 * sequence exactly, flag for flag. If one side changes, every later value is misread. Nullable
 * Ints, the fields list and category sit behind a presence flag. Nested Field and Category values
 * are written inline into the same parcel by their own writeToParcel and read back through their
 * CREATORs.
 */
package mobi.ixtevan.raylibrary.features.forms.model

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.dynamic.model.Field

/**
 * createFromParcel passes constructor arguments by position, so reordering or inserting a property
 * here also means changing both parcel methods at the same place.
 */
data class Form(
    val availableTo: Int?,
    val bindToUnit: Int?,
    val categoryId: Int?,
    val description: String?,
    val domainId: Int,
    val featureId: String?,
    val featureName: String?,
    val fields: List<Field>?,
    val id: Int,
    val imageUrl: String?,
    val isDeleted: Int?,
    val itemSort: Int?,
    val lastUpdate: Int?,
    val name: String?,
    val publicationState: Int?,
    val showToLandlord: Int?,
    val rating: Int?,
    val category: Category?,
    val bannerImageUrl: String?
): Parcelable {
    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (availableTo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(availableTo)
        }
        if (bindToUnit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bindToUnit)
        }
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
        // Strings need no presence flag because writeString and readString carry null themselves.
        parcel.writeString(description)
        // domainId and id are non-null, so they are written bare, with no flag before them.
        parcel.writeInt(domainId)
        parcel.writeString(featureId)
        parcel.writeString(featureName)
        // The list is written as flag, count, then each Field back to back, so two fields give 1,
        // 2, field0, field1. An empty list writes 1, 0 and reads back as an empty list, not null.
        if (fields == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fields.size)
            for (field in fields) {
                // Each Field writes straight into this parcel with no length prefix, so Field's
                // reader must consume exactly what its writer produced, or every later Form
                // property shifts.
                field.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(id)
        parcel.writeString(imageUrl)
        if (isDeleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isDeleted)
        }
        if (itemSort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemSort)
        }
        if (lastUpdate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lastUpdate)
        }
        parcel.writeString(name)
        if (publicationState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(publicationState)
        }
        if (showToLandlord == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(showToLandlord)
        }
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rating)
        }
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Category is written inline after its flag, just like each Field.
            category.writeToParcel(parcel, flags)
        }
        parcel.writeString(bannerImageUrl)
    }

    companion object CREATOR : Parcelable.Creator<Form> {
        /**
         * Each conditional first consumes the flag and reads the value only when the flag is
         * non-zero, which mirrors the writer's branches.
         */
        override fun createFromParcel(parcel: Parcel): Form {
            return Form(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // The count follows the flag and sizes the list up front, and the loop then
                    // reads that many Fields in sequence.
                    val size = parcel.readInt()
                    val list = ArrayList<Field>(size)
                    for (i in 0 until size) {
                        list.add(Field.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        /**
         * The Parcelable framework needs this to build typed arrays of Form.
         */
        override fun newArray(size: Int): Array<Form?> {
            return arrayOfNulls(size)
        }
    }
}
