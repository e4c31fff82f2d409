/*
 * Commitment statuses, each paired with a fixed integer code, 1 to 5.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.model

enum class FinancialCommitmentStatus(val value: Int) {
    Scheduled(1),
    Outstanding(2),
    Processing(3),
    Collected(4),
    Overdue(5)
}
