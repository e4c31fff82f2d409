/*
 * Holds one required color value written as a hex string.
 */
package mobi.ixtevan.raylibrary.appconfiguration

data class FeatureConfiguration(
    val colorHex: String
)
