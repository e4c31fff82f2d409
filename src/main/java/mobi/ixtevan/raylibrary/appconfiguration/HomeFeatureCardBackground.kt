/*
 * Lists the card background choices, each paired with the lowercase string used in configuration.
 */
package mobi.ixtevan.raylibrary.appconfiguration

enum class HomeFeatureCardBackground(val value: String) {
    DEFAULT("default"),
    GRAY("gray"),
    TRANSPARENT("transparent");


    companion object {
        // Unknown or missing values fall back to DEFAULT
        fun fromString(value: String?): HomeFeatureCardBackground {
            // Matching is case sensitive, so "Gray" gives DEFAULT, and these literals must stay in
            // step with each constant's value.
            return when(value) {
                "gray" -> GRAY
                "transparent" -> TRANSPARENT
                else -> DEFAULT
            }
        }
    }
}
