package mobi.ixtevan.raylibrary.features.notifications.utils

import androidx.recyclerview.widget.DiffUtil
import mobi.ixtevan.raylibrary.features.notifications.model.Notification

/**
 * Diffs two notification lists: rows are the same notification when their ids match, and
 * unchanged when the data classes are equal (read state included).
 */
class NotificationsDiffUtil(
    private val oldList: List<Notification>,
    private val newList: List<Notification>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * Identity is the id alone, so an edited notification is updated in place, not removed and
     * re-added.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].id == newList[newItemPosition].id

    /**
     * Asked only for pairs with matching ids; any differing field counts as a change.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
