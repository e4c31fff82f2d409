/*
 * Groups home-screen settings; every field defaults to null, and features sit in a string-keyed
 * HashMap.
 */
package mobi.ixtevan.raylibrary.appconfiguration

data class AppHomeConfiguration(
    val homeFeatureCardBackground: String? = null,
    val featuresConfiguration: HashMap<String, FeatureConfiguration>? = null,
    val hasCoworkingCategories: Boolean? = null
)
