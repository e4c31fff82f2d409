/*
 * Base listener for network petitions that adds the app's loader overlay, connection-error message
 * and incomplete-registration handling on top of MockFooPetitionListener. A silent flag, set
 * through setSilent, turns off the overlay and the connection message. Subclasses supply only
 * onSuccessful.
 */
package mobi.ixtevan.raylibrary.base

import android.app.Activity
import mobi.ixtevan.http.Inquiry
import mobi.ixtevan.http.TalabParser
import mobi.ixtevan.mockframework.MockBaseHandler
import mobi.ixtevan.mockframework.MockFoo
import mobi.ixtevan.mockframework.MockFooPetitionListener
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.authentication.AuthenticationActivity
import mobi.ixtevan.raylibrary.utils.RayLoader
import mobi.ixtevan.raylibrary.utils.S

abstract class PetitionListener : MockFooPetitionListener {

    /**
     * Keeps a local copy of the flag for the checks in this class, and still passes it on to the
     * parent.
     */
    override fun setSilent(silent: Boolean): MockFooPetitionListener {
        this.silent = silent
        return super.setSilent(silent)
    }

    private var silent: Boolean = false

    constructor(activity: Activity?, showDialogOnFail: Boolean): super(activity, showDialogOnFail)
    /**
     * With this constructor the failure dialog is always on.
     */
    constructor(activity: Activity?): super(activity, true)

    override fun showLoader() {
        if (!silent) {
            (MockFoo.get(R.id.ray_loader) as RayLoader).showOverlay(this.activity)
        }
    }

    override fun hideLoader() {
        if (!silent) {
            (MockFoo.get(R.id.ray_loader) as RayLoader).hideOverlay(this.activity)
        }
    }

    abstract override fun onSuccessful(result: Any?, cached: Boolean)

    /**
     * Does nothing here; subclasses may override it.
     */
    override fun onFailed() {
    }

    override fun onConnectionNotAvailable(inquiry: Inquiry<String>) {
        if (!silent) S.showConnectionError(activity)
    }

    override fun onRequestError(inquiry: Inquiry<String>) {
        super.onRequestError(inquiry)
    }

    /**
     * Returns true for every exception string, whatever the handler.
     */
    override fun handleException(exception: String, baseHandler: MockBaseHandler): Boolean {
        return true
    }

    /**
     * A changed response can fail with a message that contains "Incomplete Registration". In that
     * case the loader is hidden, the sign-up dialog is shown, and the early return skips the
     * parent's handling. Every other response goes to the parent.
     */
    override fun onRequestDone(inquiry: Inquiry<String>, result: TalabParser<String>, responseChanged: Boolean) {
        if (responseChanged) {
            val handler = result as MockBaseHandler
            if (!handler.isSuccess) {
                val errorFull: String = handler.response.toString()
                // The server reports an unfinished sign-up; let the user complete it
                if (errorFull.contains("Incomplete Registration")) {
                    hideLoader()
                    AuthenticationActivity.showIncompleteRegistrationDialog(activity, false)
                    return
                }
            }
        }
        super.onRequestDone(inquiry, result, responseChanged)
    }
}
