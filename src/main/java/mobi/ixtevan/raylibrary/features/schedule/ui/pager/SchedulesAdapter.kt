/*
 * Shows bookings in a paged RecyclerView, where dataSet entries that are MyBooking become booking
 * cards and any other entry becomes a loader row. Binding that loader row calls
 * listener.onScrollToBottom, so reaching the end of the list asks the host for more data. Each
 * card shows the booking's start and end times through the two formatting methods, which convert
 * UTC strings with DateManipulationHelper.
 */
package mobi.ixtevan.raylibrary.features.schedule.ui.pager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemScheduleBinding
import mobi.ixtevan.raylibrary.features.coworking.model.MyBooking
import mobi.ixtevan.raylibrary.utils.date_time.DateManipulationHelper

private const val ITEM_VIEW_TYPE_ITEM = 1
private const val LOADER_VIEW_TYPE_ITEM = 2

class SchedulesAdapter(val listener: ScheduleListener) :
    PaginationAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType comes from getItemViewType, so only 1 and 2 are expected; any other value
        // throws.
        return when (viewType) {
            ITEM_VIEW_TYPE_ITEM -> {
                val binding = ItemScheduleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolder(
                    binding
                )
            }
            LOADER_VIEW_TYPE_ITEM -> {
                ListLoaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_loader,
                        parent,
                        false
                    )
                )
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // This runs each time the loader row is bound, not once, so the listener may be called
        // again whenever the row scrolls back into view.
        if (holder is ListLoaderViewHolder) {
            listener.onScrollToBottom()
        } else if (holder is ViewHolder)
            // Rows reach this branch only when getItemViewType saw a MyBooking at this position.
            holder.bind(listener, dataSet[position] as MyBooking)
    }

    override fun getItemViewType(position: Int): Int {
        // Anything that is not a MyBooking, whatever its type, is shown as the loader row.
        return if (dataSet[position] is MyBooking) {
            ITEM_VIEW_TYPE_ITEM
        } else {
            LOADER_VIEW_TYPE_ITEM
        }
    }

    inner class ViewHolder(val binding: ItemScheduleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            clickListener: ScheduleListener,
            item: MyBooking
        ) {

            binding.apply {
                this.item = item
                // Each time is written twice, as a day label and as a clock label, from the same
                // string.
                visitStartDateDayMonthText.text = getVisitDateMonthDayFormat(item.startTime)
                visitStartDateHourText.text = getVisitDateHourFormat(item.startTime)

                visitEndDateDayMonthText.text = getVisitDateMonthDayFormat(item.endTime)
                visitEndDateHourText.text = getVisitDateHourFormat(item.endTime)

                visitTitleText.text = item.userFullName
                // A booking with no appointment type gets a null text, which shows as blank.
                appointmentTypeDataText.text = item.appointmentType?.name
                visitCard.setOnClickListener { clickListener.onClick(item) }


            }

        }
    }

    /**
     * Returns "" for a null or empty string without calling the helper, so a booking with no time
     * shows blank text. Otherwise it converts the UTC string to the domain timezone with the "EEE,
     * MMM d" pattern.
     */
    fun getVisitDateMonthDayFormat(
        dateStr: String?
    ): String {
        return if (dateStr.isNullOrEmpty())
            ""
        else {
            DateManipulationHelper.strDateFromUtcToDomainTimezone(
                dateStr,
                "EEE, MMM d"
            )
        }
    }

    /**
     * Works like getVisitDateMonthDayFormat but uses the "h:mm a" pattern.
     */
    fun getVisitDateHourFormat(
        dateStr: String?
    ): String {
        return if (dateStr.isNullOrEmpty())
            ""
        else {
            DateManipulationHelper.strDateFromUtcToDomainTimezone(
                dateStr,
                "h:mm a"
            )
        }
    }
}
