/*
 * Checks Google Play for a flexible in-app update as soon as it is constructed, starts the
 * download flow when one is available, and shows an indefinite snackbar offering to install once
 * the download has finished. The constructor registers the install-state listener before it
 * queries update info, so a download that finishes during this session and one found already
 * downloaded both lead to the same snackbar. The listener unregisters itself once the install
 * reaches INSTALLED. The given activity must contain a view with the id main_layout, and the
 * update flow is launched from that activity with request code 123.
 */
package mobi.ixtevan.raylibrary.utils.promptupdate

import android.app.Activity
import android.content.IntentSender

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

import mobi.ixtevan.raylibrary.R

/**
 * [PromptUpdate] class use to check for in app updates.
 */
class PromptUpdate(activity: Activity) {

    private lateinit var installStateUpdatedListener: InstallStateUpdatedListener
    private var appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity.baseContext)
    val FLEXIBLE_APP_UPDATE_REQ_CODE = 123

    init {
        // Registered before checkUpdateProgress runs, so a download started by that check still
        // reaches the DOWNLOADED branch and shows the install prompt.
        installStateUpdatedListener =
            InstallStateUpdatedListener { state ->
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackBarForCompleteUpdate(activity)
                } else if (state.installStatus() == InstallStatus.INSTALLED) {
                    removeInstallStateUpdateListener()
                }
            }
        appUpdateManager.registerListener(installStateUpdatedListener)
        checkUpdateProgress(activity)
    }

    fun checkUpdateProgress(activity: Activity) {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener(
            OnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    startUpdateFlow(appUpdateInfo, activity)
                } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    // Covers an update whose download finished before this check ran, which would
                    // otherwise never be announced because the listener only sees later state
                    // changes.
                    popupSnackBarForCompleteUpdate(activity)
                }
            })
    }

    //Method to start the update flow.
    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, activity: Activity) {
        // A failed launch is only printed, so the update stays unstarted until checkUpdateProgress
        // is called again.
        try {
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                AppUpdateType.FLEXIBLE,
                activity,
                FLEXIBLE_APP_UPDATE_REQ_CODE
            )
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }

    //Method to popup the complete update dialog
    private fun popupSnackBarForCompleteUpdate(activity: Activity) {
        // The indefinite duration keeps the prompt on screen until the user acts, and the action
        // calls completeUpdate to install the downloaded update.
        Snackbar.make(
            activity.findViewById(R.id.main_layout), R.string.new_app_is_ready,
            Snackbar.LENGTH_INDEFINITE
        )
            .setAction(R.string.install) { appUpdateManager.completeUpdate() }
            .show()
    }

    // Method to removes the installed listener
    private fun removeInstallStateUpdateListener() {
        appUpdateManager.unregisterListener(installStateUpdatedListener)
    }
}
