/*
 * Sends the trending promotion for a post by id through the moderator use case and shows the
 * returned post in the feed. A failure is only shown as a snackbar message.
 */
package mobi.ixtevan.raylibrary.features.community.features.feed

import com.belreren.mobile.multiplatform.features.community.feed.domain.usecases.FeedModeratorActionsPostUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import mobi.ixtevan.raylibrary.utils.kmm.onFailureHandle

/**
 * Promotes a post as trending and swaps the returned post into the feed state.
 */
internal class SendTrendingNotificationTask(
    private val itemId: String,
    private val viewModel: FeedViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The call suspends until the use case answers, so the update below applies to the state
        // as it is then, not as it was at the tap.
        val result = FeedModeratorActionsPostUseCase().promoteFeedPost(itemId)
        if (result.isSuccess) {
            // A successful result with a null post leaves the feed unchanged.
            result.getOrNull()?.let { post ->
                viewModel._feedState.update {
                    // The list is copied before apply edits it, so the old state's list is never
                    // changed in place; when the post is absent, the copy equals the old list.
                    it.copy(items = it.items.toMutableList().apply {
                        // Replace the promoted post in place
                        val index = indexOfFirst { feed -> feed.id == itemId }
                        // If the post is no longer in the list, indexOfFirst returns -1 and the
                        // feed is left as it is.
                        if (index != -1) this[index] = post
                    })
                }
            }
        }
        // Failures are shown as a snackbar message instead of changing the feed.
        result.onFailureHandle { exception ->
            viewModel.showSnackBarOnResumed.postValue(exception.message)
        }
    }
}
