/*
 * Holds one page of news items with total, current page, last page and has-more values, and
 * converts it to and from an Android Parcel. The list comes first as a count followed by that many
 * items, then the scalars. Creator.createFromParcel reads everything back in exactly that order.
 */
package mobi.ixtevan.raylibrary.features.news.api

import android.os.Parcel
import android.os.Parcelable

import mobi.ixtevan.raylibrary.features.news.model.NewsItem

data class NewsItemsResponseItems(
    val news: List<NewsItem>,
    val total: Int,
    val currentPage: String,
    val lastPage: Int,
    val hasMore: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsItemsResponseItems> = Creator()
    }

    class Creator : Parcelable.Creator<NewsItemsResponseItems> {
        override fun createFromParcel(parcel: Parcel): NewsItemsResponseItems =
            NewsItemsResponseItems(
                (List(parcel.readInt()) { NewsItem.CREATOR.createFromParcel(parcel) }),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<NewsItemsResponseItems?> =
            arrayOfNulls(size = size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count tells the reader how many items to read, so a list of three writes 3 and then
        // three items.
        dest.writeInt(news.size)
        news.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(total)
        dest.writeString(currentPage)
        dest.writeInt(lastPage)
        dest.writeInt(if (hasMore) 1 else 0)
    }

}
