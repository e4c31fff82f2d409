/*
 * Shows a comment thread in a RecyclerView whose items are either a Comment or a CommentReplies,
 * each with its own view type, view class and holder. The list lives in dataSet: setComments
 * replaces it and animates the changes with DiffUtil, and updateComment swaps in a single comment
 * by id. When a row is bound, the presenter, the callback, the current user and the permission
 * flags are all passed to the row's view. Changing isPostLocked or hideReplyButton does not
 * refresh rows that are already shown; only rows bound later pick up the new values.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.comments

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import mobi.ixtevan.raylibrary.features.comments.model.Comment
import mobi.ixtevan.raylibrary.features.comments.model.CommentReplies
import mobi.ixtevan.raylibrary.features.comments.ui.customviews.CommentRepliesView
import mobi.ixtevan.raylibrary.features.comments.ui.customviews.CommentView
import mobi.ixtevan.raylibrary.features.comments.utils.CommentsDiffUtil
import mobi.ixtevan.raylibrary.utils.S

class CommentsAdapter(
    private val presenter: CommentsContract.Presenter,
    private val commentsCallback: CommentView.Callback,
    var isPostLocked: Boolean,
    var hideReplyButton: Boolean = false,
    private val userCanModeratePost: Boolean = false,
    private val isFeedMode: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val typeComment = 1
    private val typeCommentReplies = 2
    /**
     * Read once when the adapter is built, so a later change to the stored profile is not seen by
     * this adapter.
     */
    private val currentUser = S.prefs.userProfile
    /**
     * Any item that is not a CommentReplies is cast to Comment when bound, so an item of any other
     * type would throw a ClassCastException.
     */
    private var dataSet: ArrayList<Any> = ArrayList()

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (dataSet[position] is CommentReplies) typeCommentReplies else typeComment
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeCommentReplies) {
            CommentRepliesViewHolder(CommentRepliesView(parent.context))
        } else {
            CommentViewHolder(CommentView(parent.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommentRepliesViewHolder) {
            holder.repliesView.setContent(presenter, dataSet[position] as CommentReplies)
        } else {
            (holder as CommentViewHolder).commentView.setContent(
                presenter,
                dataSet[position] as Comment,
                commentsCallback,
                currentUser,
                isPostLocked,
                hideReplyButton,
                userCanModeratePost,
                isFeedMode
            )
        }
    }

    fun setComments(newDataSet: List<Any>) {
        // The diff must be calculated before dataSet is cleared, because the old list is the same
        // object that is emptied and refilled in place.
        val result = DiffUtil.calculateDiff(CommentsDiffUtil(dataSet, newDataSet))
        dataSet.clear()
        dataSet.addAll(newDataSet)
        result.dispatchUpdatesTo(this)
    }

    fun updateComment(updatedComment: Comment) {
        // Only the first Comment with a matching id is replaced, and CommentReplies items are
        // skipped. If no id matches, nothing happens. The return exits updateComment itself, which
        // works because forEachIndexed is inline.
        dataSet.forEachIndexed { index, any ->
            if (any is Comment && any.id == updatedComment.id) {
                dataSet[index] = updatedComment
                notifyItemChanged(index)
                return
            }
        }
    }

    class CommentViewHolder(val commentView: CommentView) :
        RecyclerView.ViewHolder(commentView)

    class CommentRepliesViewHolder(val repliesView: CommentRepliesView) :
        RecyclerView.ViewHolder(repliesView)
}
