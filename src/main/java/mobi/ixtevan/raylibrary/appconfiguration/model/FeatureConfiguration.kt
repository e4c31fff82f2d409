/*
 * Pairs a required feature name with a colour hex string.
 */
package mobi.ixtevan.raylibrary.appconfiguration.model

data class FeatureConfiguration(val name: String, val colorHex: String)
