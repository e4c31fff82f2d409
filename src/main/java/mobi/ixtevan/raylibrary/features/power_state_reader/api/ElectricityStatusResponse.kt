package mobi.ixtevan.raylibrary.features.power_state_reader.api

/**
 * Answer of External/GetElectricityStatus: the building's current power source as text
 * ("GRID", "GENERATOR" or "OUTAGE").
 */
data class ElectricityStatusResponse(
    val status: String?
) {
    /**
     * A null status reaches fromString as an empty string; the value is worked out again on each
     * read.
     */
    val electricityStatus: ElectricityStatus
        get() = ElectricityStatus.fromString(status.orEmpty())
}
