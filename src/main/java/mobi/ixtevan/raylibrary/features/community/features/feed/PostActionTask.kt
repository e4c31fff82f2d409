/*
 * Dispatches one tapped FeedPostAction for one post to the matching FeedViewModel method; each
 * branch only calls the view model, which does the work. Actions that carry data, such as a vote,
 * a reason or a bottom-sheet flag, pass it along with the post or its id.
 */
package mobi.ixtevan.raylibrary.features.community.features.feed

import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedPost
import kotlinx.coroutines.CoroutineScope

/**
 * Maps a tapped post action to the matching FeedViewModel call for one post, run as a suspending
 * block with a coroutine scope.
 */
internal class PostActionTask(
    private val action: FeedPostAction,
    private val viewModel: FeedViewModel,
    private val item: FeedPost
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The "is" branches smart-cast action, which lets them read its reason, vote and
        // isShowBottomSheet.
        when (action) {
            // Edit is not handled here and throws NotImplementedError when reached.
            FeedPostAction.Edit -> TODO()
            // Delete and Block pass the whole post, while the moderator actions Lock, Blur,
            // promotion and admin delete pass only its id.
            FeedPostAction.Delete -> viewModel.deleteFeed(item)
            FeedPostAction.Lock -> viewModel.lockFeed(item.id)
            FeedPostAction.Blur -> viewModel.blurFeed(item.id)
            FeedPostAction.SendTrendingNotification -> viewModel.sendFeedTrendingNotification(item.id)

            FeedPostAction.Block -> viewModel.blockFeed(item)

            FeedPostAction.DeleteAsAdmin -> viewModel.deleteFeedAsAdmin(item.id)

            FeedPostAction.Report -> viewModel.showFeedReport(true, item)
            // Dismissing passes no post, so the report sheet closes without holding a post.
            FeedPostAction.DismissReport -> viewModel.showFeedReport(false)
            is FeedPostAction.SubmitReport -> viewModel.submitFeedReport(item, action.reason)
            is FeedPostAction.SelectReportReason -> viewModel.selectFeedReportReason(action.reason)

            is FeedPostAction.Like -> viewModel.likeFeed(post = item, vote = action.vote)

            // The screen sends OnTapLike for both like and unlike; the post's own vote decides:
            // a liked post (personal score above 0) is unliked with vote 0, any other is liked.
            FeedPostAction.OnTapLike, FeedPostAction.OnTapUnlike ->
                viewModel.likeFeed(post = item, vote = if (item.personalScore > 0) 0 else 1)
            is FeedPostAction.ReportStateTap ->
                if (action.isShowBottomSheet) viewModel.showActionMenu(item) else viewModel.hideActionMenu()
            // Taps that open other screens are handled by the fragment.
            FeedPostAction.OnTapItem, FeedPostAction.OnTapReply, FeedPostAction.OnTapUser -> Unit
        }
    }
}
