package mobi.ixtevan.raylibrary.features.comments.utils

import androidx.recyclerview.widget.DiffUtil
import mobi.ixtevan.raylibrary.features.comments.model.Comment
import mobi.ixtevan.raylibrary.features.comments.model.CommentReplies

/**
 * Compares two flattened comment threads. Comments are the same item when their ids match and
 * "more replies" rows when they belong to the same parent; contents are compared by value.
 */
class CommentsDiffUtil(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // A comment and a replies row are never the same item, even if their ids match.
        return when {
            oldItem is Comment && newItem is Comment -> oldItem.id == newItem.id
            // A replies row keeps its identity through its parent, so a changed row is updated in
            // place rather than removed and inserted.
            oldItem is CommentReplies && newItem is CommentReplies -> oldItem.parentId == newItem.parentId
            else -> false
        }
    }

    /**
     * Relies on equals: Comment and CommentReplies need value equality, or every reload rebinds
     * every row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
