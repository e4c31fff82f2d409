/*
 * Shows booking fields as rows of three kinds: a static header, an expandable text field and a
 * four-column grid of amenities. submitList passes the list to BookListSubmitter on a background
 * coroutine, and the rows are read from PaginationAdapter's dataSet. getItemViewType maps each
 * DataItem kind to 0, 1 or 3, and onCreateViewHolder maps the same numbers to holders.
 * onBindViewHolder then casts the dataSet entry to the matching DataItem, so these three mappings
 * must stay in step. Header rows are inflated but never bound.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldAmenitiesBinding
import mobi.ixtevan.raylibrary.databinding.ItemBookingFieldTextExpandBinding
import mobi.ixtevan.raylibrary.features.coworking.model.BookingField
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

class BookAdapter(val clickListener: BookListener) : PaginationAdapter() {

    /**
     * Dispatchers.Default keeps the list preparation in BookListSubmitter off the main thread.
     */
    private val adapterScope = CoroutineScope(Dispatchers.Default)

    fun submitList(list: List<BookingField?>) {
        // launch returns at once, so submitList returns before BookListSubmitter has run with this
        // list, this adapter and the launched scope.
        adapterScope.launch { BookListSubmitter(list, this@BookAdapter).invoke(this) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Numbers must match getItemViewType; 2 is not used, and the -1 returned for an unknown
        // DataItem ends up in the throwing else branch.
        return when (viewType) {
            0 -> TextViewHolder.from(parent)
            1 -> BookingFieldViewHolder.from(parent)
            3 -> AmenitiesViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast is sound only because getItemViewType picked this holder type from the same
        // dataSet position; a TextViewHolder falls through with nothing to bind.
        when (holder) {
            is BookingFieldViewHolder -> {
                val bookingFieldSpecifity =
                    dataSet[position] as DataItem.BookingFieldTextExpand
                holder.bind(bookingFieldSpecifity.bookingField)
            }

            is AmenitiesViewHolder -> {
                val bookingFieldSpecifity =
                    dataSet[position] as DataItem.BookingFieldAmenities

                holder.bind(
                    clickListener,
                    bookingFieldSpecifity.bookingField
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (dataSet[position]) {
            is DataItem.Header -> 0
            is DataItem.BookingFieldTextExpand -> 1
            is DataItem.BookingFieldAmenities -> 3
            else -> -1
        }
    }

    class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            fun from(parent: ViewGroup): TextViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_select_payment_header, parent, false)
                return TextViewHolder(view)
            }
        }
    }

    class BookingFieldViewHolder private constructor(val binding: ItemBookingFieldTextExpandBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: BookingField
        ) {
            binding.bookingField = item
            // Every bind starts expanded with the icon at 180°, so a recycled holder does not
            // carry over the previous row's collapsed state.
            binding.bookingFieldExpandable.expand()
            binding.expandIconImage.rotation = 180f
            // The flip reads the icon's current rotation: collapsing from 180° gives 0°, and
            // expanding again gives 180°.
            binding.expandLayout.setOnClickListener {
                binding.bookingFieldExpandable.toggle()
                binding.expandIconImage.rotation =
                    if (binding.expandIconImage.rotation == 0f) 180f else 0f
            }
        }

        companion object {
            fun from(parent: ViewGroup): BookingFieldViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding =
                    ItemBookingFieldTextExpandBinding.inflate(layoutInflater, parent, false)
                return BookingFieldViewHolder(binding)
            }
        }
    }

    class AmenitiesViewHolder private constructor(val binding: ItemBookingFieldAmenitiesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            clickListener: BookListener,
            item: BookingField
        ) {
            // The info view is shown when at least one extra is paid.
            if (item.extra?.firstOrNull { it.isPaid } != null) binding.info.setVisible()
            // Each bind creates a new 4-column GridLayoutManager and a new AmenitiesAdapter for
            // this field's extras.
            binding.recycler.layoutManager = GridLayoutManager(binding.root.context, 4)
            val adapter = AmenitiesAdapter()
            binding.recycler.adapter = adapter
            binding.recycler.setHasFixedSize(true)
            // A null extra list is passed straight through, and ListAdapter treats null as an
            // empty list, so the grid shows no items.
            adapter.submitList(item.extra)
        }

        companion object {
            fun from(parent: ViewGroup): AmenitiesViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding =
                    ItemBookingFieldAmenitiesBinding.inflate(layoutInflater, parent, false)
                return AmenitiesViewHolder(binding)
            }
        }
    }

}
