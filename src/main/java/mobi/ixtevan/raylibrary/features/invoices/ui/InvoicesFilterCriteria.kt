/*
 * The filters the invoice list can use, each paired with an integer code.
 */
package mobi.ixtevan.raylibrary.features.invoices.ui

enum class InvoicesFilterCriteria(val filter: Int) {
    ALL(1),
    OVERDUE(2),
    OPEN(3),
    PAID(4)
}
