package mobi.ixtevan.raylibrary.customviews.titlewithactionsview

import androidx.annotation.DrawableRes

/**
 * What an ActionWithIconView row shows: an icon (svg URL, image URL or drawable, in that order of
 * preference; a zero drawable with no URL hides it), a title, an optional content line and an
 * optional trailing action icon. action is what tapping the row does, for screens that wire it.
 */
data class ActionWithIconViewContent(
    @DrawableRes val icon: Int,
    val iconUrl: String?,
    val title: String?,
    val content: String?,
    @DrawableRes val actionIcon: Int?,
    val action: Runnable?,
    val svgIconUrl: String? = null,
)
