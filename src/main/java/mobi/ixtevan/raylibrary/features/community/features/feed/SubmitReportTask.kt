/*
 * Sends a report for a post and then closes the report sheet through the view model's action
 * handler; errors only reach the snackbar.
 */
package mobi.ixtevan.raylibrary.features.community.features.feed

import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedPost
import com.belreren.mobile.multiplatform.features.community.feed.domain.usecases.UserFeedActionsPostUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import mobi.ixtevan.raylibrary.utils.kmm.onFailureHandle

/**
 * Reports a post with the given reason and, on success, replaces the whole feed list with the
 * returned items.
 */
internal class SubmitReportTask(
    private val post: FeedPost,
    private val reason: String,
    private val viewModel: FeedViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The post and the chosen reason go to the use case together, and the call suspends until
        // it answers.
        val result = UserFeedActionsPostUseCase().reportFeedPost(post, reason)
        if (result.isSuccess) {
            // getOrThrow cannot throw here, because success was checked just above.
            viewModel._feedState.update { it.copy(items = result.getOrThrow()) }
            // The report sheet is closed only after a successful report, so a failed one keeps it
            // open.
            viewModel.onActionTap(FeedPostAction.DismissReport, post)
        }
        result.onFailureHandle { exception ->
            viewModel.showSnackBarOnResumed.postValue(exception.message)
        }
    }
}
