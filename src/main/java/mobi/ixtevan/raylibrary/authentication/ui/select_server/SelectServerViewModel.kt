/*
 * Keeps the server-selection screen's form values and applies them to app-wide settings. On
 * construction it loads the stored URL set, active domain, tenant and OAuth flag into one State.
 * Each event in onEvent swaps that State for a changed copy. Saving writes the values to
 * preferences, AppConfig, RayUrlServer and the mock client, then sets isApplied.
 */
package mobi.ixtevan.raylibrary.authentication.ui.select_server

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import mobi.ixtevan.mockframework.MockFooPetition
import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.authentication.model.RayUrls
import mobi.ixtevan.raylibrary.utils.RayUrlServer
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper

/**
 * Preference key under which the chosen tenant id is stored on save.
 */
const val TEST_TENANT_ID = "TESTING_TENANT_ID"

class SelectServerViewModel : ViewModel() {
    data class State(
        val showPicker: Boolean = false,
        val domainID: String = "",
        val tenantID: String = "",
        val url: RayUrls = RayUrls.EU,
        val shouldUseOAuth: Boolean = false,
        val hasCustomUrl: Boolean = false,
        val urlOptions: List<RayUrls> = listOf(),
        val isApplied: Boolean = false
    )

    sealed class Events {
        data object TogglePicker : Events()
        data class DomainIDChanged(val domainID: String) : Events()
        data class TenantIDChanged(val tenantID: String) : Events()
        data class UrlChanged(val url: RayUrls) : Events()
        data object ToggleShouldUseOAuth : Events()
        data object SaveClicked : Events()
    }

    /**
     * Changes always assign a new copy rather than editing fields, so Compose readers see each
     * update.
     */
    private val _state = mutableStateOf(
        State()
    )
    val state: MutableState<State> = _state

    init {
        // Built from the four stored URLs; a null result falls back to EU below.
        val savedUrl = RayUrls.getClassFromUrl(
            RayUrlServer.getMainUrlRaw(),
            RayUrlServer.getSubscriptionRawUrl(),
            RayUrlServer.getGatewayUrl(),
            RayUrlServer.getAuthenticationUrl()
        )

        // Tenant comes from AppConfig.tenantId, else "domain_" plus the active domain id (id 7
        // gives "domain_7"), else "".
        _state.value = state.value.copy(
            showPicker = false,
            domainID = DomainManager.getActiveDomainId() ?: "",
            tenantID = AppConfig.tenantId ?: DomainManager.getActiveDomainId()
                ?.let { "domain_$it" }
                .orEmpty(),
            url = savedUrl ?: RayUrls.EU,
            shouldUseOAuth = AppConfig.shouldUseOAuth ?: false,
            hasCustomUrl = savedUrl is RayUrls.Custom,
            urlOptions = listOf(RayUrls.EU, RayUrls.Dev, RayUrls.KSA, RayUrls.ET, RayUrls.Custom())
        )
    }

    fun onEvent(event: Events) {
        when (event) {
            is Events.DomainIDChanged -> {
                // Editing the domain overwrites any typed tenant: "1" maps to "dev", "12" to
                // "domain_12", and an empty id to "domain_".
                _state.value = state.value.copy(domainID = event.domainID, tenantID = if (event.domainID == "1") "dev" else "domain_${event.domainID}")
            }
            is Events.TenantIDChanged -> {
                _state.value = state.value.copy(tenantID = event.tenantID)
            }
            is Events.UrlChanged -> {
                // Choosing Custom while no custom URL is active yields a fresh RayUrls.Custom()
                // instead of the passed value; the picker closes either way.
                _state.value = state.value.copy(url = if (event.url is RayUrls.Custom && !state.value.hasCustomUrl) RayUrls.Custom() else event.url, showPicker = false, hasCustomUrl = event.url is RayUrls.Custom)
            }
            is Events.ToggleShouldUseOAuth -> {
                _state.value = state.value.copy(shouldUseOAuth = !state.value.shouldUseOAuth)
            }
            is Events.SaveClicked -> {
                val mainUrl = state.value.url.mainUrl
                // A blank main URL stops the save with a toast and leaves all stored values
                // unchanged.
                if (mainUrl.isBlank()) {
                    Toast.makeText(App.mContext, "Please enter a valid URL", Toast.LENGTH_SHORT).show()
                    return
                }
                // The old active domain is cleared before the new id and URL are stored.
                DomainManager.clearActiveDomain()
                S.prefs.activeDomainId = state.value.domainID
                S.prefs.savedMainUrl = mainUrl
                AppConfig.shouldUseOAuth = state.value.shouldUseOAuth
                RayUrlServer.setUrls(state.value.url)
                val tenantID = state.value.tenantID
                SharedPreferencesHelper.put(TEST_TENANT_ID, tenantID)
                AppConfig.tenantId = tenantID
                // Both mock server targets use the URL read back from RayUrlServer after setUrls.
                MockFooPetition.setServer(RayUrlServer.getMainUrl())
                MockFooPetition.setServersandbox(RayUrlServer.getMainUrl())
                // No event in this class sets isApplied back to false.
                _state.value = state.value.copy(isApplied = true)
            }
            is Events.TogglePicker -> {
                _state.value = state.value.copy(showPicker = !state.value.showPicker)
            }
        }
    }
}
