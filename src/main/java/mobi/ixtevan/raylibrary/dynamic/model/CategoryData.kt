/*
 * Holds a category listing result and flattens it to and from an Android Parcel. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order. The nullable category
 * list goes first, written as a presence flag, then its size, then each Category in turn.
 */
package mobi.ixtevan.raylibrary.dynamic.model

import android.os.Parcel
import android.os.Parcelable
import mobi.ixtevan.raylibrary.features.forms.model.Category

data class CategoryData (
    val categories: List<Category>?,
    val count: Int,
    val hasReceiver: Boolean,
    val nextViewTitle: String,
    val noContentText: String,
    val status: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryData> = Creator()
    }

    class Creator : Parcelable.Creator<CategoryData> {
        override fun createFromParcel(parcel: Parcel): CategoryData {
            // A leading 0 means the list was null. Otherwise a size follows, then that many
            // Category records; two categories are written as 1, 2, category, category.
            val categories = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                List(size) {
                    Category.CREATOR.createFromParcel(parcel)
                }
            }
            // Reads count, then the flag (any nonzero int gives true), then three strings. A null
            // string here throws because of the non-null assertions.
            return CategoryData(
                categories,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CategoryData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            categories.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(count)
        // The boolean is stored as 1 or 0 to match the nonzero check on read.
        parcel.writeInt(if (hasReceiver) 1 else 0)
        parcel.writeString(nextViewTitle)
        parcel.writeString(noContentText)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }
}
