/*
 * Data-binding adapters that turn invoice, payment and line-item models into text, fixed colors
 * and visibility on TextViews, Chips, Buttons and an ImageView. Several adapters check invoice
 * status in a set order: cancelled first, then needs-approval, then settled, then rejected or
 * overdue, then open. Amounts are formatted with the shared price_v1_v2 resource, and dates are
 * converted from the API format to DISPLAY_DATE_FORMAT_2. The adapters that take a nullable
 * invoice do nothing when it is null, so the view keeps whatever text and color it already had.
 */
package mobi.ixtevan.raylibrary.features.invoices.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.google.android.material.chip.Chip
import java.util.Calendar
import kotlin.math.abs
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod
import mobi.ixtevan.raylibrary.features.coworking.utils.getDayDifference
import mobi.ixtevan.raylibrary.features.coworking.utils.getDayDifferenceDecimal
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceNew
import mobi.ixtevan.raylibrary.features.invoices.model.InvoicePayment
import mobi.ixtevan.raylibrary.features.invoices.model.InvoicePaymentMethod
import mobi.ixtevan.raylibrary.features.invoices.model.InvoicePaymentStatus
import mobi.ixtevan.raylibrary.features.invoices.model.InvoiceStatus
import mobi.ixtevan.raylibrary.features.invoices.model.LineItem
import mobi.ixtevan.raylibrary.features.leasemanagement.model.InvoiceType
import mobi.ixtevan.raylibrary.utils.date.StringDateConverter
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

@BindingAdapter("invoiceDueInfo")
fun bindInvoiceDueDate(textView: TextView, invoice: InvoiceNew) {
    val context = textView.context
    // Order matters here. A cancelled invoice shows its void date even if it also needs approval.
    // A draft is detected before the paid check.
    if (invoice.getInvoiceStatus() == InvoiceStatus.CANCELLED) {
        val date = StringDateConverter.changeFormat(
            invoice.canceledOn,
            StringDateConverter.API_DATE_FORMAT,
            StringDateConverter.DISPLAY_DATE_FORMAT_2
        )
        textView.text =
            context.getString(R.string.voided_on_v1, date)
        textView.setTextColor(Color.parseColor("#43474E"))
    } else if (invoice.needsApproval()) {
        textView.setTextColor(Color.parseColor("#993C3C43"))
        textView.text = context.getString(R.string.draft)
    } else if (invoice.getInvoiceStatus() != InvoiceStatus.UNPAID && invoice.getInvoiceStatus() != InvoiceStatus.PARTIALLY_PAID) {
        val date = StringDateConverter.changeFormat(
            invoice.settledOn, StringDateConverter.API_DATE_FORMAT,
            StringDateConverter.DISPLAY_DATE_FORMAT_2
        )
        textView.text = context.getString(R.string.paid_fully_on_v1, date)
        textView.setTextColor(Color.parseColor("#43474E"))


    } else {
        // Elapsed milliseconds since the due date. It is positive once dueOn is in the past and
        // negative while it is still ahead.
        val timeStamp =
            Calendar.getInstance().timeInMillis - StringDateConverter.dateToTimestampNoZone(invoice.dueOn)
        val dueDays = getDayDifference(timeStamp)
        val dueDaysDecimal = getDayDifferenceDecimal(timeStamp)
        // The overdue-or-upcoming choice depends on the sign of the decimal difference, while the
        // whole-day count only sets the number that is shown.
        if (dueDaysDecimal > 0) {
            // Overdue by less than a whole day still reads as one day overdue rather than zero.
            if (dueDays == 0) {
                textView.text =
                    context.getString(R.string.v1_day_overdue, 1)
            } else {
                textView.text =
                    context.getString(
                        R.string.v1_days_overdue,
                        abs(dueDays)
                    )
            }
            textView.setTextColor(Color.parseColor("#BA1A1A"))
        } else {
            if (dueDays == 0) {
                textView.text = context.getString(R.string.due_today)
            } else {
                // abs makes the count positive whatever sign getDayDifference returns for a future
                // due date.
                textView.text = context.getString(R.string.due_in_v1_days, abs(dueDays))
            }

            textView.setTextColor(Color.parseColor("#FF8800"))
        }
    }


}

