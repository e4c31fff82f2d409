/*
 * Shows a paginated list of security visits in a RecyclerView, with visit rows mixed with a loader
 * row. getItemViewType picks each row's kind by checking whether its dataSet entry is a VisitItem,
 * and onCreateViewHolder inflates the matching holder. A visit row shows the first visitor's name,
 * photo or initials and visitor type, plus the visit's start time, and passes taps to the
 * listener's click callback. Binding the loader row fires the listener's scroll-to-bottom callback
 * instead, which asks for more items.
 */
package mobi.ixtevan.raylibrary.features.security.visits.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.listloader.ListLoaderViewHolder
import mobi.ixtevan.raylibrary.common.pagination.PaginationAdapter
import mobi.ixtevan.raylibrary.databinding.ItemSecurityVisitBinding
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem
import mobi.ixtevan.raylibrary.utils.date_time.DateManipulationHelper
import mobi.ixtevan.raylibrary.utils.kotlin.setImageOrInitials

/**
 * View type codes returned by getItemViewType and switched on in onCreateViewHolder, so they must
 * stay distinct.
 */
private const val ITEM_VIEW_TYPE_ITEM = 1

private const val LOADER_VIEW_TYPE_ITEM = 2

/**
 * Pattern for the start time on each row; for example, 14:30 on 5 March renders as 05 Mar, 14:30.
 */
const val DISPLAY_SEC_VISIT_MGMT_START_DATE = "dd MMM, HH:mm"

class SecurityVisitsAdapter(val listener: AlAkariaVisitsListener) :
    PaginationAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ITEM_VIEW_TYPE_ITEM -> {
                val binding =
                    ItemSecurityVisitBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                SecurityVisitViewHolder(binding)
            }

            LOADER_VIEW_TYPE_ITEM -> ListLoaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_loader,
                    parent,
                    false
                )
            )

            else -> throw ClassCastException("Unknown viewType $viewType")
        }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // A bound loader row means the end of the loaded items is on screen, so it requests more
        // instead of binding data.
        if (holder is ListLoaderViewHolder) {
            listener.onScrollToBottom()
            return
        }

        if (holder is SecurityVisitViewHolder) {
            with(holder) {
                val visit = dataSet[position] as VisitItem
                // Stops RecyclerView from reusing this holder for other positions.
                setIsRecyclable(false)
                bind(listener, visit)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any entry that is not a VisitItem is treated as the loader row.
        return if (dataSet[position] is VisitItem) ITEM_VIEW_TYPE_ITEM
        else LOADER_VIEW_TYPE_ITEM
    }

    fun getVisitStartDateFormat(dateStr: String?): String {
        // Null or empty input returns an empty string and skips the UTC-to-domain-timezone
        // conversion.
        return if (dateStr.isNullOrEmpty()) ""
        else DateManipulationHelper.strDateFromUtcToDomainTimezone(dateStr, DISPLAY_SEC_VISIT_MGMT_START_DATE)
    }

    inner class SecurityVisitViewHolder(
        val binding: ItemSecurityVisitBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(clickListener: AlAkariaVisitsListener, item: VisitItem) {
            with(binding) {
                val context = root.context
                // Only the first visitor is shown; a missing list or visitor falls through the
                // safe calls to null.
                val visitor = item.visitVisitors?.getOrNull(0)?.visitor?.fullName
                val startTime = item.startTimeUtc
                userNameText.text = visitor.takeIf { !it.isNullOrBlank() }
                    ?: context.getString(R.string.n_a)

                timeText.text = if (!startTime.isNullOrBlank()) {
                    getVisitStartDateFormat(startTime)
                } else context.getString(R.string.n_a)

                // Unlike the name and time, this has no n_a fallback, so a missing type leaves the
                // text empty.
                visitorTypeText.text = item.visitVisitors?.getOrNull(0)?.visitor?.contact?.type?.name

                profileIcon.itemIconImage.setImageOrInitials(
                    binding = profileIcon,
                    imageUrl = item.visitVisitors?.getOrNull(0)?.visitor?.idPhotoFileUrl,
                    initials = item.visitVisitors?.getOrNull(0)?.visitor?.initials,
                    placeHolderResId = R.drawable.ic_person_placeholder
                )

                contentContainer.setOnClickListener {
                    clickListener.onClick(item)
                }
            }
        }
    }


}
