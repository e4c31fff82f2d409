/*
 * Pairs the recents screen view, which shows a sorted list, an error string or a loading state,
 * with a presenter that can refresh the recent opened last.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.myrecents

import mobi.ixtevan.raylibrary.base.BasePresenter

interface MyRecentsContract {
    interface View {
        fun setRecents(sortedDataSet: ArrayList<Any?>)
        fun setErrorMsg(errorMessage: Int)
        fun setContentLoading()
    }

    interface Presenter : BasePresenter<View> {
        fun updateLastOpenedRecent()
    }
}
