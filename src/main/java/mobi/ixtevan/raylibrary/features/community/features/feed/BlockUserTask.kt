/*
 * Blocks the author of a feed post through the user actions use case. On success it refreshes the
 * whole feed, and on failure it posts the error text for the snackbar.
 */
package mobi.ixtevan.raylibrary.features.community.features.feed

import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedPost
import com.belreren.mobile.multiplatform.features.community.feed.domain.usecases.UserFeedActionsPostUseCase
import kotlinx.coroutines.CoroutineScope
import mobi.ixtevan.raylibrary.utils.kmm.onFailureHandle

////////////////////////////////////////////////////////////////////////////////
//  BLOCK POST refresh the feed
////////////////////////////////////////////////////////////////////////////////


internal class BlockUserTask(
    private val post: FeedPost,
    private val model: FeedViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * The scope argument is never used; the use case is created new on each call and awaited in
     * place.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The coroutine suspends here until the block request finishes, so no feed change happens
        // before the answer arrives.
        val result = UserFeedActionsPostUseCase().blockFeedUser(post)
        // On success the whole feed is fetched again as a refresh, so the blocked user's posts go
        // away without being removed here one by one.
        if (result.isSuccess) result.getOrThrow().run {
            /*  BLOCK POST refresh the feed
             */
            model.fetchFeed(isRefreshing = true)
        }
        // Failure is shown as a snackbar message only; the feed state is left unchanged.
        result.onFailureHandle { e ->
            model.showSnackBarOnResumed.postValue(e.message)
        }
    }
}
