/*
 * Hosts the login screen. On creation it inflates its binding, records the main URL in preferences
 * and the mock server settings, and registers a local receiver for update-needed broadcasts. It
 * then runs logout if asked to and shows a LoginFragment. The logout flag comes in as an intent
 * extra and is passed on to the fragment in its arguments. The receiver registered in onCreate is
 * removed in onDestroy, so the two calls must stay paired.
 */
package mobi.ixtevan.raylibrary.authentication.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MotionEvent
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.belreren.mobile.multiplatform.features.authentication.domain.usecases.LogoutUseCase
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mobi.ixtevan.mockframework.MockFooPetition
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.RayBaseActivity
import mobi.ixtevan.raylibrary.databinding.LoginActivityBinding
import mobi.ixtevan.raylibrary.utils.RayUrlServer
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.replaceFragment
import mobi.ixtevan.raylibrary.utils.prompt_update.PromptUpdate
import mobi.ixtevan.raylibrary.utils.update.UpdateUtils
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class LoginActivity : RayBaseActivity() {
    private lateinit var binding: LoginActivityBinding

    /**
     * Stays false unless the launching intent carries an isLogOut extra.
     */
    private var isLogOut: Boolean = false

    /**
     * Set in onCreate. The update result callback reads it, and because it is lateinit, reading it
     * earlier throws.
     */
    private lateinit var promptUpdate: PromptUpdate

    override fun getContentView(savedInstanceState: Bundle?): Int {
        return -1
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.noDispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LoginActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)
        promptUpdate = PromptUpdate(this, R.id.main_layout)
        if (intent.hasExtra("isLogOut")) {
            isLogOut = intent.getBooleanExtra("isLogOut", false)
        }
        // The raw main URL is saved to preferences. The mock framework gets the form from
        // getMainUrl for both its server and its sandbox.
        S.prefs.savedMainUrl = RayUrlServer.getMainUrlRaw()
        MockFooPetition.setServer(RayUrlServer.getMainUrl())
        MockFooPetition.setServersandbox(RayUrlServer.getMainUrl())
        registerLocalBroadcastReceiver()
        if (isLogOut) {
            // Logout runs in a lifecycle-bound coroutine. The fragment is shown without waiting
            // for it, and the job is cancelled if the activity is destroyed first.
            lifecycleScope.launch {
                LogoutUseCase().logout()
            }
        }
        val bundle = Bundle()
        bundle.putBoolean("isLogOut", isLogOut)
        val loginFragment = LoginFragment()
        loginFragment.arguments = bundle

        // The fragment is not added to the back stack, so pressing back leaves the activity
        // instead of returning to an empty container.
        supportFragmentManager.replaceFragment(R.id.main_layout, loginFragment, addToBackStack = false)
    }

    override fun onDestroy() {
        unregisterLocalReceiver()
        super.onDestroy()
    }

    /**
     * The launcher is registered as a property initializer so it exists before the activity
     * starts, as the result API requires. Any code other than OK or CANCELED counts as a failure
     * and also triggers a progress recheck.
     */
    var promptUpdateForResult = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result: ActivityResult ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                Toast.makeText(this, R.string.update_in_progress, Toast.LENGTH_LONG).show()
            }

            Activity.RESULT_CANCELED -> {
                Toast.makeText(this, R.string.update_canceled, Toast.LENGTH_LONG).show()
            }

            else -> {
                Toast.makeText(this, R.string.update_failed, Toast.LENGTH_LONG).show()
                promptUpdate.checkUpdateProgress(this)
            }
        }
    }

    /**
     * A BroadcastReceiver for the APP_UPDATE_NEEDED broadcast; shows the update dialog.
     */
    private val forceUpdateBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // The action is compared case-insensitively. Any other action is ignored.
            if (action.equals("mobi.ixtevan.foochat.action.APP_UPDATE_NEEDED", ignoreCase = true)) {
                //The current application version must be upgraded
                UpdateUtils.displayUpdateAppDialog(this@LoginActivity, intent)
            }
        }
    }

    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(getString(R.string.welcome),RayToolbar.Type.SUB, false)

    private fun registerLocalBroadcastReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("mobi.ixtevan.foochat.action.APP_UPDATE_NEEDED")
        LocalBroadcastManager.getInstance(mContext).registerReceiver(forceUpdateBroadcastReceiver, intentFilter)
    }

    private fun unregisterLocalReceiver() {
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(forceUpdateBroadcastReceiver)
    }

}
