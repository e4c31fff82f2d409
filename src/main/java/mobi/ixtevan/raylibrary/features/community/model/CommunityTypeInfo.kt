/*
 * Pairs a type name with an icon id; iconOnly defaults to true.
 */
package mobi.ixtevan.raylibrary.features.community.model

data class CommunityTypeInfo(
    val type: String,
    val iconResId: Int,
    val iconOnly: Boolean = true
)
