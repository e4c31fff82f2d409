/*
 * An invoice record whose status and invoiceType integers are read through InvoiceStatus and
 * InvoiceType. This gives boolean checks and localized labels from the string resources.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.model

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceStatus

/**
 * An invoice of a lease. status follows InvoiceStatus (1 unpaid, 2 paid, 3 canceled) and
 * invoiceType follows InvoiceType.
 */
@Parcelize
data class Invoice(
    val id: Int,
    val leaseId: Int,
    val invoiceType: Int,
    val status: Int,
    val currency: String?,
    val totalAmount: Double,
    val remainingAmount: Double,
    val dueOn: String?,
    val settledOn: String?,
    val canceledOn: String?,
    val payments: List<LeasePayment>?,
    var attachments: List<InvoiceDocument>?
) : Parcelable {

    /**
     * The three checks compare against the enum codes, so a status outside them makes all three
     * false.
     */
    fun isPaid(): Boolean = status == InvoiceStatus.PAID.value

    fun isUnpaid(): Boolean = status == InvoiceStatus.UNPAID.value

    fun isCanceled(): Boolean = status == InvoiceStatus.CANCELLED.value

    /**
     * Any status other than paid or canceled falls to unpaid, including an unknown code. For
     * example, status 7 gives the unpaid string.
     */
    fun getStatusAsText(context: Context): String = when (status) {
        InvoiceStatus.PAID.value -> context.getString(R.string.paid)
        InvoiceStatus.CANCELLED.value -> context.getString(R.string.canceled)
        else -> context.getString(R.string.unpaid)
    }

    /**
     * The when has no else branch, so it must name every InvoiceType value. A new type needs a
     * branch here before this compiles.
     */
    fun getInvoiceTypeAsText(context: Context): String = when (InvoiceType.fromInt(invoiceType)) {
        InvoiceType.RENT -> context.getString(R.string.rent)
        InvoiceType.DOWN_PAYMENT -> context.getString(R.string.down_payment)
        InvoiceType.SECURITY_DEPOSIT -> context.getString(R.string.security_deposit)
        InvoiceType.BILL -> context.getString(R.string.bill)
        InvoiceType.MISC -> context.getString(R.string.misc)
    }
}
