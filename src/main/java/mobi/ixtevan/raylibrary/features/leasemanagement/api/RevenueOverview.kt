/*
 * Holds a revenue summary: item count, integer total and subtotal, and a nullable currency.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.api

data class RevenueOverview(
    val items: Int,
    val total: Int,
    val subtotal: Int,
    val currency: String?
)
