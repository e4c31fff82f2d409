/*
 * Locks one post by id through the moderator use case and puts the locked copy it returns in place
 * of that post in the feed. Failures only post a snackbar message.
 */
package mobi.ixtevan.raylibrary.features.community.features.feed

import com.belreren.mobile.multiplatform.features.community.feed.domain.usecases.FeedModeratorActionsPostUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import mobi.ixtevan.raylibrary.utils.kmm.onFailureHandle

internal class LockPostTask(
    private val itemId: String,
    private val model: FeedViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = FeedModeratorActionsPostUseCase().lockFeedPost(itemId)
        // A success that carries a null post leaves the feed untouched.
        if (result.isSuccess) {
            val post = result.getOrNull()
            if (post != null) {
                // The matching post is replaced by the locked post returned from the use case.
                model._feedState.update { state ->
                    val newItems = state.items.toMutableList()
                    val index = newItems.indexOfFirst { it.id == itemId }
                    // If the id is missing, the feed is left as it is.
                    if (index == -1) return@update state
                    newItems[index] = post
                    // A new state with a new list is stored, so collectors of the flow see the
                    // locked post.
                    state.copy(items = newItems)
                }
            }
        }
        result.onFailureHandle { e ->
            model.showSnackBarOnResumed.postValue(e.message)
        }
    }
}
