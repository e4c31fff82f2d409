/*
 * Shows one revenue category as a row with a title, a coloured dot, an amount line and an optional
 * item count, all reached through an inflated view binding. Every constructor inflates the layout,
 * so any set…View method can be called once the view exists. The five set…View methods differ only
 * in title, dot colour and count wording. Each one builds the amount text through
 * setupDescription, then shows or hides the count based on the item number.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.ViewRevenueItemBinding
import mobi.ixtevan.raylibrary.features.leasemanagement.api.RevenueOverview
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

class RevenueItemView : LinearLayout {

    /**
     * Assigned in init, which each constructor calls, so it is never read before it is set.
     */
    private lateinit var binding: ViewRevenueItemBinding

    constructor(context: Context): super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        // Passing true attaches the inflated layout as children of this LinearLayout, so there is
        // no need to add it by hand.
        binding = ViewRevenueItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Uses the danger colour and invoice wording; calling it again on the same view overwrites
     * every field it sets.
     */
    fun setOverdueView(revenue: RevenueOverview) {
        binding.title.setText(R.string.overdue)
        binding.dot.setColorFilter(ContextCompat.getColor(context, R.color.danger_state_color))
        setupDescription(revenue)
        // When there are no items the count is hidden, one item gets the fixed singular string,
        // and more get the count formatted in, for example 3 gives v1_invoices with 3.
        if (revenue.items == 0) binding.count.setGone()
        else if (revenue.items == 1) {
            binding.count.setVisible()
            binding.count.setText(R.string.one_invoice)
        }
        else {
            binding.count.setVisible()
            binding.count.text = context.getString(R.string.v1_invoices, revenue.items)
        }
    }

    fun setOutstandingView(revenue: RevenueOverview) {
        binding.title.setText(R.string.outstanding)
        binding.dot.setColorFilter(ContextCompat.getColor(context, R.color.warning_state_color))
        setupDescription(revenue)
        if (revenue.items == 0) binding.count.setGone()
        else if (revenue.items == 1) {
            binding.count.setVisible()
            binding.count.setText(R.string.one_invoice)
        }
        else {
            binding.count.setVisible()
            binding.count.text = context.getString(R.string.v1_invoices, revenue.items)
        }
    }

    /**
     * Scheduled and processing share the warning colour with outstanding but count checks instead
     * of invoices.
     */
    fun setScheduledView(revenue: RevenueOverview) {
        binding.title.setText(R.string.scheduled)
        binding.dot.setColorFilter(ContextCompat.getColor(context, R.color.warning_state_color))
        setupDescription(revenue)
        if (revenue.items == 0) binding.count.setGone()
        else if (revenue.items == 1) {
            binding.count.setVisible()
            binding.count.setText(R.string.one_check)
        }
        else {
            binding.count.setVisible()
            binding.count.text = context.getString(R.string.v1_checks, revenue.items)
        }
    }

    fun setProcessingView(revenue: RevenueOverview) {
        binding.title.setText(R.string.processing)
        binding.dot.setColorFilter(ContextCompat.getColor(context, R.color.warning_state_color))
        setupDescription(revenue)
        if (revenue.items == 0) binding.count.setGone()
        else if (revenue.items == 1) {
            binding.count.setVisible()
            binding.count.setText(R.string.one_check)
        }
        else {
            binding.count.setVisible()
            binding.count.text = context.getString(R.string.v1_checks, revenue.items)
        }
    }

    /**
     * Uses the success colour and counts payments.
     */
    fun setCollectedView(revenue: RevenueOverview) {
        binding.title.setText(R.string.collected)
        binding.dot.setColorFilter(ContextCompat.getColor(context, R.color.success_state_color))
        setupDescription(revenue)
        if (revenue.items == 0) binding.count.setGone()
        else if (revenue.items == 1) {
            binding.count.setVisible()
            binding.count.setText(R.string.one_payment)
        }
        else {
            binding.count.setVisible()
            binding.count.text = context.getString(R.string.v1_payments, revenue.items)
        }
    }

    /**
     * Builds the amount line; a null or empty currency drops the prefix and its space.
     */
    private fun setupDescription(revenue: RevenueOverview) {
        var description = if (!revenue.currency.isNullOrEmpty()) revenue.currency + " " else ""
        // Only a positive subtotal shows the partial form, for example currency USD, subtotal 200
        // and total 500 give "USD 200 <of string> 500". A zero or negative subtotal shows the
        // total alone, as "USD 500".
        description = if (revenue.subtotal > 0) {
            description + revenue.subtotal + " " + context.getString(R.string.of) + " " + revenue.total
        } else {
            description + revenue.total
        }
        binding.description.text = description
    }
}
