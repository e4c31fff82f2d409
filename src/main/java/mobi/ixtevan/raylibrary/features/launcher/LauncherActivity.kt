/*
 * Decides where the app goes at startup. Users who are not logged in go to a login screen.
 * Otherwise the active domain and its cached data are checked, a domain sync runs, and the
 * launcher moves on to the intro or main screen, possibly after a short chime. When there is no
 * domain or no cached data, the screen waits for local sync broadcasts, which can show a retry
 * panel, log out, show an update dialog or continue to the chime step.
 */
package mobi.ixtevan.raylibrary.features.launcher

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.LoginEmailActivity
import mobi.ixtevan.raylibrary.activity.MainActivity
import mobi.ixtevan.raylibrary.activity.intro.IntroActivity
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.features.authentication.AuthenticationActivity
import mobi.ixtevan.raylibrary.features.highlights.HighLightsActivity
import mobi.ixtevan.raylibrary.features.launcher.data_sync.LauncherDataSyncManager
import mobi.ixtevan.raylibrary.`object`.Card
import mobi.ixtevan.raylibrary.utils.ResourceUtils
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.features.FeatureActionHelper
import mobi.ixtevan.raylibrary.utils.update.UpdateUtils
import mobi.ixtevan.raylibrary.xmpp.management.RayChatHandler

@AndroidEntryPoint
class LauncherActivity : Hilt_LauncherActivity() {
  override fun getContentView(bundle: Bundle?): Int {
    return R.layout.activity_launcher
  }

  /**
   * Guards against registering the receiver twice when sync restarts. It also lets the unregister
   * calls from both finish and onDestroy run only once.
   */
  private var isReceiverRegistered = false
  private var isLogOut = false
  private var mediaPlayer: MediaPlayer? = null
  private var launcherDataSyncManager = LauncherDataSyncManager()

