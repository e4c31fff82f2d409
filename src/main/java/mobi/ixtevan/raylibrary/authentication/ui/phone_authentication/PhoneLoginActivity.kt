/*
 * Decides where the authentication entry screen sends the user. On start it reads persisted
 * registration flags and login state, then resumes an unfinished registration (referral fragment
 * or profile completion), jumps to the main screen, or shows the phone login fragment. Companion
 * helpers store that in-progress session and a WhatsApp code in SharedPreferencesHelper, so
 * saveUserPassedOtpSession must run before a restart for onCreate to resume it. WhatsApp deep
 * links in the first or later intents are parsed and passed to a static callback, which onDestroy
 * clears. A successful result from the highlights screen opens the chosen feature.
 */
package mobi.ixtevan.raylibrary.authentication.ui.phone_authentication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import com.belreren.mobile.multiplatform.features.authentication.domain.usecases.LogoutUseCase
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.activity.MainActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.EditProfileActivity
import mobi.ixtevan.raylibrary.authentication.ui.referral.ReferralFragment
import mobi.ixtevan.raylibrary.features.highlights.HighLightsActivity
import mobi.ixtevan.raylibrary.`object`.Card
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.features.FeatureActionHelper
import mobi.ixtevan.raylibrary.utils.kotlin.replaceFragment

@AndroidEntryPoint
class PhoneLoginActivity : Hilt_PhoneLoginActivity() {

    /**
     * handleIntent passes the phone number and second code from a deep link; shouldRegister is
     * true only when the link path is exactly "/whatsapp-register".
     */
    interface Callback {
        fun loginUserWithWhatsApp(
            phoneNumber: String?,
            verificationCode: String?,
            shouldRegister: Boolean
        )
    }

    /**
     * Set from the "isLogOut" extra in onCreate; when true it starts logout and forces the login
     * fragment even if prefs still report a logged-in user.
     */
    private var isLogOut : Boolean = false
    companion object{
        const val KEY_LOGIN: String = "login"
        const val KEY_PUBLIC_REGISTER_VERIFY: String =  "public_register_verify"
        const val KEY_INVITATION_REGISTER: String =  "invitation_register"
        const val KEY_BLOCKED: String =  "blocked"
        const val KEY_USER_REGISTRATION_RESPONSE_STRING = "KEY_USER_REGISTRATION_RESPONSE_STRING"
        const val KEY_USER_REGISTRATION_PHONE_NUMBER = "KEY_USER_REGISTRATION_PHONE_NUMBER"
        private const val KEY_WHATSAPP_GENERATED_CODE = "KEY_WHATSAPP_GENERATED_CODE"
        private const val KEY_USER_REGISTRATION_IN_PROGRESS = "KEY_USER_REGISTRATION_IN_PROGRESS"
        private const val KEY_USER_REGISTRATION_INCOMPLETE = "KEY_USER_REGISTRATION_INCOMPLETE"
        private const val KEY_USER_REGISTRATION_SHOULD_OPEN_REFERRALS_SCREEN = "KEY_USER_REGISTRATION_SHOULD_OPEN_REFERRALS_SCREEN"
        /**
         * Static, so it is shared by every instance and outlives each one. handleIntent calls it
         * only when it is set, so a deep link that arrives with no callback assigned is dropped.
         */
        var callback: Callback? = null

        fun saveUserPassedOtpSession(
            phoneNumber : String,
            responseString : String,
            shouldOpenReferralsScreen: Boolean
        ) {
            // The in-progress flag is what onCreate and onNewIntent check; the other three values
            // are read back only while it is true.
            SharedPreferencesHelper.put(KEY_USER_REGISTRATION_IN_PROGRESS, true)
            SharedPreferencesHelper.put(KEY_USER_REGISTRATION_PHONE_NUMBER, phoneNumber)
            SharedPreferencesHelper.put(KEY_USER_REGISTRATION_RESPONSE_STRING, responseString)
            SharedPreferencesHelper.put(KEY_USER_REGISTRATION_SHOULD_OPEN_REFERRALS_SCREEN, shouldOpenReferralsScreen)
        }

        /**
         * Resets the flag and phone and response values but leaves the referrals-screen flag as
         * last saved; that flag is read only while a session is in progress, and the next save
         * overwrites it.
         */
        fun clearUserPassedOtpSession() {
            SharedPreferencesHelper.put(KEY_USER_REGISTRATION_IN_PROGRESS, false)
            SharedPreferencesHelper.put(KEY_USER_REGISTRATION_PHONE_NUMBER, "")
            SharedPreferencesHelper.put(KEY_USER_REGISTRATION_RESPONSE_STRING, "")
        }

        fun setWhatsAppCode(code : String) {
            SharedPreferencesHelper.put(KEY_WHATSAPP_GENERATED_CODE, code)
        }

        fun getWhatsAppCode() = SharedPreferencesHelper.getString(KEY_WHATSAPP_GENERATED_CODE)

        @JvmStatic
        fun isUserRegistrationIncomplete() = SharedPreferencesHelper.getBoolean(KEY_USER_REGISTRATION_INCOMPLETE)

        @JvmStatic
        fun setUserRegistrationIncomplete(isIncomplete : Boolean) {
            SharedPreferencesHelper.put(KEY_USER_REGISTRATION_INCOMPLETE, isIncomplete)
        }

        /**
         * Both buttons finish the activity first when closeScreenOnDismiss is true; the positive
         * button then opens profile completion with whatever phone and response values are
         * currently stored.
         */
        @JvmStatic
        fun showIncompleteRegistrationDialog(activity: Activity, closeScreenOnDismiss: Boolean) {
            DialogUtils.showConfirmationWithNegativeBtnAndIconDialog(
                activity,
                activity.getString(R.string.your_profile_is_missing),
                activity.getString(R.string.registration__profile_required_message),
                null,
                activity.getString(R.string.complete_profile),
                {
                    if (closeScreenOnDismiss) {
                        activity.finish()
                    }
                    // Argument order is response string, then phone number, then an empty fourth
                    // argument, the same order onCreate uses.
                    EditProfileActivity.openCompleteRegistrationFlow(activity, SharedPreferencesHelper.getString(
                        KEY_USER_REGISTRATION_RESPONSE_STRING),
                        SharedPreferencesHelper.getString(KEY_USER_REGISTRATION_PHONE_NUMBER),"")
                },
                activity.getString(R.string.dismiss),
                {
                    if (closeScreenOnDismiss) {
                        activity.finish()
                    }
                },
                false
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.hasExtra("isLogOut")){
            isLogOut = intent.getBooleanExtra("isLogOut",false)
        }
        if(isLogOut){
            // Logout runs asynchronously, so the routing below does not rely on the logged-in
            // state while a logout was requested.
            lifecycleScope.launch {
                LogoutUseCase().logout()
            }

        }
        // An unfinished registration takes priority over login state, so a user who passed OTP but
        // did not finish registering returns to that flow even after a restart.
        if (SharedPreferencesHelper.getBoolean(KEY_USER_REGISTRATION_IN_PROGRESS, false)) {
            val userRegistrationPhoneNumber = SharedPreferencesHelper.getString(KEY_USER_REGISTRATION_PHONE_NUMBER)
            val userRegistrationResponseString = SharedPreferencesHelper.getString(KEY_USER_REGISTRATION_RESPONSE_STRING)
            // The referral case stays in this activity by replacing the fragment in main_layout
            // without a back stack entry; the other case hands off to EditProfileActivity and
            // finishes this one.
            if(SharedPreferencesHelper.getBoolean(KEY_USER_REGISTRATION_SHOULD_OPEN_REFERRALS_SCREEN)) {
                supportFragmentManager.replaceFragment(R.id.main_layout, ReferralFragment.newInstance(userRegistrationPhoneNumber, userRegistrationResponseString), addToBackStack = false)
            } else {
                EditProfileActivity.openCompleteRegistrationFlow(this, userRegistrationResponseString, userRegistrationPhoneNumber,"")
                finish()
            }
        } else {
            // isLogOut is checked first so a logout request shows login even while isLoggedIn
            // still returns true.
            if (!isLogOut && S.prefs.isLoggedIn(this)) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                supportFragmentManager.replaceFragment(R.id.main_layout, PhoneLoginFragment.newInstance(), addToBackStack = false)
                // Only this branch checks the launching intent for a WhatsApp link; the resume and
                // main-screen branches ignore it.
                handleIntent(intent)
             }
        }
    }

