package mobi.ixtevan.raylibrary.features.leasemanagement.api

/**
 * Landlord revenue over a date range, one bucket per financial commitment status.
 */
data class GetLandlordMetaRevenueResponse(
    val scheduled: RevenueOverview,
    val outstanding: RevenueOverview,
    val processing: RevenueOverview,
    val collected: RevenueOverview,
    val overdue: RevenueOverview
)
