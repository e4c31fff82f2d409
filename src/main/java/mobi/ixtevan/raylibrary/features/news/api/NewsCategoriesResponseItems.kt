/*
 * Holds a news category listing response (a status string, a list of categories and an optional
 * list of banners) and converts it to and from an Android Parcel. writeToParcel writes the fields
 * and Creator.createFromParcel reads them back in the same order, so the two must change together.
 * Each list is written as its size followed by its items.
 */
package mobi.ixtevan.raylibrary.features.news.api

import android.os.Parcel
import android.os.Parcelable

import mobi.ixtevan.raylibrary.features.news.model.NewsCategory
import mobi.ixtevan.raylibrary.features.news.model.NewsItem

data class NewsCategoriesResponseItems(
    val status: String,
    val categories: List<NewsCategory>,
    val banners: List<NewsItem>?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsCategoriesResponseItems> = Creator()
    }

    class Creator : Parcelable.Creator<NewsCategoriesResponseItems> {
        /**
         * Reads the status, then the category count and that many categories, then the banner
         * flag. The banner size is read only when the flag is non-zero.
         */
        override fun createFromParcel(parcel: Parcel): NewsCategoriesResponseItems =
            NewsCategoriesResponseItems(
                parcel.readString()!!,
                (List(parcel.readInt()) { NewsCategory.CREATOR.createFromParcel(parcel) }),
                if (parcel.readInt() == 0) null else (List(parcel.readInt()) { NewsItem.CREATOR.createFromParcel(parcel) })
            )

        override fun newArray(size: Int): Array<NewsCategoriesResponseItems?> =
            arrayOfNulls(size = size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(status)
        dest.writeInt(categories.size)
        categories.forEach { it.writeToParcel(dest, flags) }
        // Banners are written as 1, size, items, or as a lone 0 when null. Two banners give 1, 2,
        // item, item.
        banners?.let { list ->
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach { it.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
    }
}
