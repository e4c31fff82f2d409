/*
 * Entry screen for sign-in, routing in onCreate. A registration saved as in progress resumes
 * either at ReferralFragment or in EditProfileActivity's complete-registration flow. Otherwise a
 * logged-in user goes to MainActivity, and anyone else gets PhoneAuthenticationFragment, with VIEW
 * deep links handed to the shared companion callback for WhatsApp login. Companion methods keep
 * registration state in SharedPreferencesHelper, so the chosen route survives restarts.
 * onActivityResult handles highlight card picks and in-app update results.
 */
package mobi.ixtevan.raylibrary.features.authentication

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.EditProfileActivity
import mobi.ixtevan.raylibrary.activity.MainActivity
import mobi.ixtevan.raylibrary.features.authentication.ui.phoneauthentication.PhoneAuthenticationFragment
import mobi.ixtevan.raylibrary.features.authentication.ui.referral.ReferralFragment
import mobi.ixtevan.raylibrary.features.highlights.HighLightsActivity
import mobi.ixtevan.raylibrary.`object`.Card
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper
import mobi.ixtevan.raylibrary.utils.features.FeatureActionHelper
import mobi.ixtevan.raylibrary.utils.promptupdate.PromptUpdate

@AndroidEntryPoint
class AuthenticationActivity : Hilt_AuthenticationActivity() {

