/*
 * Shows a header row followed by selectable payment-method rows and reports taps to a
 * PaymentMethodListener. addHeaderAndSubmitList builds the rows on a background coroutine and
 * hands them to setList on the main thread. selectedPaymentMethod is the shared state: bind
 * compares each row with it to show the check mark, row taps set it, and clearSelection or the
 * card-change link reset it. Most selection changes redraw every row through notifyDataSetChanged.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.payment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemPaymentMethodBinding
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentMethod
import mobi.ixtevan.raylibrary.features.coworking.model.PaymentType
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

class PaymentMethodAdapter(
    val clickListener: PaymentMethodListener,
    var selectedPaymentMethod: PaymentMethod?
) : PaginationAdapter() {
    /**
     * The Default dispatcher keeps building the row list off the main thread.
     */
    private val adapterScope = CoroutineScope(Dispatchers.Default)

    fun addHeaderAndSubmitList(list: List<PaymentMethod>) {
        adapterScope.launch {
            addHeaderAndSubmitListBody(
                list = list,
                adapter = this@PaymentMethodAdapter
            )
        }
    }

    /**
     * Puts the header above the payment methods and hands the rows to the list on the main
     * thread.
     */
    private suspend fun addHeaderAndSubmitListBody(list: List<PaymentMethod>, adapter: PaymentMethodAdapter) {
        // The header always comes first, so payment method i sits at position i+1; for example,
        // two methods give three rows.
        val items: List<Any> = listOf(DataItem.Header) + list.map { DataItem.PaymentItem(it) }
        // Switches back to the main thread before setList, since RecyclerView adapters are updated
        // from the UI thread.
        withContext(Dispatchers.Main) {
            adapter.setList(items)
        }
    }

    fun clearSelection() {
        selectedPaymentMethod = null
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_HEADER -> TextViewHolder.from(parent)
            // getItemViewType returns -1 for rows of neither kind, and that ends in the exception
            // below.
            ITEM_VIEW_TYPE_ITEM -> ViewHolder(ItemPaymentMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                // The cast holds because getItemViewType gave this position the item view type.
                val item = dataSet[position] as DataItem.PaymentItem
                holder.bind(clickListener, item.paymentMethod)
            }
            is TextViewHolder -> {
                // Tapping the header adds a card and does not change the selection.
                holder.itemView.setOnClickListener {
                    clickListener.onAddCardClick()
                }
            }
        }
    }

    inner class ViewHolder(val binding: ItemPaymentMethodBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(clickListener: PaymentMethodListener, item: PaymentMethod) {
            binding.paymentMethod = item
            // == calls equals, so a method that equals the selected one is marked even when it is
            // a different instance.
            if (selectedPaymentMethod == item)
                binding.selectedImage.setVisible()
            else
                binding.selectedImage.setGone()
            binding.root.setOnClickListener {
                if (item.paymentType == PaymentType.CARD && item.paymentInfo.isNullOrEmpty()) {
                    // a card without payment info can't be selected
                } else {
                    selectedPaymentMethod = item
                    // The whole list is redrawn so the row selected before drops its mark.
                    notifyDataSetChanged()
                }
                // Runs for blocked taps as well, passing the previous selection, which may be
                // null.
                clickListener.onClick(selectedPaymentMethod)
            }

            // Only card rows get a listener on the change link.
            if (item.paymentType == PaymentType.CARD) {
                binding.cardChangeText.setOnClickListener {
                    // Clears the selection and hides this row's mark directly, without redrawing
                    // the list.
                    selectedPaymentMethod = null
                    binding.selectedImage.setGone()
                    clickListener.onChangeCardClick()
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // dataSet holds Any, so the else branch covers entries that are not DataItem.
        return when (dataSet[position]) {
            is DataItem.Header -> ITEM_VIEW_TYPE_HEADER
            is DataItem.PaymentItem -> ITEM_VIEW_TYPE_ITEM
            else -> -1
        }
    }

    class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            fun from(parent: ViewGroup): TextViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_select_payment_header, parent, false)
                return TextViewHolder(view)
            }
        }

    }
}
