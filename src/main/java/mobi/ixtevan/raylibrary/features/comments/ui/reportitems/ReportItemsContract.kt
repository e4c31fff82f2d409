/*
 * Declares the view and presenter contract for the report screen: the view shows loading, form and
 * success states, and the presenter receives the report to submit.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.reportitems

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter

interface ReportItemsContract {

    interface View : BaseApiView {
        fun onReportSuccessful()

        fun setContentLoading()
        fun setLoadingComplete()
    }


    interface Presenter : BasePresenter<View> {
        fun submitReport(postId: Int, commentId: Int?, reason: String)
    }

}