@BindingAdapter("invoiceTitle", "invoiceType", requireAll = true)
fun bindInvoiceTitle(textView: TextView, id: Int, type: Int) {
    val context = textView.context
    // Any type not listed here, including values fromInt does not map to these four, falls back to
    // misc.
    val title: String = when (InvoiceType.fromInt(type)) {
        InvoiceType.RENT -> context.getString(R.string.rent)
        InvoiceType.DOWN_PAYMENT -> context.getString(R.string.down_payment)
        InvoiceType.SECURITY_DEPOSIT -> context.getString(R.string.security_deposit)
        InvoiceType.BILL -> context.getString(R.string.bill)
        else -> context.getString(R.string.misc)
    }
    // For example, a rent invoice with id 42 becomes the rent label followed by " #42".
    textView.text = "$title #$id"
}

@BindingAdapter("invoiceTotalAmount")
fun bindInvoiceAmount(textView: TextView, invoice: InvoiceNew?) {
    invoice?.let {
        val rentText = textView.context.getString(
            R.string.price_v1_v2,
            it.currency,
            it.totalAmount.toString()
        )

        textView.text = rentText
    }
}

@BindingAdapter("invoiceAmountDue", "isOverdue", "isSettled", requireAll = true)
fun bindInvoiceAmountDue(textView: TextView, invoice: InvoiceNew?, isOverdue:Boolean, isSettled: Boolean) {
    invoice?.let {
        val rentText = textView.context.getString(
            R.string.price_v1_v2,
            it.currency,
            it.remainingAmount.toString()
        )
        textView.text = rentText
        // Drafts and cancelled invoices get new text but no color change, so they keep the view's
        // existing color.
        if (!it.needsApproval() &&
            it.getInvoiceStatus() != InvoiceStatus.CANCELLED) {
            // Settled takes priority over rejected and overdue, and any other case uses the open
            // color.
            if(isSettled)
                textView.setTextColor(Color.parseColor("#1F933D"))
            else if (it.isRejected() || isOverdue) {
                textView.setTextColor(Color.parseColor("#BA1A1A"))
            } else {
                textView.setTextColor(Color.parseColor("#FF8800"))
            }
        }
    }
}


@BindingAdapter("invoiceDueDateFormatted")
fun bindInvoiceDueDateFormatted(textView: TextView, invoice: InvoiceNew?) {
    invoice?.let {
        val date = StringDateConverter.changeFormat(
            invoice.dueOn,
            StringDateConverter.API_DATE_FORMAT,
            StringDateConverter.DISPLAY_DATE_FORMAT_2
        )
        textView.text = date
    }
}


@BindingAdapter("invoiceIssueDateFormatted")
fun bindInvoiceIssueDateFormatted(textView: TextView, invoice: InvoiceNew?) {
    invoice?.let {
        val date = StringDateConverter.changeFormat(
            invoice.issuedOn,
            StringDateConverter.API_DATE_FORMAT,
            StringDateConverter.DISPLAY_DATE_FORMAT_2
        )
        textView.text = date
    }
}


@BindingAdapter("paymentStatus")
fun bindPaymentStatus(chip: Chip, invoice: InvoiceNew) {
    // The chip is visible only for PARTIALLY_PAID and is hidden for every other status.
    if (invoice.getInvoiceStatus() == InvoiceStatus.PARTIALLY_PAID) {
        chip.setVisible()
    } else
        chip.setGone()
}

@BindingAdapter("paymentReview")
fun bindPaymentReview(textView: TextView, invoice: InvoiceNew) {
    // Visible only while the invoice needs approval, and the arrow adapter below follows the same
    // rule.
    if (invoice.needsApproval()) {
        textView.setVisible()
    } else
        textView.setGone()
}

@BindingAdapter("invoiceArrow")
fun bindInvoiceArrow(imageView: ImageView, invoice: InvoiceNew) {
    if (invoice.needsApproval()) {
        imageView.setVisible()
    } else
        imageView.setGone()
}

@BindingAdapter("isOverdue", "isSettled", "invoice", requireAll = true)
fun bindInvoiceBadgeStatus(chip: Chip, isOverdue: Boolean, isSettled:Boolean, invoice: InvoiceNew) {
    val context = chip.context
    if (invoice.getInvoiceStatus() == InvoiceStatus.CANCELLED) {
        chip.text = context.getString(R.string.void_keyword)
        chip.setTextColor(Color.parseColor("#76777A"))
        chip.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#F1F0F4"))
    } else if (invoice.needsApproval() && !invoice.isRejected()) {
        chip.text = context.getString(R.string.waiting_approval)
        chip.setTextColor(Color.parseColor("#FF8800"))
        chip.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#FDEEE0"))
    } else if (isSettled) {
        chip.text = context.getString(R.string.paid)
        chip.setTextColor(Color.parseColor("#1F933D"))
        chip.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#E7F2EC"))
    } else if (invoice.isRejected() || isOverdue) {
        chip.text =
            if (invoice.isRejected()) context.getString(R.string.rejected) else context.getString(R.string.overdue)
        chip.setTextColor(Color.parseColor("#BA1A1A"))
        chip.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#FFDAD6"))
    } else {
        chip.text = context.getString(R.string.open)
        chip.setTextColor(Color.parseColor("#FF8800"))
        chip.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#FDEEE0"))
    }
}

