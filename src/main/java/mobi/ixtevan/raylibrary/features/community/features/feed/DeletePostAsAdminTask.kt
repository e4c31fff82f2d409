/*
 * Deletes a post as moderator by id. On success it sets the feed items to the list the use case
 * returns, and on failure it posts the error message for the snackbar.
 */
package mobi.ixtevan.raylibrary.features.community.features.feed

import com.belreren.mobile.multiplatform.features.community.feed.domain.usecases.FeedModeratorActionsPostUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import mobi.ixtevan.raylibrary.utils.kmm.onFailureHandle

/**
 * Only the id is kept, so this task never holds the FeedPost object itself.
 */
internal class DeletePostAsAdminTask(
    private val itemId: String,
    private val model: FeedViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = FeedModeratorActionsPostUseCase().deleteAsAdminFeedPost(itemId)
        // Same as the user delete: the returned list replaces the whole feed.
        if (result.isSuccess) result.getOrThrow().run {
            // The update replaces the list as a whole, so any other change made to items at the
            // same time is overwritten.
            model._feedState.update { it -> it.copy(items = this) }
        }
        result.onFailureHandle { e ->
            model.showSnackBarOnResumed.postValue(e.message)
        }
    }
}
