/*
 * Sends a vote for a post and swaps the post that the use case returns into the feed list by
 * matching id, leaving every other post as it was. A failure keeps the list and posts the message
 * for the snackbar.
 */
package mobi.ixtevan.raylibrary.features.community.features.feed

import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedPost
import com.belreren.mobile.multiplatform.features.community.feed.domain.usecases.UserFeedActionsPostUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import mobi.ixtevan.raylibrary.utils.kmm.onFailureHandle

////////////////////////////////////////////////////////////////////////////////
//  LIKE POST - update post votes with result in list
////////////////////////////////////////////////////////////////////////////////


internal class VotePostTask(
    private val post: FeedPost,
    private val vote: Int,
    private val model: FeedViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The vote is passed through unchanged; for example, PostActionTask sends 0 when an
        // already liked post is tapped and 1 otherwise.
        val result = UserFeedActionsPostUseCase().voteFeedPost(post, vote)
        // getOrNull keeps this nullable; a null result maps every post back to itself, so the list
        // stays the same.
        if (result.isSuccess) result.getOrNull().run {
            /*  LIKE POST - update post votes with result in list
             */
            model._feedState.update { state ->
                state.copy(
                    items = state.items.map { feedPost ->
                        if (this != null && feedPost.id == this.id) {
                            // The returned post replaces the old one as a whole, so all of its
                            // fields come from the use case, not only the vote count.
                            this
                        }else{
                            // For example, with posts a, b and c and a returned b', the list
                            // becomes a, b', c; if no id matches, all three stay as they were.
                            feedPost
                        }
                    }
                )
            }
        }
        // A failed vote leaves the old vote counts in place and posts the message to the snackbar.
        result.onFailureHandle { e ->
            model.showSnackBarOnResumed.postValue(e.message)
        }
    }
}
