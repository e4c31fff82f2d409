/*
 * Maps string keys to per-feature settings; the whole map is null when not set.
 */
package mobi.ixtevan.raylibrary.appconfiguration

import java.util.HashMap

data class AppCommunityConfiguration(
    val featuresConfiguration: HashMap<String, FeatureConfiguration>? = null
)