    /**
     * This layout must contain main_layout, the container that every fragment replacement here
     * targets.
     */
    override fun getContentView(bundle: Bundle?): Int {
        return R.layout.activity_authentication
    }

    override fun toolbarConfig(): ToolbarConfig? {
        return null
    }


    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Later links are ignored while a registration session is in progress, matching onCreate,
        // where that case never calls handleIntent.
        if (!SharedPreferencesHelper.getBoolean(KEY_USER_REGISTRATION_IN_PROGRESS, false)) {
            handleIntent(intent)
        }
    }

    private fun handleIntent(intent: Intent) {
        val action = intent.action
        val data = intent.data
        // Example: ACTION_VIEW with path "/whatsapp-register" and both query parameters non-empty
        // calls the callback with shouldRegister true. Any other path gives false, and a missing
        // or empty parameter skips the call.
        if (Intent.ACTION_VIEW == action && null != data) {
            val phoneNumber = data.getQueryParameter("phone_number")
            val secondCode = data.getQueryParameter("second_code")
            val shouldRegister = data.path ==  "/whatsapp-register"
            if (phoneNumber != null && phoneNumber.isNotEmpty() && secondCode != null && secondCode.isNotEmpty()) {
                callback?.loginUserWithWhatsApp(phoneNumber, secondCode, shouldRegister)
            }
        }
    }

    override fun onDestroy() {
        // Clearing the shared static field here also clears a callback assigned while any other
        // instance was active.
        callback = null
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful highlights result with data is handled. A featureId of 0 means no
        // feature; otherwise its string form is looked up in the active domain and opened if
        // found.
        if(requestCode == HighLightsActivity.HighlightRequestCode && resultCode == Activity.RESULT_OK && data != null){
            val selectedCard: Card? = data.getSerializableExtra("CARD") as Card?
            if (selectedCard != null && selectedCard.featureId != 0){
                var selectedFeature: Feature? =  DomainManager.getActiveDomain().getFeatureByID(selectedCard.featureId.toString())
                if (selectedFeature != null){
                    FeatureActionHelper.openFeature(this, selectedFeature)
                }
            }
        }
    }

    /**
     * Touch events go through the base class's noDispatchTouchEvent instead of the standard
     * dispatchTouchEvent.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return super.noDispatchTouchEvent(event)
    }
}
