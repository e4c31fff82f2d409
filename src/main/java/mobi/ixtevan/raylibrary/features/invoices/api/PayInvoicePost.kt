/*
 * Request body that InvoiceService.payInvoice sends for one invoice payment. entityType and
 * orderDue default to "due", cardId may be null, and the class is Parcelable so it can travel in a
 * Bundle.
 */
package mobi.ixtevan.raylibrary.features.invoices.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayInvoicePost(val invoiceId: Int,
                          val entityId: Int,
                          val amount: Double,
                          val paymentMethod: Int,
                          val cardId: String?,
                          val entityType: String = "due",
                          val orderDue: String = "due"): Parcelable
