/*
 * Helpers for the community screens: a stored flag for the community tab tip, checks on which
 * features sit in that tab, color sampling from images, YouTube id extraction, media conversion
 * and profile navigation. For color, an image is center-cropped to its shown aspect ratio, its top
 * third is cut away, and Palette reports the result later through a callback.
 */
package mobi.ixtevan.raylibrary.features.community.utils

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.palette.graphics.Palette
import com.belreren.mobile.multiplatform.features.community.shared.domain.model.CommunityUser
import com.belreren.mobile.multiplatform.shared.domain.model.community.other.CommunityMedia
import java.util.regex.Pattern
import kotlin.math.max
import mobi.ixtevan.raylibrary.activity.MainActivity
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore
import mobi.ixtevan.raylibrary.activity.RayProfileActivity
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.appconfiguration.ProfileViewMode
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.data.api.model.feed.FeedMedia
import mobi.ixtevan.raylibrary.features.recents.ui.recents.RecentsFragment
import mobi.ixtevan.raylibrary.features.recents.ui.userposts.UserPostsFragment
import mobi.ixtevan.raylibrary.`object`.User
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper

const val SHOW_COMMUNITY_TAB_BALLOON_TIP = "show_community_tab_balloon_tip"


/**
 * Defaults to true when nothing is stored, so the tip shows until
 * updateShowCommunityTabBalloonTipState(false) is called.
 */
fun getShowCommunityTabBalloonTipState(): Boolean {
    return SharedPreferencesHelper.getBoolean(SHOW_COMMUNITY_TAB_BALLOON_TIP, true)
}

fun updateShowCommunityTabBalloonTipState(toShow: Boolean) {
    SharedPreferencesHelper.put(SHOW_COMMUNITY_TAB_BALLOON_TIP, toShow)
}

fun isCommunityFeature(name: String): Boolean {
    return when(name) {
        "feed", "news", "events", "polls_surveys" -> true
        else -> false
    }
}

fun isFeatureInCommunityTab(name: String): Boolean {
    // True only when the bottom tabs include a "community" tab and the name is one of the four
    // community features.
    return MainActivity.bottomTabsHandler.hasFeature("community")
            && isCommunityFeature(name)
}

fun getDominantColorFromBottomThirdBitmapAsync(
    bitmap: Bitmap,
    imageAspectRatio: Float,
    defaultColor: Color,
    onSuccess: (Color) -> Unit
) {
    // Cropping to the displayed aspect first means the sampled pixels match what is visible;
    // cropBottomX with 3 then drops the top third, keeping the lower two-thirds.
    val cropped1 = cropToAspectRatioCenter(bitmap, imageAspectRatio)
    val cropped2 = cropBottomX(cropped1, 3)
    getDominantColorFromBitmapAsync(cropped2, defaultColor, onSuccess)
}

fun getDominantColorFromBitmapAsync(bitmap: Bitmap, defaultColor: Color, onSuccess: (Color) -> Unit) {
    // Palette runs asynchronously; onSuccess is called only when a palette is produced and its
    // dominant color differs from defaultColor, otherwise nothing is reported.
    Palette.from(bitmap).clearFilters().generate { palette ->
        val dominantColor = palette?.getDominantColor(
            defaultColor.toArgb()
        )
        val newColor = dominantColor?.let { Color(it) }
        if (newColor != null) {
            if (newColor != defaultColor) {
                onSuccess(newColor)
            }
        }
    }
}

fun Color.contrastingTextColor(): Color {
    // Channels lie in 0..1, so the weighted sum does too; yellow (1,1,0) gives 0.886 and black
    // text, pure blue gives 0.114 and white text.
    val luminance = red * 0.299 + green * 0.587 + blue * 0.114
    return if (luminance > 0.5) Color.Black else Color.White
}

fun cropToAspectRatioCenter(source: Bitmap, targetAspectRatio: Float): Bitmap {
    val srcW = source.width
    val srcH = source.height
    if (srcW <= 0 || srcH <= 0) return source
    val aspect = srcW.toFloat() / srcH.toFloat()
    // Example: 1000x500 with target 1.0 has aspect 2, so the crop keeps width 500 starting at
    // x=250, giving (250, 0, 500, 500).
    val (x, y, w, h) = if (aspect > targetAspectRatio) {
        // Too wide: keep full height, crop sides
        val newW = max(1, (srcH * targetAspectRatio).toInt())
        val x = (srcW - newW) / 2
        Quad(x, 0, newW, srcH)
    } else {
        // Too tall: keep full width, crop top/bottom
        val newH = max((srcW / targetAspectRatio).toInt(), 1)
        val y = (srcH - newH) / 2
        Quad(0, y, srcW, newH)
    }
    return Bitmap.createBitmap(source, x, y, w, h)
}

// Crop rectangle: left, top, width, height
private data class Quad(val x: Int, val y: Int, val width: Int, val height: Int)

fun cropBottomX(source: Bitmap, x: Int): Bitmap {
    val width = source.width
    val height = source.height

    if (x <= 0 || height <= 0) return source

    // Skip the top height / x rows and keep the rest
    val topY = height / x
    val newHeight = height - topY

    return Bitmap.createBitmap(
        source,
        0,
        topY,
        width,
        newHeight
    )
}

fun extractYoutubeVideoId(url: String?): String? {
    if (url.isNullOrEmpty()) return null
    val list = mutableListOf<String>()
    // Splitting on newlines and spaces lets the id be found inside free text, one token at a time.
    url.split("\n").forEach { list.addAll(it.split(" ")) }
    val pattern = "(?:https?:\\/\\/)?(?:www\\.)?youtu\\.?be(?:\\.com)?\\/?.*(?:watch|embed)?(?:.*v=|v\\/|\\/)[\\w\\-_]+\\&?"
    val compiledPattern = Pattern.compile(pattern)
    val compiledId = Pattern.compile("(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*")
    list.forEach {
        if (compiledPattern.matcher(it).find()) {
            val matcherId = compiledId.matcher(it)
            // The first token passing both patterns wins; a token matching only the broad pattern
            // is skipped.
            if (matcherId.find()) return matcherId.group()
        }
    }
    return null
}

fun CommunityMedia.toOldMedia(): FeedMedia {
    // Non-image media is labeled "3gp" only when its url ends in "3gp"; every other url becomes
    // "mp4".
    return FeedMedia(
        id.toInt(),
        url,
        name,
        if (type == CommunityMedia.Type.IMAGE) "image"
        else if (url.endsWith("mp4") || !url.endsWith("3gp")) "mp4" else "3gp"
    )
}

fun openProfile(context: Context, user: CommunityUser?) {
    when (AppConfig.profileViewMode) {
        ProfileViewMode.NOT_ALLOWED -> {}
        ProfileViewMode.FEED_POSTS -> {
            // The own profile id is turned into a string to compare with the user's id; a null
            // user never matches here, and the let below skips it too, so nothing opens.
            if (user?.id == S.prefs.userProfile.id.toString()) {
                FragmentContainerActivity.openFragment(
                    context,
                    RecentsFragment.openMyPostsMode()
                )
            } else {
                user?.id?.let { userId ->
                    FragmentContainerActivity.openFragment(
                        context,
                        UserPostsFragment.newInstance(
                            userId,
                            user.getFullName(),
                            user.imageUrl
                        )
                    )
                }
            }
        }
        ProfileViewMode.PROFILE_FIELDS -> {
            // The contact is looked up by the user's id, which is null when user is null.
            RayProfileActivity.openUserProfile(context, ContactsStore.getInstance().getContactByUID(user?.id))
        }
    }
}
