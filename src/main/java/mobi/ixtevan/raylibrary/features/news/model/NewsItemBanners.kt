/*
 * Carries banner data for a news entry and parcels its four fields in declaration order, reading
 * them back in that same order. NewsItem writes these bytes right after its own presence flag, so
 * this order is part of NewsItem's format too.
 */
package mobi.ixtevan.raylibrary.features.news.model

import android.os.Parcel
import android.os.Parcelable

data class NewsItemBanners(
    val newsId: Int,
    val imageBanner: String?,
    val url: String?,
    val duration: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(newsId)
        dest.writeString(imageBanner)
        dest.writeString(url)
        dest.writeInt(duration)
    }

    companion object CREATOR : Parcelable.Creator<NewsItemBanners> {
        /**
         * Named arguments are still evaluated in the order written, which keeps the reads aligned
         * with writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): NewsItemBanners {
            return NewsItemBanners(
                newsId = parcel.readInt(),
                imageBanner = parcel.readString(),
                url = parcel.readString(),
                duration = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NewsItemBanners?> {
            return arrayOfNulls(size)
        }
    }
}
