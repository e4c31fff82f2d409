/*
 * Asks the moderator use case to blur one post by id and writes the blurred post it returns into
 * the feed state in place of the old one. Errors only post their message for the snackbar.
 */
package mobi.ixtevan.raylibrary.features.community.features.feed

import com.belreren.mobile.multiplatform.features.community.feed.domain.usecases.FeedModeratorActionsPostUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import mobi.ixtevan.raylibrary.utils.kmm.onFailureHandle

internal class BlurPostTask(
    private val itemId: String,
    private val model: FeedViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The request is made by id, so the post already in the list is not sent, only matched
        // later by the same id.
        val result = FeedModeratorActionsPostUseCase().blurFeedPost(itemId)
        if (result.isSuccess) {
            val post = result.getOrNull()
            if (post != null) {
                // Only the post with a matching id is swapped for the returned post, and the rest
                // of the list keeps its order.
                model._feedState.update { state ->
                    val newItems = state.items.toMutableList()
                    val index = newItems.indexOfFirst { it.id == itemId }
                    // indexOfFirst gives -1 when the id is not in the list, and the state is then
                    // left as it is.
                    if (index == -1) return@update state
                    newItems[index] = post
                    // copy builds a new state around the new list, so the state flow holds a fresh
                    // value that its collectors receive.
                    state.copy(items = newItems)
                }
            }
        }
        // A success with a null post changes nothing and shows no message.
        result.onFailureHandle { e ->
            model.showSnackBarOnResumed.postValue(e.message)
        }
    }
}
