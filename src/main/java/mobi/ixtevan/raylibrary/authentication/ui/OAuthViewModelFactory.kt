/*
 * Builds the OAuthViewModel for a ViewModelProvider, wrapping server URLs, the configured client
 * id, an app-specific redirect URI and the caller's success and error callbacks in OAuthDefaults;
 * any other class is rejected.
 */
package mobi.ixtevan.raylibrary.authentication.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.belreren.mobile.multiplatform.features.authentication.data.model.RayJwtPayload
import com.belreren.mobile.multiplatform.features.authentication.presentation.oauth.OAuthDefaults
import com.belreren.mobile.multiplatform.features.authentication.presentation.oauth.OAuthViewModel
import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.utils.RayUrlServer

// 1) Create a factory that provides extra constructor args
class OAuthViewModelFactory(
    val onSuccess: (RayJwtPayload) -> Unit,
    val onError: (Throwable) -> Unit
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when modelClass is OAuthViewModel or one of its supertypes, such as ViewModel
        // itself.
        if (modelClass.isAssignableFrom(OAuthViewModel::class.java)) {
            // A null client id from AppConfig falls back to "mobile".
            var clientId = AppConfig.clientId
            if (clientId == null) {
                clientId = "mobile"
            }

            return modelClass.cast(
                OAuthViewModel(
                    OAuthDefaults(
                        authUrl = """${RayUrlServer.getAuthenticationUrl()}/realms/${RayUrlServer.getTenantId()}""",
                        clientId = clientId, // Keycloak web client id
                        redirectURI = App.mContext.getPackageName() + "://?embedded=1",
                        onSuccess = onSuccess,
                        onError = onError
                    )
                )
            ) ?: throw IllegalStateException("ViewModel cast returned null")
        }
        // Reached for any class OAuthViewModel cannot be assigned to.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
