package mobi.ixtevan.raylibrary.features.news.api

import android.os.Parcel
import android.os.Parcelable

/**
 * Envelope of the news endpoint: the payload sits under "response". Only the wrapped payload is
 * parcelled, so createFromParcel reads exactly what NewsCategoriesResponseItems writes.
 */
data class NewsCategoriesResponse(
    val response: NewsCategoriesResponseItems
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flags are passed on unchanged, so the payload is written as if it were parcelled on
        // its own.
        response.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so Android finds the static CREATOR field that every
     * Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<NewsCategoriesResponse> {
        override fun createFromParcel(parcel: Parcel): NewsCategoriesResponse =
            NewsCategoriesResponse(NewsCategoriesResponseItems.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<NewsCategoriesResponse?> = arrayOfNulls(size)
    }
}