    override fun getContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_authentication
    }


    /**
     * Created in onCreate; onActivityResult reads its request code, so it must be set before any
     * result is delivered.
     */
    private lateinit var promptUpdate: PromptUpdate


    override fun toolbarConfig(): Nothing? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        promptUpdate = PromptUpdate(this)

        // saveUserPassedOtpSession writes this flag as true and clearUserPassedOtpSession writes
        // it as false; it reads as false when it has never been stored.
        if (SharedPreferencesHelper.getBoolean(KEY_USER_REGISTRATION_IN_PROGRESS, false)) {
            val phoneNumber: String = SharedPreferencesHelper.getString(KEY_USER_REGISTRATION_PHONE_NUMBER)
            val responseString: String = SharedPreferencesHelper.getString(KEY_USER_REGISTRATION_RESPONSE_STRING)
            val shouldOpenReferralsScreen =
                SharedPreferencesHelper.getBoolean(KEY_USER_REGISTRATION_SHOULD_OPEN_REFERRALS_SCREEN)

            if (shouldOpenReferralsScreen)
                // The activity stays open and shows the referral step with the saved phone number
                // and response string.
                replaceFragment(
                    ReferralFragment.newInstance(
                        phoneNumber,
                        responseString
                    ), false, false
                )
            else {
                // The registration is finished in another activity, and this one is closed so that
                // Back does not return to it.
                EditProfileActivity.openCompleteRegistrationFlow(
                    this, responseString, phoneNumber,
                    ""
                )
                finish()
            }
        } else {

            //check if user is loggedIn
            if (S.prefs.isLoggedIn(this)) {
                // A logged-in user skips authentication entirely, and this activity is finished.
                val mainActivity = Intent(this, MainActivity::class.java)
                this.startActivity(mainActivity)
                finish()
            } else {
                replaceFragment(PhoneAuthenticationFragment.newInstance(), false, false)

                // Deep links are checked only in this branch, so a link that arrives while
                // registration is in progress, or while logged in, is ignored.
                val intent = this.intent
                handleIntent(intent)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The same rule applies to intents delivered to an existing instance: they are ignored
        // while a registration is in progress.
        if (!SharedPreferencesHelper.getBoolean(KEY_USER_REGISTRATION_IN_PROGRESS, false))
            handleIntent(intent)
    }

    /**
     * Acts only on ACTION_VIEW intents that carry data. For example, a URI with path
     * /whatsapp-register and both phone_number and second_code set calls
     * loginUserWithWhatsApp(phone, code, true); any other path passes false. A missing or empty
     * parameter, or a null callback, does nothing.
     */
    private fun handleIntent(intent: Intent) {

        val action = intent.action
        val data: Uri? = intent.data
        if (Intent.ACTION_VIEW == action && data != null) {
            val phoneNumber = data.getQueryParameter("phone_number")
            val authCode = data.getQueryParameter("second_code")
            val register = data.path == "/whatsapp-register"
            if (!phoneNumber.isNullOrEmpty() && !authCode.isNullOrEmpty())
            // Handle the deep link
                callback?.loginUserWithWhatsApp(phoneNumber, authCode, register)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // callback lives in the companion and is shared, so clearing it drops whatever listener
        // was registered; later deep links are ignored until one is set again.
        callback = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picked card comes back in the "CARD" extra. A featureId of 0 means no feature;
        // otherwise the id is looked up as a string in the active domain, and the feature opens
        // only if it is found.
        if (requestCode == HighLightsActivity.HighlightRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            val selectedCard = data.getSerializableExtra("CARD") as Card?
            if (selectedCard != null) {
                if (selectedCard.featureId != 0) {
                    val selectedFeature =
                        DomainManager.getActiveDomain()
                            .getFeatureByID(selectedCard.featureId.toString())
                    if (selectedFeature != null) {
                        FeatureActionHelper.openFeature(this, selectedFeature)
                    }
                }
            }
        }

        // Update results are matched by promptUpdate's request code. OK and canceled each show a
        // toast; any other code shows a failure toast and calls checkUpdateProgress.
        if (requestCode == promptUpdate.FLEXIBLE_APP_UPDATE_REQ_CODE) {
            when (resultCode) {
                RESULT_OK //  If the update is a success.
                -> Toast.makeText(mContext, R.string.update_in_progress, Toast.LENGTH_LONG)
                    .show()

                RESULT_CANCELED // If the user cancelled or denied the update.
                -> Toast.makeText(mContext, R.string.update_canceled, Toast.LENGTH_LONG).show()

                else // If some other error prevented the update.
                -> {
                    Toast.makeText(mContext, R.string.update_failed, Toast.LENGTH_LONG).show()
                    promptUpdate.checkUpdateProgress(this)
                }
            }
        }

    }


    companion object {

        const val KEY_LOGIN: String = "login"
        const val KEY_BLOCKED: String = "blocked"
        const val KEY_PUBLIC_REGISTER_VERIFY: String = "public_register_verify"
        const val KEY_INVITATION_REGISTER: String = "invitation_register"

        const val KEY_USER_REGISTRATION_PHONE_NUMBER: String = "KEY_USER_REGISTRATION_PHONE_NUMBER"
        const val KEY_USER_REGISTRATION_RESPONSE_STRING: String =
            "KEY_USER_REGISTRATION_RESPONSE_STRING"
        private const val KEY_USER_REGISTRATION_SHOULD_OPEN_REFERRALS_SCREEN: String =
            "KEY_USER_REGISTRATION_SHOULD_OPEN_REFERRALS_SCREEN"
        private const val KEY_USER_REGISTRATION_IN_PROGRESS: String =
            "KEY_USER_REGISTRATION_IN_PROGRESS"
        private const val KEY_USER_REGISTRATION_INCOMPLETE: String =
            "KEY_USER_REGISTRATION_INCOMPLETE"
        private const val KEY_WHATSAPP_GENERATED_CODE: String =
            "KEY_WHATSAPP_GENERATED_CODE"

        /**
         * Shared by all instances and set from outside this class; handleIntent calls it and
         * onDestroy clears it.
         */
        var callback: Callback? = null

        /**
         * Sets the flag that makes the next onCreate resume registration instead of showing phone
         * authentication. The stored phone number and response string are later handed to
         * ReferralFragment or EditProfileActivity.
         */
        fun saveUserPassedOtpSession(
            phoneNumber: String,
            responseString: String,
            shouldOpenReferralsScreen: Boolean
        ) {
            SharedPreferencesHelper.put(KEY_USER_REGISTRATION_IN_PROGRESS, true)
            SharedPreferencesHelper.put(KEY_USER_REGISTRATION_PHONE_NUMBER, phoneNumber)
            SharedPreferencesHelper.put(KEY_USER_REGISTRATION_RESPONSE_STRING, responseString)
            SharedPreferencesHelper.put(
                KEY_USER_REGISTRATION_SHOULD_OPEN_REFERRALS_SCREEN,
                shouldOpenReferralsScreen
            )
        }

        /**
         * Resets the flag so onCreate returns to the login check, and blanks the stored phone
         * number and response string.
         */
        fun clearUserPassedOtpSession() {
            SharedPreferencesHelper.put(KEY_USER_REGISTRATION_IN_PROGRESS, false)
            SharedPreferencesHelper.put(KEY_USER_REGISTRATION_PHONE_NUMBER, "")
            SharedPreferencesHelper.put(KEY_USER_REGISTRATION_RESPONSE_STRING, "")
        }

        /**
         * The WhatsApp code is kept under its own key, apart from the registration entries.
         */
        fun setWhatsAppCode(code: String) { SharedPreferencesHelper.put(KEY_WHATSAPP_GENERATED_CODE, code) }
        fun getWhatsAppCode(): String { return SharedPreferencesHelper.getString(KEY_WHATSAPP_GENERATED_CODE) }


        @JvmStatic
        fun isUserRegistrationIncomplete(): Boolean {
            return SharedPreferencesHelper.getBoolean(KEY_USER_REGISTRATION_INCOMPLETE)
        }

        @JvmStatic
        fun setUserRegistrationIncomplete(isIncomplete: Boolean) {
            SharedPreferencesHelper.put(KEY_USER_REGISTRATION_INCOMPLETE, isIncomplete)
        }

        /**
         * The complete-profile button optionally finishes the caller, then opens the registration
         * flow with the stored response string and phone number. The dismiss button only finishes
         * the caller when closeScreenOnDismiss is true.
         */
        @JvmStatic
        fun showIncompleteRegistrationDialog(
            activity: Activity,
            closeScreenOnDismiss: Boolean
        ) {
            DialogUtils.showConfirmationWithNegativeBtnDialog(
                activity,
                activity.getString(R.string.your_profile_is_missing),
                activity.getString(R.string.registration__profile_required_message),
                activity.getString(R.string.complete_profile),
                {
                    if (closeScreenOnDismiss) activity.finish()
                    EditProfileActivity.openCompleteRegistrationFlow(
                        activity,
                        SharedPreferencesHelper.getString(KEY_USER_REGISTRATION_RESPONSE_STRING),
                        SharedPreferencesHelper.getString(KEY_USER_REGISTRATION_PHONE_NUMBER),
                        ""
                    )
                },
                activity.getString(R.string.dismiss),
                {  if (closeScreenOnDismiss) activity.finish()},
                false
            )
        }
    }

    /**
     * Declared as a fun interface so a lambda can be assigned to callback. shouldRegister is true
     * only for the register deep-link path.
     */
    fun interface Callback {
        fun loginUserWithWhatsApp(phoneNumber: String, verificationCode: String, shouldRegister: Boolean)
    }
}
