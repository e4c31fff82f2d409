/*
 * Data binding adapters format a unit balance for display: a name with a default, a last-updated
 * line, an amount coloured by its sign, and the settle button's enabled state. Null or blank
 * inputs hide the view rather than show empty text.
 */
package mobi.ixtevan.raylibrary.features.myunits.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import java.text.DateFormat
import java.text.SimpleDateFormat
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Balance
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

@BindingAdapter("balanceName")
fun bindBalanceName(textView: TextView, name: String?) {
    // A null or blank name falls back to the generic balance string resource.
    textView.text = if(name.isNullOrBlank()) textView.context.getString(R.string.balance) else name
}

@BindingAdapter("balanceLastUpdated")
fun bindBalanceLastUpdated(textView: TextView, amountUpdatedAt: String?) {
    if (!amountUpdatedAt.isNullOrBlank()){
        // Uses the default locale's medium-date, short-time pattern as the output format for the
        // converter.
        val excelDateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT) as SimpleDateFormat

        textView.text = StringBuilder()
            .append(textView.context.getString(R.string.last_updated)).append(" ")
            .append(
                StringDateConverter.formatDateUTCFromApiWithOutputFormat(amountUpdatedAt, excelDateFormat.toPattern())
            ).toString()
        textView.setVisible()
    } else textView.setGone()
}

/**
 * requireAll means data binding calls this only when both attributes are set in the layout; null
 * values still hide the view.
 */
@BindingAdapter("balanceAmount", "balanceCurrency", requireAll = true)
fun bindBalanceValue(textView: TextView, balanceAmount: String?, balanceCurrency: String?) {
    if (balanceAmount != null && balanceCurrency != null) {
        val spannable = SpannableStringBuilder()
        // An amount that does not parse leaves the spannable empty, so the view is shown with no
        // text and no currency.
        balanceAmount.toDoubleOrNull()?.let { amount ->
            if (amount < 0) {
                // Negative amounts are shown without the sign, in parentheses
                spannable.apply {
                    val outputColor: Int = ContextCompat.getColor(
                        textView.context,
                        R.color.md_theme_error
                    )
                    val colorSpanOutput = ForegroundColorSpan(outputColor)
                    val spanStartIndex = length
                    // Double.toString formats the number, so "-12.5" becomes "(12.5)" and "-100"
                    // becomes "(100.0)".
                    append("(" + amount.toString().removePrefix("-") + ")")
                    setSpan(
                        colorSpanOutput,
                        spanStartIndex,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                spannable.apply {
                    val outputColor: Int = ContextCompat.getColor(
                        textView.context,
                        R.color.md_theme_tertiaryContainer_mediumContrast
                    )
                    val colorSpanOutput = ForegroundColorSpan(outputColor)
                    val spanStartIndex = length
                    append(amount.toString())
                    setSpan(
                        colorSpanOutput,
                        spanStartIndex,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // The currency follows after two spaces, outside the coloured span, e.g. "(12.5)
            // USD".
            spannable.append("  $balanceCurrency")
        }
        textView.text = spannable
        textView.setVisible()
    } else {
        textView.setGone()
    }
}

@BindingAdapter("settleBtnEnable")
fun bindSettleBtnEnable(button: Button, balance: Balance) {

    // Enabled only for a parseable negative amount with isPayable equal to 1; "-5" with isPayable
    // 1 enables, while "5" or unparsable text disables.
    button.isEnabled = balance.amount.toDoubleOrNull()?.let {
        it < 0 && balance.isPayable == 1
    } ?: false
}