@BindingAdapter("lineItemPrice", "currency", requireAll = true)
fun bindLineItemPrice(textView: TextView, lineItem: LineItem, currency: String) {
    // Quantity, currency and unit price fill the resource placeholders in that order.
    textView.text = textView.context.getString(
        R.string.line_item_quantity_price_v1_v2_v3,
        lineItem.quantity.toString(), currency, lineItem.unitPrice.toString()
    )
}

@BindingAdapter("lineItemTotalPrice", "currency", requireAll = true)
fun bindLineItemTotalPrice(textView: TextView, lineItem: LineItem, currency: String) {
    textView.text = textView.context.getString(
        R.string.price_v1_v2, currency, lineItem.total.toString()
    )
}

@BindingAdapter("remainingAmount", "paymentMethod", requireAll = true)
fun bindInvoiceRemainingAmount(button: Button, remainingAmount: String, paymentMethod: PaymentMethod?) {
    // The button shows the pay label on one line and the remaining amount, already formatted by
    // the caller, on the next.
    var pay = button.context.getString(R.string.pay)
    pay += "\n$remainingAmount"
    button.text = pay

}

@BindingAdapter("invoicePaymentBadge")
fun bindPaymentBadgeStatus(chip: Chip, payment: InvoicePayment) {
    val context = chip.context
    // PENDING shows as processing and SUCCESSFUL as collected. Any other payment status falls
    // through to failed.
    if (payment.getInvoicePaymentStatus() == InvoicePaymentStatus.PENDING) {
        chip.text = context.getString(R.string.processing)
        chip.setTextColor(Color.parseColor("#FF8800"))
        chip.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#FDEEE0"))
    } else if (payment.getInvoicePaymentStatus() == InvoicePaymentStatus.SUCCESSFUL) {
        chip.text = context.getString(R.string.collected)
        chip.setTextColor(Color.parseColor("#1F933D"))
        chip.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#E7F2EC"))
    } else {
        chip.text = context.getString(R.string.failed)
        chip.setTextColor(Color.parseColor("#BA1A1A"))
        chip.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#FFDAD6"))
    }
}

@BindingAdapter("invoicePaymentTitle")
fun bindInvoicePaymentTitle(textView: TextView, paymentMethod: Int) {
    val invoicePaymentMethod = InvoicePaymentMethod.fromInt(paymentMethod)
    // The when has no else branch, so it must cover every InvoicePaymentMethod entry. Adding an
    // entry fails to compile until a label is added here. These labels are literal English
    // strings, not resources.
    val paymentText =  when(invoicePaymentMethod){
        InvoicePaymentMethod.CASH -> "Cash"
        InvoicePaymentMethod.CHECK -> "Check"
        InvoicePaymentMethod.CREDIT_NOTE -> "Credit Note"
        InvoicePaymentMethod.WIRE_TRANSFER -> "Wire Transfer"
        InvoicePaymentMethod.REFUND -> "Refund"
        InvoicePaymentMethod.ONLINE_CARD -> "Card"
    }

    textView.text = paymentText
}

@BindingAdapter("invoicePaymentAmount")
fun bindInvoicePaymentAmount(textView: TextView, invoicePayment: InvoicePayment) {
    val rentText = textView.context.getString(
        R.string.price_v1_v2,
        invoicePayment.currency,
        invoicePayment.amount.toString()
    )

    textView.text = rentText

}

@BindingAdapter("invoicePaymentDate")
fun bindInvoicePayDate(textView: TextView, date: String) {
    // The incoming string is parsed with API_DATE_FORMAT, so it must match that format before it
    // is shown in the display format.
    val payDate = StringDateConverter.changeFormat(date, StringDateConverter.API_DATE_FORMAT, StringDateConverter.DISPLAY_DATE_FORMAT_2)

    textView.text = payDate
}
