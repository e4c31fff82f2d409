package mobi.ixtevan.raylibrary.features.leasemanagement.model

import androidx.room.Entity

/**
 * The invoices of one lease with one status, stored as a row of the LeaseInvoices table.
 */
@Entity(tableName = "LeaseInvoices", primaryKeys = ["leaseId", "invoiceStatus"])
data class LeaseInvoices(
    val leaseId: Int,
    val invoiceStatus: Int,
    val invoices: List<Invoice>?
)
