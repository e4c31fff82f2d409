/*
 * Deletes the user's own post through the user actions use case, which takes the whole FeedPost,
 * and writes the list it returns into the feed state.
 */
package mobi.ixtevan.raylibrary.features.community.features.feed

import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedPost
import com.belreren.mobile.multiplatform.features.community.feed.domain.usecases.UserFeedActionsPostUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import mobi.ixtevan.raylibrary.utils.kmm.onFailureHandle

////////////////////////////////////////////////////////////////////////////////
//  DELETE POST replace list with result
////////////////////////////////////////////////////////////////////////////////


internal class DeletePostTask(
    private val item: FeedPost,
    private val model: FeedViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The request runs in the calling coroutine, so the state update below happens only after
        // it returns.
        val result = UserFeedActionsPostUseCase().deleteFeedPost(item)
        // The use case returns the full new list, not just the removed post, so the state takes
        // that list as it is.
        if (result.isSuccess) result.getOrThrow().run {
            /*  DELETE POST replace list with result
             */
            model._feedState.update { it ->
                it.copy(
                    items = this
                )
            }
        }
        // On failure the old list stays in place and only the error message is posted.
        result.onFailureHandle { e ->
            model.showSnackBarOnResumed.postValue(e.message)
        }
    }
}
