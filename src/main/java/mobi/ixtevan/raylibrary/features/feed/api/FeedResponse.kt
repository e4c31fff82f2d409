/*
 * Parcelable wrapper holding the one Feed item that post and edit calls return.
 */
package mobi.ixtevan.raylibrary.features.feed.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed

@Parcelize
data class FeedResponse(
    val feedItem: Feed
): Parcelable
