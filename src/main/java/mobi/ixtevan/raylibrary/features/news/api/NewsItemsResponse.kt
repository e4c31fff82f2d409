package mobi.ixtevan.raylibrary.features.news.api

import android.os.Parcel
import android.os.Parcelable

/**
 * Envelope of the news endpoint: the payload sits under "response". Only the wrapped payload is
 * parcelled, so createFromParcel reads exactly what NewsItemsResponseItems writes.
 */
data class NewsItemsResponse(
    val response: NewsItemsResponseItems
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flags are passed on unchanged, so the payload is written as if it were parcelled on
        // its own.
        response.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Android finds the static CREATOR field that every Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<NewsItemsResponse> {
        override fun createFromParcel(parcel: Parcel): NewsItemsResponse =
            NewsItemsResponse(NewsItemsResponseItems.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<NewsItemsResponse?> = arrayOfNulls(size)
    }
}
