/*
 * Shows a paged list of the user's coworking bookings, mixing booking rows, date header rows and a
 * loading footer in one RecyclerView. Each element of the inherited dataSet picks its row kind by
 * its runtime type. onCreateViewHolder builds a holder for that kind, and onBindViewHolder fills
 * it and wires clicks to the Callback. Binding the loading footer asks the host for the next page.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.mybookings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemCoworkingPastBinding
import mobi.ixtevan.raylibrary.databinding.ItemDateHeaderBinding
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.features.coworking.ui.homeMVP.CoworkingView

/**
 * myBookingsCallback receives list events such as clicks and paging, while callback is handed to
 * each upcoming CoworkingView row.
 */
class MyBookingsAdapter(private val myBookingsCallback: Callback, val callback: CoworkingView.Callback) : PaginationAdapter() {
    /**
     * Must be set before rows are created, because it chooses the holder class for type 2 and
     * holders already made are not rebuilt when it changes.
     */
    var isPast = false

    /**
     * The codes depend on element type. A MyBooking gives 2, a String gives 3, and any other
     * element gives 1, so a list like [String, MyBooking, MyBooking, marker] yields 3, 2, 2, 1.
     */
    override fun getItemViewType(position: Int): Int {
        // 2: booking row, 3: date header, 1: loading footer
        return if (dataSet[position] is MyBooking) 2 else if (dataSet[position] is String) 3 else {
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            1 -> {
                val homeViewHolder = ListLoaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_loader, parent, false)
                )
                return homeViewHolder
            }
            2 -> {
                if (isPast) {
                    return CoworkingPastItemViewHolder.from(parent)
                }
                // Upcoming bookings use a custom view, not an inflated layout, so the holder wraps
                // the view itself.
                val coworkingItemBinding = CoworkingView(parent.context)
                return CoworkingItemViewHolder(coworkingItemBinding)
            }
            else -> {
                return DateItemViewHolder.from(parent)

            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer is bound only when it scrolls into view, so each bind of it is treated as
        // reaching the end of the list and triggers a page request.
        if (holder is ListLoaderViewHolder)
            myBookingsCallback.onScrolledToBottom()
        else if (holder is CoworkingItemViewHolder) {
            val item = dataSet[position] as MyBooking
            holder.view.setupMyBookingView(item, callback)
            holder.view.setOnClickListener {
                myBookingsCallback.onMyBookingClicked(item)
            }
        } else if (holder is CoworkingPastItemViewHolder) {
            val item = dataSet[position] as MyBooking
            holder.bind(item)
            holder.itemView.setOnClickListener {
                // Past rows report isPast = true, while upcoming rows fall back to the default
                // false.
                myBookingsCallback.onMyBookingClicked(item, true)
            }
        } else if (holder is DateItemViewHolder) {
            val item = dataSet[position] as String
            holder.bind(item)
        }
    }

    interface Callback {
        fun onMyBookingClicked(myBooking: MyBooking, isPast: Boolean = false)
        fun onScrolledToBottom()
    }

    /**
     * Empties the inherited list; no change notification is sent from here.
     */
    fun clearList() {
        dataSet.clear()
    }

    class CoworkingItemViewHolder(val view: CoworkingView) : RecyclerView.ViewHolder(view)

    class CoworkingPastItemViewHolder private constructor(val binding: ItemCoworkingPastBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MyBooking) {
            binding.myBooking = item
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): CoworkingPastItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemCoworkingPastBinding.inflate(layoutInflater, parent, false)

                return CoworkingPastItemViewHolder(binding)
            }
        }
    }

    class DateItemViewHolder private constructor(val binding: ItemDateHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(date: String) {
            binding.dateText.text = date
        }

        companion object {
            fun from(parent: ViewGroup): DateItemViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemDateHeaderBinding.inflate(layoutInflater, parent, false)

                return DateItemViewHolder(binding)
            }
        }
    }
}
