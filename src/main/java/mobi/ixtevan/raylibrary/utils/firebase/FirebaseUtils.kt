package mobi.ixtevan.raylibrary.utils.firebase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.data.api.apiwrappers.CoroutineApiWrapper
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper
import mobi.ixtevan.raylibrary.utils.firebase.api.FirebaseService

/**
 * Push token handling. The token is kept in shared preferences and the "registered" flag in the
 * S.prefs cache, so the two can be out of step.
 */
class FirebaseUtils @Inject constructor(val service: FirebaseService) {
    /**
     * Handle token refresh.
     * We should save new [refreshedToken] and send new token to the server if user is authenticated.
     */
    fun handleTokenRefreshed(refreshedToken: String) {
        // Save new token.
        saveToken(refreshedToken)

        // We need to register new token only if user is authenticated.
        if (S.prefs.isLoggedIn(App.mContext)) {
            registerToken(refreshedToken)
        }
    }

    /**
     * Register the stored token on server if it is not registered yet.
     */
    fun checkTokenRegistered() {
        if (!isTokenRegistered()) {
            registerToken(getToken())
        }
    }

    /**
     * Each call starts a new IO scope tied to no lifecycle. The returned Job is the only way to
     * cancel or wait for it.
     */
    private fun registerToken(token: String): Job = CoroutineScope(Dispatchers.IO).launch {
        CoroutineApiWrapper.execute { service.registerToken(token) }
    }

    /**
     * Send request to delete token from server.
     */
    fun deactivateToken(): Job = CoroutineScope(Dispatchers.IO).launch {
        CoroutineApiWrapper.execute { service.deactivateToken() }
    }

    /**
     * Get stored registration token.
     */
    fun getToken(): String {
        return SharedPreferencesHelper.getString(KEY_USER_FIREBASE_TOKEN)
    }

    /**
     * Save token to shared preferences.
     */
    private fun saveToken(token: String) {
        SharedPreferencesHelper.put(KEY_USER_FIREBASE_TOKEN, token)
    }

    /**
     * Check if token is registered on server.
     */
    private fun isTokenRegistered(): Boolean {
        // A missing entry counts as not registered. The cast assumes only Booleans are stored
        // under this key, as setTokenRegistered writes.
        return if (S.prefs.getCache(KEY_IS_TOKEN_REGISTERED) != null) {
            S.prefs.getCache(KEY_IS_TOKEN_REGISTERED) as Boolean
        } else {
            false
        }
    }

    /**
     * Set token registered state.
     *
     * @param isRegistered true if the token is registered on server.
     */
    fun setTokenRegistered(isRegistered: Boolean): Boolean {
        return S.prefs.setCache(KEY_IS_TOKEN_REGISTERED, isRegistered)
    }

    companion object {
        /**
         * These keys name persisted values. Renaming them drops the stored token and flag.
         */
        private const val KEY_IS_TOKEN_REGISTERED = "is_registered_for_push"
        private const val KEY_USER_FIREBASE_TOKEN = "push_registration_id"
    }
}
