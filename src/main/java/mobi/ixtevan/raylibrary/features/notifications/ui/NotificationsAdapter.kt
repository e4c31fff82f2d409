/*
 * Feeds a RecyclerView with notification rows, each a NotificationView built in code at full width
 * and wrapped height. setNotifications diffs the held list against the new one before swapping it
 * in, then dispatches only the changes, so unchanged rows are not rebound. Each bound row forwards
 * its click to the Callback passed to the constructor, together with the notification it was bound
 * to.
 */
package mobi.ixtevan.raylibrary.features.notifications.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import mobi.ixtevan.raylibrary.features.notifications.model.Notification
import mobi.ixtevan.raylibrary.features.notifications.ui.customviews.NotificationView
import mobi.ixtevan.raylibrary.features.notifications.utils.NotificationsDiffUtil

class NotificationsAdapter(val callback: Callback)
    : RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder>() {

    private var dataSet: ArrayList<Notification> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val view = NotificationView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return NotificationViewHolder(view)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notification = dataSet[position]
        holder.notificationView.setContent(notification)
        // The listener captures this position's notification, and rebinding the row replaces it,
        // so a recycled view never reports a stale item.
        holder.notificationView.setOnClickListener {
            callback.onNotificationClicked(notification)
        }
    }

    override fun getItemCount(): Int = dataSet.size

    fun setNotifications(notifications: List<Notification>) {
        // The diff must be taken while dataSet still holds the old list; dispatching updates after
        // the swap lets getItemCount report the new size.
        val diffResult = DiffUtil.calculateDiff(NotificationsDiffUtil(dataSet, notifications))
        // Callers must pass an ArrayList or the cast throws ClassCastException; the adapter then
        // keeps that same instance.
        dataSet = notifications as ArrayList<Notification>
        diffResult.dispatchUpdatesTo(this)
    }

    class NotificationViewHolder(val notificationView: NotificationView) : RecyclerView.ViewHolder(notificationView)

    interface Callback {
        fun onNotificationClicked(notification: Notification)
    }
}
