/*
 * Loads the recents for the recents view. onViewStarted shows the loading state and subscribes to
 * the repository's recents. It also asks the repository to update all recents from the API.
 * Subscriptions are held in the injected CompositeDisposable until onViewStopped clears them.
 * onViewAttached must run before anything else, since view is lateinit.
 */
package mobi.ixtevan.raylibrary.features.recents.ui.myrecents

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.recents.model.RecentsRepository
import mobi.ixtevan.raylibrary.features.recents.utils.RecentsUtils

class MyRecentsPresenterImpl @Inject constructor(private val repo: RecentsRepository,
                                                 private val disposable: CompositeDisposable) : MyRecentsContract.Presenter {

    private lateinit var view: MyRecentsContract.View

    override fun onViewAttached(view: MyRecentsContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
        getAllRecents()
        repo.updateAllRecentsFromApi()
    }

    override fun onViewStopped() {
        // clear() rather than dispose() so the view can subscribe again when it is recreated
        disposable.clear()
    }

    override fun updateLastOpenedRecent() {
        // Only an id above -1 is refreshed; otherwise no API update is requested.
        if (RecentsUtils.lastOpenedRecentId > -1) {
            repo.updateRecentFromApi(RecentsUtils.lastOpenedRecentId)
        }
    }

    private fun getAllRecents() {
        view.setContentLoading()
        // A null or empty result and a stream error both end in the same no-activity message.
        // Otherwise the recents are sorted by time and passed on as ArrayList<Any?>.
        disposable.add(repo.getAllRecents().subscribe({ recents ->
            if (recents == null || recents.isEmpty()) view.setErrorMsg(R.string.no_new_activity)
            else view.setRecents(ArrayList<Any?>(RecentsUtils.sortRecentsByTime(App.mContext, recents)))
        }, { view.setErrorMsg(R.string.no_new_activity) }))
    }


}
