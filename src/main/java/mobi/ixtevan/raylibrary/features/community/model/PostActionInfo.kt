/*
 * Holds the text and icon resource ids for one post action.
 */
package mobi.ixtevan.raylibrary.features.community.model

data class PostActionInfo(
    val textResId: Int,
    val iconResId: Int
)
