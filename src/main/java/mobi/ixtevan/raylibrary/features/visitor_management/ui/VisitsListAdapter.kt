/*
 * Decides each row's kind from the class of its entry in the pagination base's dataSet, so any
 * entry that is not a VisitItem becomes a loader row. The caller's listener gets both card taps
 * and the paging trigger. isAdmin only toggles the host line.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemVisit2Binding
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem
import mobi.ixtevan.raylibrary.utils.date_time.DateManipulationHelper

/**
 * These values only need to differ from each other; onCreateViewHolder treats any type other than
 * the visit type as a loader.
 */
private const val ITEM_VIEW_TYPE_VISIT = 1

private const val ITEM_VIEW_TYPE_LOADER = 2

/**
 * The visits of the visit management screens, a page at a time: a row a visit and, while more
 * pages exist, a loader row whose binding asks the listener for the next page. The admin's list
 * shows each visit's host.
 */
class VisitsListAdapter(val listener: VisitRequestsListener, val isAdmin: Boolean = false) : PaginationAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == ITEM_VIEW_TYPE_VISIT) VisitViewHolder(ItemVisit2Binding.inflate(inflater, parent, false))
        else ListLoaderViewHolder(inflater.inflate(R.layout.item_loader, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loader row can be bound again, for example when it scrolls out and back in, so
        // onScrollToBottom may fire more than once for the same page.
        if (holder is VisitViewHolder) holder.bind(dataSet[position] as VisitItem)
        else listener.onScrollToBottom()
    }

    override fun getItemViewType(position: Int): Int =
        if (dataSet[position] is VisitItem) ITEM_VIEW_TYPE_VISIT else ITEM_VIEW_TYPE_LOADER

    inner class VisitViewHolder(val binding: ItemVisit2Binding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(visit: VisitItem) = with(binding) {
            this.visit = visit
            visitCodeText.text = visit.code
            // Times are converted from UTC to the domain's timezone; the day with short month and
            // the 24-hour time go into separate texts, as in "03 May" and "14:30".
            visitStartDateDayMonthText.text = DateManipulationHelper.strDateFromUtcToDomainTimezone(visit.startTimeUtc, "dd MMM")
            visitStartDateHourText.text = DateManipulationHelper.strDateFromUtcToDomainTimezone(visit.startTimeUtc, "HH:mm")
            visitEndDateDayMonthText.text = DateManipulationHelper.strDateFromUtcToDomainTimezone(visit.endTimeUtc, "dd MMM")
            visitEndDateHourText.text = DateManipulationHelper.strDateFromUtcToDomainTimezone(visit.endTimeUtc, "HH:mm")
            // A visit with no host sets the text to null, which shows an empty field.
            hostText.text = visit.host?.fullName
            hostLabelText.visibility = if (isAdmin) android.view.View.VISIBLE else android.view.View.GONE
            // The host value follows its label, so both show only in the admin list.
            hostText.visibility = hostLabelText.visibility
            // Replaced on every bind, so a recycled card reports the visit it now shows.
            visitCard.setOnClickListener { listener.onClick(visit) }
            // Applies the visit variable set above right away, instead of at the next frame, so
            // the bound expressions match the texts set by hand.
            executePendingBindings()
        }
    }
}
