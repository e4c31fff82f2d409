/*
 * Runs a flexible in-app update through the Play update manager for the given activity.
 * Construction registers an install-status listener and then queries update info. An available
 * flexible update starts the update flow, whose intent is launched through the activity's own
 * result launcher. When a download has finished, reported either by the listener or by the query,
 * an indefinite snackbar offers to install it. The listener is removed once the install completes.
 */
package mobi.ixtevan.raylibrary.utils.prompt_update

import android.app.Activity
import android.content.IntentSender
import androidx.activity.result.IntentSenderRequest
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import mobi.ixtevan.raylibrary.activity.MainActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.authentication.ui.LoginActivity

/**
 * containerId must be a view in the activity's current layout, because the snackbar is attached to
 * it.
 */
class PromptUpdate(val activity: Activity, val containerId: Int) {

    private var appUpdateManager: AppUpdateManager
    private lateinit var installStateUpdatedListener: InstallStateUpdatedListener

    init {
        appUpdateManager = AppUpdateManagerFactory.create(activity.baseContext)
        installStateUpdatedListener = InstallStateUpdatedListener { installState ->
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackBarForCompleteUpdate(activity) // Call the method to popup snackbar
            } else if (installState.installStatus() == InstallStatus.INSTALLED) {
                removeInstallStateUpdateListener()
            }
        }
        // Registers a listener to be notified of installation status updates.
        appUpdateManager.registerListener(installStateUpdatedListener)
        // The listener is registered before the check, so a download started by this flow is
        // already observed.
        checkUpdateProgress(activity)
    }

    fun checkUpdateProgress(activity: Activity) {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateType.FLEXIBLE
                )
            ) {
                startUpdateFlow(appUpdateInfo, activity) // Call the method to start update flow
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                // Covers an update that finished downloading earlier: no new flow is started, only
                // the install prompt is shown.
                popupSnackBarForCompleteUpdate(activity) // Call the method to popup snackbar
            }
        }
    }

    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, activity: Activity) {
        try {
            val intentSenderForResultStarter =
                IntentSenderForResultStarter { intent, _, fillInIntent, flagsMask, flagsValues, _, _ ->
                    val request: IntentSenderRequest = IntentSenderRequest.Builder(intent)
                        .setFillInIntent(fillInIntent)
                        .setFlags(flagsValues, flagsMask)
                        .build()
                    // Play passes flagsMask before flagsValues, while the builder takes values
                    // first, hence the swapped order above. The launch goes only through
                    // LoginActivity's or MainActivity's launcher; for any other activity, or a
                    // null launcher, nothing is shown.
                    when (activity) {
                        is LoginActivity ->
                            activity.promptUpdateForResult?.launch(request)

                        is MainActivity ->
                            activity.startForResult?.launch(
                                request
                            )
                    }
                }
            // The starter above ignores the request code, and the result comes back through the
            // activity's launcher callback.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.FLEXIBLE,
                intentSenderForResultStarter,
                123
            )

        } catch (exception: IntentSender.SendIntentException) {
            exception.printStackTrace()
        }
    }

    private fun popupSnackBarForCompleteUpdate(activity: Activity) {
        val snackbar = Snackbar.make(
            activity.findViewById(containerId),
            R.string.new_app_is_ready,
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(R.string.install) {
            // Installs the downloaded update, which restarts the app.
            appUpdateManager.completeUpdate()
        }.show()
    }

    private fun removeInstallStateUpdateListener() {
        // Called once the status reaches INSTALLED, so later events no longer reach this instance.
        appUpdateManager.unregisterListener(installStateUpdatedListener)
    }

}
