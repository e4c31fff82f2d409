/*
 * Opens the comments screen for one feed post and registers a callback that refreshes the feed
 * when a comment is posted there.
 */
package mobi.ixtevan.raylibrary.features.community.features.feed

import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedPost
import mobi.ixtevan.raylibrary.features.comments.ui.CommentsActivity
import mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment.AddEditCommentFragment

internal class OpenPostCommentsAction(private val item: FeedPost, private val fragment: FeedFragment) : (FeedPost) -> Unit {
    /**
     * The FeedPost argument is ignored; the post captured at construction is used instead.
     */
    override fun invoke(it: FeedPost) {
        // A post id that does not parse as an Int opens nothing and registers no callback.
        item.id.toIntOrNull()?.let {
            // requireContext throws if the fragment is not attached, so this must run while it is.
            val context = fragment.requireContext()
            // Here "it" is the parsed Int id, which shadows the unused FeedPost parameter.
            CommentsActivity.openFeedComment(context, it, null, null)
            // Refresh the feed once a comment has been posted.
            AddEditCommentFragment.setComposeCallback(object :
                AddEditCommentFragment.ComposeCommentsCallback {
                // A posted comment triggers a full refresh, not a next-page fetch.
                override fun onCommentTriggered() {
                    fragment.viewModel.fetchFeed(isRefreshing = true)
                }
            })
        }
    }

}
