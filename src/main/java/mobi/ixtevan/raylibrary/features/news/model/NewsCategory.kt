/*
 * Holds one news category with its items and a paging flag, and makes it Parcelable by hand.
 * writeToParcel stores the nested items as a count followed by each NewsItem's own fields. Creator
 * rebuilds them with NewsItem.CREATOR, so both sides rely on NewsItem keeping its own write and
 * read orders aligned.
 */
package mobi.ixtevan.raylibrary.features.news.model

import android.os.Parcel
import android.os.Parcelable

data class NewsCategory(
    val id: Int,
    val order: Int,
    val active: Int,
    val title: String,
    val news: List<NewsItem>,
    val hasMore: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(order)
        dest.writeInt(active)
        dest.writeString(title)
        // The count goes first so createFromParcel knows how many NewsItem records follow, and an
        // empty list writes just 0.
        dest.writeInt(news.size)
        news.forEach { item ->
            item.writeToParcel(dest, flags)
        }
        // The Boolean is stored as an int, true as 1 and false as 0, and any nonzero value reads
        // back as true.
        dest.writeInt(if (hasMore) 1 else 0)
    }

    class Creator : Parcelable.Creator<NewsCategory> {
        override fun createFromParcel(parcel: Parcel): NewsCategory {
            return NewsCategory(
                id = parcel.readInt(),
                order = parcel.readInt(),
                active = parcel.readInt(),
                title = parcel.readString()!!,
                news = mutableListOf<NewsItem>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(NewsItem.CREATOR.createFromParcel(parcel))
                    }
                },
                hasMore = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NewsCategory?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewsCategory> = Creator()
    }
}
