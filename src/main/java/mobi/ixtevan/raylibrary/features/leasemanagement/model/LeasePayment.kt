package mobi.ixtevan.raylibrary.features.leasemanagement.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.ixtevan.raylibrary.features.invoices.model.InvoicePaymentStatus

/**
 * One payment made against a lease invoice; amount comes as text from the server.
 */
@Parcelize
data class LeasePayment(
    val id: Int,
    val invoiceId: Int,
    val paymentMethod: Int,
    val checkId: Int,
    val status: Int,
    val amount: String,
    val currency: String,
    val receivedOn: String
) : Parcelable {

    /**
     * status uses the invoice payment codes, so pending means the same here as on invoice
     * payments.
     */
    fun isPending(): Boolean = status == InvoicePaymentStatus.PENDING.value
}
