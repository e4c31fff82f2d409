/*
 * Lists the possible electricity sources and maps their exact uppercase names onto them.
 */
package mobi.ixtevan.raylibrary.features.power_state_reader.api

enum class ElectricityStatus {
    GENERATOR,
    GRID,
    OUTAGE,
    UNKNOWN;


    companion object {
        /**
         * Matching is case-sensitive, so any other string, such as "grid", yields UNKNOWN.
         */
        fun fromString(value: String): ElectricityStatus {
            return when (value) {
                "GRID" -> GRID
                "GENERATOR" -> GENERATOR
                "OUTAGE" -> OUTAGE
                else -> UNKNOWN
            }
        }
    }
}
