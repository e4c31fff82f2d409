package mobi.ixtevan.raylibrary.features.leasemanagement.api

/**
 * Unit counts of the landlord overview: vacant of total.
 */
data class MetaDataUnits(
    val vacant: Int,
    val total: Int
)
