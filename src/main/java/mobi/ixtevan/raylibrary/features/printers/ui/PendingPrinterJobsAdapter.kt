/*
 * Shows pending print jobs in a paged RecyclerView list. Any item that is not a PendingPrintingJob
 * is shown as a loader row. getItemViewType picks 1 or 2 from dataSet, and onCreateViewHolder
 * inflates the matching holder. onBindViewHolder either binds the job or, for the loader row, asks
 * the listener for more data. Both taps and the end-of-list signal go through one
 * PendingPrinterJobsListener.
 */
package mobi.ixtevan.raylibrary.features.printers.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemPendingPrinterJobBinding
import mobi.ixtevan.raylibrary.features.printers.model.PendingPrintingJob

class PendingPrinterJobsAdapter constructor(val listener: PendingPrinterJobsListener) :
    PaginationAdapter() {

    // View types: 1 is a job row, 2 is the loader row
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding: ItemPendingPrinterJobBinding =
                    ItemPendingPrinterJobBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(binding)
            }
            2 -> {
                ListLoaderViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_loader, parent, false)
                )
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding the loader row means the list end is on screen, so the next page is requested;
        // this runs on every bind of that row.
        if (holder is ListLoaderViewHolder) {
            listener.onScrollToBottom()
        } else if (holder is ViewHolder) {
            // This cast holds because getItemViewType gives type 1 only for PendingPrintingJob
            // items.
            val job = dataSet[position] as PendingPrintingJob
            holder.bind(listener, job)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any other object in dataSet, of whatever type, becomes the loader row.
        return if (dataSet[position] is PendingPrintingJob) {
            1
        } else {
            2
        }
    }

    inner class ViewHolder(val binding: ItemPendingPrinterJobBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(clickListener: PendingPrinterJobsListener, item: PendingPrintingJob) {
            binding.printerJob = item
            // The click listener is set again on each bind, so a recycled row reports the job it
            // shows now.
            binding.root.setOnClickListener { clickListener.onClick(item) }
        }
    }
}
