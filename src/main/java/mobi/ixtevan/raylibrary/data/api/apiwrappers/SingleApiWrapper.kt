package mobi.ixtevan.raylibrary.data.api.apiwrappers

import io.reactivex.observers.DisposableSingleObserver

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BaseActivity
import mobi.ixtevan.raylibrary.base.BaseFragment

/**
 * Observer of an API Single: the value goes to onApiSuccess; an error is handed to the screen
 * showing the view (a BaseFragment or BaseActivity handles it by its type), then onApiError runs.
 * The view may be null when no screen is involved.
 */
abstract class SingleApiWrapper<T : Any>(private val apiView: BaseApiView?) : DisposableSingleObserver<T>() {

    /**
     * Called once with the emitted value; RxJava Singles never emit null.
     */
    protected abstract fun onApiSuccess(response: T)

    /** Runs after the error was handed to the screen; nothing more by default. */
    protected open fun onApiError() {
    }

    override fun onSuccess(t: T) {
        // Success goes straight to the subclass with no screen handling.
        onApiSuccess(t)
    }

    override fun onError(e: Throwable) {
        // Any other view type, or a null view, skips screen handling, but onApiError still runs.
        when (apiView) {
            is BaseFragment -> apiView.handleApiErrorResponseByType(e)
            is BaseActivity -> apiView.handleApiErrorResponseByType(e)
        }
        onApiError()
    }
}