  private val syncBroadcastReceiver = object : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
      val action = intent.action
      if (action != null) {
        if (action.equals("mobi.ixtevan.foochat.action.DOMAINS_SYNC_ERROR", ignoreCase = true)) {
          displayDataSyncFailed()
        } else if (action.equals("mobi.ixtevan.foochat.action.DOMAINS_UNAVAILABLE", ignoreCase = true)) {
          // An unavailable domain list ends the session instead of offering a retry.
          explicitLogout()
        } else if (action.equals("mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_COMPLETED", ignoreCase = true)) {
          // Freshly synced data moves on without the 300 ms fallback delay used when cached data
          // was already present.
          checkAndPlayAppChime(false)
        } else if (action.equals("mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_ERROR", ignoreCase = true)) {
          displayDataSyncFailed()
        } else if (action.equals("mobi.ixtevan.foochat.action.APP_UPDATE_NEEDED", ignoreCase = true)) {
          UpdateUtils.displayUpdateAppDialog(this@LauncherActivity, intent)
        }
      }
    }
  }

  override fun preGUI(state: Bundle?) {
    super.preGUI(state)
    // Only an explicit isLogOut extra changes the flag; without it the field stays false.
    if (intent.hasExtra("isLogOut")) {
      isLogOut = intent.getBooleanExtra("isLogOut", false)
    }
  }

  override fun GUI(state: Bundle?) {
    super.GUI(state)
    if (isLogOut) {
      RayChatHandler.getInstance().clearChatHandler()
    }

    // Hides the error panel so the launch starts from the loading view.
    showSplashLoading()
    checkActiveSession()

    FirebaseAnalytics.getInstance(this)
    FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
  }

  override fun toolbarConfig(): ToolbarConfig? {
    return null
  }

  /**
   * Unregistering here as well as in onDestroy stops sync broadcasts from reaching a screen that
   * is already leaving; the flag makes the later call a no-op.
   */
  override fun finish() {
    super.finish()
    unregisterLocalReceiver()
  }

  override fun onDestroy() {
    super.onDestroy()
    unregisterLocalReceiver()
    if (mediaPlayer != null) {
      mediaPlayer!!.release()
    }
  }

  /**
   * Retry re-registers for callbacks before syncing and hides the panel, so a later error
   * broadcast can show it again.
   */
  private fun displayDataSyncFailed() {
    findViewById<View>(R.id.llError).visibility = View.VISIBLE
    findViewById<View>(R.id.btnRetry).setOnClickListener { v: View? ->
      this.startSync(true)
      showSplashLoading()
    }
  }

  private fun showSplashLoading() {
    findViewById<View>(R.id.llError).visibility = View.GONE
  }

  private fun checkActiveSession() {
    if (!S.prefs.isLoggedIn(this)) {
      redirectToLogin()
    } else {
      checkActiveDomain()
    }
  }

  /**
   * Finishes the launcher after starting the phone-number or email login screen chosen by
   * AppConfig.
   */
  private fun redirectToLogin() {
    if (AppConfig.isLoginWithPhoneNumberFlow()) {
      startActivity(Intent(this, AuthenticationActivity::class.java))
    } else {
      startActivity(Intent(this, LoginEmailActivity::class.java))
    }
    finish()
  }

  /**
   * Posts navigation with a 300 ms delay when isDelayed is true, else 0 ms. The intro screen opens
   * when tutorial screens are enabled, otherwise the main screen, and the launcher then finishes.
   */
  private fun redirectToNextActivity(isDelayed: Boolean) {
    Handler().postDelayed({
      if (AppConfig.shouldShowTutorialScreens) {
        startActivity(Intent(baseContext, IntroActivity::class.java))
      } else {
        startActivity(Intent(baseContext, MainActivity::class.java))
      }
      finish()
    }, if (isDelayed) 300 else 0.toLong())
  }

  /**
   * Falls back to immediate navigation in silent or vibrate mode, with a zero resource id, or when
   * the player cannot be created; these keep the caller's isDelayed, while an exception always
   * navigates without delay.
   */
  private fun checkAndPlayAppChime(isDelayed: Boolean) {
    try {
      // Get the AudioManager
      val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager

      // If the phone is in silent or vibrate mode, we don't play the sound
      if (audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL) {
        redirectToNextActivity(isDelayed)
        return
      }

      val resourceId = ResourceUtils.getAppChimeResId()

      if (resourceId != 0) { //0 is not a valid resource Id
        // Get the MediaPlayer
        mediaPlayer = MediaPlayer.create(this, resourceId)
        if (mediaPlayer == null) {
          redirectToNextActivity(isDelayed)
          return
        }

        // When playback completes
        mediaPlayer?.setOnCompletionListener { mp ->
          mp.release()
          // Redirect to the next activity
          redirectToNextActivity(false)
        }

        // In case of error
        mediaPlayer?.setOnErrorListener { mp, _, _ ->
          mp.release()
          // Redirect to the next activity
          redirectToNextActivity(false)
          false
        }

        // Start the sound
        mediaPlayer?.start()
      } else {
        redirectToNextActivity(isDelayed)
      }
    } catch (e: Exception) {
      redirectToNextActivity(false)
    }
  }

  /**
   * With an active domain, cached data decides whether the launcher can move on at once; without
   * one it must wait for sync broadcasts.
   */
  private fun checkActiveDomain() {
    if (DomainManager.getActiveDomain() != null) {
      checkActiveDomainData()
    } else {
      startSync(true)
    }
  }

  private fun checkActiveDomainData() {
    // With cached data, the sync runs without adding a receiver and the chime step starts at once.
    // Without it, the receiver is registered and navigation waits for DOMAIN_DATA_SYNC_COMPLETED.
    if (launcherDataSyncManager.isActiveDomainDataAvailable()) {
      startSync(false)
      checkAndPlayAppChime(true)
    } else {
      startSync(true)
    }
  }

  /**
   * With false, this call adds no receiver; the sync still runs either way.
   */
  private fun startSync(registerForCallbacks: Boolean) {
    if (registerForCallbacks) {
      registerLocalBroadcastReceiver()
    }
    launcherDataSyncManager.syncUserDomains()
  }

  private fun registerLocalBroadcastReceiver() {
    if (!isReceiverRegistered) {
      val intentFilter = IntentFilter()
      intentFilter.addAction("mobi.ixtevan.foochat.action.DOMAINS_SYNC_ERROR")
      intentFilter.addAction("mobi.ixtevan.foochat.action.DOMAINS_SYNC_COMPLETED")
      intentFilter.addAction("mobi.ixtevan.foochat.action.DOMAINS_UNAVAILABLE")
      intentFilter.addAction("mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_COMPLETED")
      intentFilter.addAction("mobi.ixtevan.foochat.action.DOMAIN_DATA_SYNC_ERROR")
      intentFilter.addAction("mobi.ixtevan.foochat.action.APP_UPDATE_NEEDED")
      LocalBroadcastManager.getInstance(mContext).registerReceiver(
        syncBroadcastReceiver,
        intentFilter
      )
    }
    isReceiverRegistered = true
  }

  private fun unregisterLocalReceiver() {
    if (isReceiverRegistered) {
      LocalBroadcastManager.getInstance(mContext).unregisterReceiver(syncBroadcastReceiver)
      isReceiverRegistered = false
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Acts only on an OK result whose CARD extra has a nonzero featureId. The feature is looked up
    // by that id as a string, e.g. 12 becomes "12", and nothing opens if no feature matches.
    if (requestCode == HighLightsActivity.HighlightRequestCode && resultCode == Activity.RESULT_OK && data != null) {
      val card = data.getSerializableExtra("CARD") as Card?
      if (card != null && card.featureId != 0) {
        val feature = DomainManager.getActiveDomain().getFeatureByID(card.featureId.toString())
        if (feature != null) {
          FeatureActionHelper.openFeature(this, feature)
        }
      }
    }
  }
}
