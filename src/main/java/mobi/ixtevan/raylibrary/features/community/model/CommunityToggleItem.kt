/*
 * Describes one community toggle entry: its CommunityType plus title and icon resource ids.
 */
package mobi.ixtevan.raylibrary.features.community.model

data class CommunityToggleItem(
    val type: CommunityType,
    val titleResId: Int,
    val iconResId: Int,
    val configColorRes: String? = null
)
