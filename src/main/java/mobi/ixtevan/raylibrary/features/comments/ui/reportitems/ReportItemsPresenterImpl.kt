/*
 * Presenter holding the attached view and a main-thread coroutine scope; submitReport runs the
 * repository call in that scope and onViewStopped cancels whatever is still running.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.reportitems

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.features.comments.model.CommentsRepository

/**
 * Sends a report about a post, a discussion or one of their comments.
 */
class ReportItemsPresenterImpl @Inject constructor(
    private val repo: CommentsRepository
) : ReportItemsContract.Presenter {

    private lateinit var view: ReportItemsContract.View
    /**
     * SupervisorJob keeps the scope alive when one launch fails, and Dispatchers.Main lets the
     * coroutines call the view directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onViewAttached(view: ReportItemsContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
    }

    override fun onViewStopped() {
        // Only the children are cancelled, so the scope can still launch reports after the view
        // starts again.
        scope.coroutineContext.cancelChildren()
    }

    override fun submitReport(postId: Int, commentId: Int?, reason: String) {
        view.setContentLoading()
        scope.launch {
            try {
                repo.submitReport(postId, commentId, reason)
                view.setLoadingComplete()
                view.onReportSuccessful()
            } catch (e: Exception) {
                // On failure loading ends, but onReportSuccessful is not called.
                view.setLoadingComplete()
            }
        }
    }
}
