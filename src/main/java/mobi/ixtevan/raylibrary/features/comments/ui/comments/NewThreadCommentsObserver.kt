/*
 * Merges one polled list of comments into the thread. Comments already on screen are filtered out
 * first, and each remaining one goes through the presenter's normal add path.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.comments

import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.comments.model.Comment

/**
 * One poll of a live post: comments not shown yet are added at the top level the same way as a
 * comment the user posts. A failed poll is ignored; the next one continues.
 */
class NewThreadCommentsObserver internal constructor(
    private val presenter: CommentsPresenterImpl,
    view: CommentsContract.View
) : SingleApiWrapper<List<Comment>>(null) {
    override fun onApiSuccess(response: List<Comment>) {
        // A null result from the filter ends this poll with no change.
        val newComments = presenter.removeAlreadyAddedComments(response) ?: return
        // Comments are added one call at a time, in the order the server sent them.
        newComments.forEach { presenter.onCommentAdded(it, 0) }
    }
}
