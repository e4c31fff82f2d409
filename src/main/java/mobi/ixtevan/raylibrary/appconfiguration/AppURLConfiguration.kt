package mobi.ixtevan.raylibrary.appconfiguration

/**
 * A null policyUrl is also what the config gets when the JSON has no policy URL.
 */
data class AppURLConfiguration(
    val policyUrl: String? = null
)
