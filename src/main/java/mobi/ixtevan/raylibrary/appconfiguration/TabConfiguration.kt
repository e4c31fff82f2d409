/*
 * Describes one tab, which Parcelize makes parcelable, and whose equality ignores every field but
 * feature.
 */
package mobi.ixtevan.raylibrary.appconfiguration

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TabConfiguration(
    val index: Int,
    val feature: String,
    val title: String? = null,
    val overrideDisplayNameResId: String? = null,
    val forceShow: Boolean = false,
    val hideIfNotAvailable: Boolean = false,
    val icon: String? = null
) : Parcelable {
    // Tabs are identified by their feature only
    override fun equals(other: Any?) = when (other) {
        is TabConfiguration -> feature == other.feature
        else -> false
    }

    /**
     * Hashing feature alone keeps hashCode consistent with equals, so a set holds at most one tab
     * per feature.
     */
    override fun hashCode() = feature.hashCode()
}
