/*
 * Adapts a notification media entry to MediaSliderItem. It turns the integer file type into a
 * NotificationMediaType, then maps that to the slider's MediaType; ATTACHMENT and unrecognised
 * codes both become MediaType.UNKNOWN.
 */
package mobi.ixtevan.raylibrary.features.notifications.model

import android.graphics.Bitmap
import mobi.ixtevan.raylibrary.customviews.imageslider.MediaSliderItem
import mobi.ixtevan.raylibrary.data.api.model.feed.MediaType

data class NotificationMedia(
    @JvmField val url: String,
    val fileType: Int,
    val fileName: String?
) : MediaSliderItem {

    /**
     * Any code other than 1, 2 or 3 yields UNKNOWN, for example 7 gives UNKNOWN.
     */
    fun getType(): NotificationMediaType {
        return NotificationMediaType.fromInt(fileType)
    }

    override fun getUrl(): String? {
        return url
    }

    override fun getMediaType(): MediaType {
        return when (getType()) {
            NotificationMediaType.IMAGE -> MediaType.IMAGE
            NotificationMediaType.VIDEO -> MediaType.VIDEO
            else -> MediaType.UNKNOWN
        }
    }

    fun getMediaBitmap(): Bitmap? {
        return null
    }
}
