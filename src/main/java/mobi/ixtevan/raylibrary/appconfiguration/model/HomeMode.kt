/*
 * Bundles optional home style strings and per-feature colour entries, each null by default.
 */
package mobi.ixtevan.raylibrary.appconfiguration.model

data class HomeMode(
    val homeModeStyle: String? = null,
    val homeIconsHex: String? = null,
    val featuresIconColorConfiguration: List<FeatureConfiguration>? = null
)
