/*
 * Holds one news item plus the total, current page, last page and has-more paging values, and
 * converts them to and from an Android Parcel. writeToParcel and Creator.createFromParcel use the
 * same field order, starting with the nested item. Changing the order on one side only would make
 * the reader misread every later field.
 */
package mobi.ixtevan.raylibrary.features.news.api

import android.os.Parcel
import android.os.Parcelable

import mobi.ixtevan.raylibrary.features.news.model.NewsItem

data class NewsItemDetailResponseItems(
    val news: NewsItem,
    val total: Int,
    val currentPage: String,
    val lastPage: Int,
    val hasMore: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsItemDetailResponseItems> = Creator()
    }

    class Creator : Parcelable.Creator<NewsItemDetailResponseItems> {
        override fun createFromParcel(parcel: Parcel): NewsItemDetailResponseItems =
            NewsItemDetailResponseItems(
                NewsItem.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<NewsItemDetailResponseItems?> =
            arrayOfNulls(size = size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The item writes its own fields first, so the paging values follow directly after them in
        // the parcel.
        news.writeToParcel(dest, flags)
        dest.writeInt(total)
        dest.writeString(currentPage)
        dest.writeInt(lastPage)
        // The Parcel holds the boolean as an int, 1 or 0, and the reader treats any non-zero value
        // as true.
        dest.writeInt(if (hasMore) 1 else 0)
    }

}
