/*
 * Binds one post to a vote callback, so a list row can pass just the vote number.
 */
package mobi.ixtevan.raylibrary.features.community.features.feed

import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedPost

internal class LikePostAction(
    private val fragment: FeedFragment,
    private val item: FeedPost
) : (Int) -> Unit {
    /**
     * The Int from the caller is wrapped in a Like action together with this closure's post.
     */
    override fun invoke(it: Int) {
        // For example, invoking with 1 sends Like(1) for the captured item.
        fragment.viewModel.onActionTap(
            FeedPostAction.Like(it), item
        )
    }
}
