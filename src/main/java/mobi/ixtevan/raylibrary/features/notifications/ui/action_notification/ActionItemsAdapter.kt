/*
 * Shows each notification action as a row in the item_notification_action_sheet layout, leaving
 * data binding and taps to the base adapter and its listener. After the base bind, it colors the
 * row's content_text according to the item's isDestructive flag.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui.action_notification

import android.widget.TextView
import com.google.android.material.color.MaterialColors
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.AdapterListener
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.BaseAdapterDiffCallback
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.BaseRecyclerViewAdapter
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.DataBindingViewHolder
import mobi.ixtevan.raylibrary.features.notifications.model.NotificationActionItem

class ActionItemsAdapter(
    listener: AdapterListener<NotificationActionItem>
) : BaseRecyclerViewAdapter<NotificationActionItem>(
    listener, object : BaseAdapterDiffCallback<NotificationActionItem>() {
        /**
         * Both checks compare with equals, so areContentsTheSame only sees pairs already judged
         * equal and always answers true. Any changed field makes a row count as removed and added.
         */
        override fun areItemsTheSame(
            oldItem: NotificationActionItem,
            newItem: NotificationActionItem
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: NotificationActionItem,
            newItem: NotificationActionItem
        ) = oldItem == newItem
    }
) {
    override fun getLayoutRes(viewType: Int) = R.layout.item_notification_action_sheet

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<NotificationActionItem>,
        position: Int
    ) {
        // The base bind runs first, so the color set below is the last write for this holder.
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        // Both branches set a color, so a recycled holder never keeps the previous item's color.
        // The values are resolved from the view's theme attributes.
        holder.itemView.findViewById<TextView>(R.id.content_text).setTextColor(
            if (item.isDestructive) {
                MaterialColors.getColor(holder.itemView, R.attr.colorError)
            } else {
                MaterialColors.getColor(holder.itemView, R.attr.colorPrimary)
            }
        )
    }


}
