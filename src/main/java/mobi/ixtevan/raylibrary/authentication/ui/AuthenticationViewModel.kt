/*
 * Backs the sign-in, registration and password-reset screens, and sorts out roles and locations
 * after sign-in. The request methods other than fetchAuthUserInfo follow one path: show loading on
 * the caller's thread, call DynamicFieldRepository inside viewModelScope, and on success set the
 * matching LiveData or SingleLiveEvent. On failure they post the error message to a snackbar or a
 * warning dialog, then post loading off. fetchAuthUserInfo stores per-role locations, which
 * validateManualLocationSwitch reads later. updateRoleFeatures saves tab lists per role and, when
 * the current role is gone, switches via setNextPriorityRole, which also wipes stored domain data.
 */
package mobi.ixtevan.raylibrary.authentication.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonArray
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.appconfiguration.TabConfiguration
import mobi.ixtevan.raylibrary.authentication.api.ForgotPasswordResponse
import mobi.ixtevan.raylibrary.authentication.api.response.LoginResponse
import mobi.ixtevan.raylibrary.authentication.api.response.LoginWithEmailData
import mobi.ixtevan.raylibrary.authentication.api.response.RegisterData
import mobi.ixtevan.raylibrary.authentication.api.response.ResetPasswordResponse
import mobi.ixtevan.raylibrary.authentication.model.DomainLocation
import mobi.ixtevan.raylibrary.authentication.model.DomainLocationsPerRole
import mobi.ixtevan.raylibrary.authentication.model.UserAuthInfo
import mobi.ixtevan.raylibrary.authentication.model.UserRole
import mobi.ixtevan.raylibrary.authentication.model.UserRoleWrapper
import mobi.ixtevan.raylibrary.authentication.model.getDomainLocationsPerRole
import mobi.ixtevan.raylibrary.authentication.model.getCurrentUserRoleWrapper
import mobi.ixtevan.raylibrary.authentication.model.updateCurrentUserRoleWrapper
import mobi.ixtevan.raylibrary.authentication.model.updateDomainLocationsPerRole
import mobi.ixtevan.raylibrary.authentication.model.updateUserRoleWrapperList
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.dynamic.data.DynamicFieldRepository
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.DynamicField
import mobi.ixtevan.raylibrary.features.analytics.AnalyticsFeature
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper

/**
 * Built by Hilt; the application context is used only to resolve the dialog title string.
 */
class AuthenticationViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val dynamicFieldRepository: DynamicFieldRepository,
) : BaseViewModel() {

    /**
     * The public property is typed as SingleLiveEvent, not LiveData, so outside code holds the
     * mutable object.
     */
    private val _loginWithEmail =
        SingleLiveEvent<LoginWithEmailData>()
    val loginWithEmail: SingleLiveEvent<LoginWithEmailData> = _loginWithEmail

    /**
     * Plain MutableLiveData keeps the last register response and hands it again to every new
     * observer, unlike the SingleLiveEvent fields.
     */
    private val _registerResponse = MutableLiveData<RegisterData?>()
    val registerResponse: LiveData<RegisterData?> = _registerResponse

    private val _login = MutableLiveData<LoginResponse?>()
    val login: LiveData<LoginResponse?> = _login

    /**
     * These plain fields are not observable; setupData sets email, shortCode and isPublic
     * together.
     */
    var email: String? = null
    var shortCode: String? = null
    var isPublic: Boolean = false
    var imageURL: String? = null

    var dynamicFields: ArrayList<DynamicField> = arrayListOf()

    private val _userAuthInfo = MutableLiveData<UserAuthInfo>()
    val userAuthInfo: LiveData<UserAuthInfo> = _userAuthInfo

    fun loginWithEmail(
        email: String
    ) {
        // Set with value, not postValue, so the flag changes at once; this needs the main thread.
        showLoading.value = true
        viewModelScope.launch {
            val result = dynamicFieldRepository.getLoginEmail(email)

            if (result.succeeded) {
                result as Result.Success
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here.
                _loginWithEmail.value = result.data.response
            } else {
                (result as? Result.Error)?.message.let {
                    showSnackBar.postValue(it)
                }
            }
            // postValue queues the hide, so it lands after the result value set above.
            showLoading.postValue(false)
        }
    }

    fun login(
        email: String, password: String, shortCode: String?
    ) {
        showLoading.value = true
        viewModelScope.launch {
            // A null shortCode is sent as an empty string.
            val result = dynamicFieldRepository.login(
                email = email, password = password, shortCode = shortCode.orEmpty()
            )

            if (result.succeeded) {
                result as Result.Success
                _login.value = result.data.response
            } else {
                (result as? Result.Error)?.message.let {
                    showSnackBar.postValue(it)
                }
            }
            showLoading.postValue(false)
        }
    }

    /**
     * One-shot results for the two password-reset steps, filled by requestCode and submitCode.
     */
    private val _forgotPasswordCode = SingleLiveEvent<ForgotPasswordResponse>()
    val forgotPasswordCode: SingleLiveEvent<ForgotPasswordResponse> = _forgotPasswordCode

    private val _submitCode = SingleLiveEvent<ResetPasswordResponse>()
    val submitCode: SingleLiveEvent<ResetPasswordResponse> = _submitCode


    fun setupData(
        email: String? = null,
        shortCode: String? = null,
        isPublic: Boolean = false
    ) {
        this.email = email
        this.isPublic = isPublic
        this.shortCode = shortCode
    }

    fun register(
        profileAttributes: HashMap<String, String>,
        itemsArray: JsonArray,
        imageURL: String?,
        shortCode: String?,
        isPublic: Boolean
    ) {
        showLoading.value = true

        viewModelScope.launch {
            // Registration targets whichever domain DomainManager reports as active at this
            // moment; null imageURL and shortCode become empty strings.
            val result = dynamicFieldRepository.register(
                domainId = DomainManager.getActiveDomainId(),
                profileAttributes = profileAttributes,
                itemsArray = itemsArray,
                imageURL = imageURL.orEmpty(),
                shortCode = shortCode.orEmpty(),
                isPublic = isPublic,
            )

            if (result.succeeded) {
                result as Result.Success
                _registerResponse.value = result.data.response
            } else {
                (result as? Result.Error)?.message.let {
                    showSnackBar.postValue(it)
                }
            }
            showLoading.postValue(false)
        }
    }

    fun requestCode(email: String) {
        showLoading.value = true

        viewModelScope.launch {
            val result = dynamicFieldRepository.forgotPassword(
                email = email,
            )

            if (result.succeeded) {
                result as Result.Success
                _forgotPasswordCode.value = result.data.response
            } else {
                (result as? Result.Error)?.message.let {
                    // Unlike the login calls, failures here show a dialog whose title is
                    // R.string.oops and whose body is the message.
                    showWarningDialog.postValue(context.getString(R.string.oops) to it)
                }
            }
            showLoading.postValue(false)
        }
    }

    fun submitCode(email: String, password: String, code: String) {
        showLoading.value = true

        viewModelScope.launch {
            // Sends the email, the new password and the code received from the requestCode step.
            val result = dynamicFieldRepository.submitCode(
                email = email,
                password = password,
                code = code,
            )

            if (result.succeeded) {
                result as Result.Success
                _submitCode.value = result.data.response
            } else {
                (result as? Result.Error)?.message.let {
                    showWarningDialog.postValue(context.getString(R.string.oops) to it)
                }
            }
            showLoading.postValue(false)
        }
    }

    /**
     * Makes sure every role entry has at least one location: an empty list becomes a single
     * "Global" location with its other fields null, while a non-empty list is kept as is.
     */
    private fun validateRoleLocations(role: String, locations: List<DomainLocation>) =
        DomainLocationsPerRole(
            role,
            (
                locations.ifEmpty {
                    listOf(DomainLocation(null, "Global", null, null))
                }
                ),
        )

    /**
     * Validates the manual location switch based on the current user role and the selected location.
     *
     * @param currentUserRole The current user role.
     * @param locationSwitch The selected location.
     * @return The new user role if the location switch is valid, or the currentUserRole if the location switch is already valid,
     * or null if the location switch is invalid.
     */
    fun validateManualLocationSwitch(
        currentUserRole: String?,
        locationSwitch: DomainLocation?
    ): String? {
        // Null inputs, or no stored per-role data (as after a failed fetchAuthUserInfo), give
        // null.
        if (currentUserRole == null || locationSwitch == null || getDomainLocationsPerRole().isEmpty()) return null

        var newUserRole: String? = null

        // Roles are checked in stored order. A match on the current role returns at once,
        // otherwise the first other role holding the location is remembered. With [ADMIN:{A,B},
        // TENANT:{B}], current TENANT and location B gives TENANT. Current SECURITY and location B
        // gives ADMIN. Location C gives null.
        getDomainLocationsPerRole().forEach { role ->
            if (role.locations.contains(locationSwitch)) {
                if (currentUserRole == role.role) {
                    // Manual switch is valid
                    return currentUserRole
                } else if (newUserRole == null) {
                    newUserRole = role.role
                }
            }
        }

        return newUserRole // Manual switch is invalid
    }


    /**
     * Builds one entry per role in the order of userAuthInfo.roles. Roles with none of the four
     * resource types are skipped, and repeated types repeat. For roles [TENANT, TENANT, ADMIN] the
     * result is [TENANT, TENANT, ADMIN], each with its own location list or the Global fallback.
     */
    private fun arrangeLocations(userAuthInfo: UserAuthInfo): ArrayList<DomainLocationsPerRole> {
        val domainLocations = userAuthInfo.domainLocations
        val arrangedLocations = arrayListOf<DomainLocationsPerRole>()
        userAuthInfo.roles.forEach { role ->

            if (role.resourceType == UserRole.ADMIN.value) {
                arrangedLocations.add(
                    validateRoleLocations(
                        UserRole.ADMIN.value,
                        domainLocations.domainAdministrator
                    )
                )
            }
            if (role.resourceType == UserRole.TENANT.value) {
                arrangedLocations.add(
                    validateRoleLocations(
                        UserRole.TENANT.value,
                        domainLocations.tenant
                    )
                )
            }
            if (role.resourceType == UserRole.SECURITY.value) {
                arrangedLocations.add(
                    validateRoleLocations(
                        UserRole.SECURITY.value,
                        domainLocations.securityUser
                    )
                )
            }
            if (role.resourceType == UserRole.LIMITED_TENANT.value) {
                arrangedLocations.add(
                    validateRoleLocations(
                        UserRole.LIMITED_TENANT.value,
                        domainLocations.limitedTenant
                    )
                )
            }
        }
        return arrangedLocations
    }

    /**
     * Shows no loading indicator, unlike the other requests.
     */
    fun fetchAuthUserInfo() {
        viewModelScope.launch {
            val result = dynamicFieldRepository.fetchUserAuthInfo()

            if (result.succeeded) {
                result as Result.Success
                val authInfo = result.data
                // update domainLocationsPerRole
                updateDomainLocationsPerRole(arrangeLocations(authInfo))
                _userAuthInfo.value = authInfo
            } else {
                // Clearing on failure makes validateManualLocationSwitch return null until a later
                // fetch succeeds.
                updateDomainLocationsPerRole(emptyList())
                (result as? Result.Error)?.message.let {
                    showWarningDialog.postValue(context.getString(R.string.oops) to it)
                }
            }
        }
    }

    /**
     * Updates the role features based on the user authentication info:
     * builds and stores the tab configuration of each role the user has.
     * @param userAuthInfo The user authentication info containing the roles.
     * @return The current user role wrapper.
     */
    fun updateRoleFeatures(userAuthInfo: UserAuthInfo): UserRoleWrapper? {
        // This is read before any role is handled and read again after the security block's
        // setNextPriorityRole call, so the admin check sees the new role. The method returns the
        // stored current role after all changes.
        var currentUserRole = getCurrentUserRoleWrapper()
        val wrappers = arrayListOf<UserRoleWrapper>()
        // Each tab's index is the set size when it is added, so tabs are numbered 0, 1, 2… in
        // insertion order. A security role with visitors but not valet permission yields visitors
        // 0, notifications 1, my_profile 2.
        val tabs = linkedSetOf<TabConfiguration>()

        // Security role
        userAuthInfo.roles.filter { it.resourceType == UserRole.SECURITY.value }.let { authRoles ->
            if (authRoles.isNotEmpty()) {
                authRoles.forEach { role ->
                    if (role.hasVisitorsPermission()) {
                        tabs.add(TabConfiguration(tabs.size, "security.visitors"))
                    }
                    if (role.hasValetPermission()) {
                        tabs.add(TabConfiguration(tabs.size, "security.valet"))
                    }
                }
                tabs.add(TabConfiguration(tabs.size, "notifications"))
                tabs.add(TabConfiguration(tabs.size, "my_profile"))

                // Only the first security role names the wrapper, but the tabs come from all
                // security roles; they are saved under that wrapper's key.
                val wrapper = UserRoleWrapper.from(UserRole.SECURITY, authRoles[0])
                wrappers.add(wrapper)
                SharedPreferencesHelper.putParcelable(
                    wrapper.sharedPrefsKey,
                    tabs.toList()
                )
            } else if (currentUserRole?.id == UserRole.SECURITY.value) {
                // The stored role was security but the user no longer has it, so another role is
                // chosen and read back for the admin check below.
                setNextPriorityRole(userAuthInfo)
                currentUserRole = getCurrentUserRoleWrapper()
            }
            // Emptied so the admin tab indices start again at 0.
            tabs.clear()
        }

        // Admin role
        userAuthInfo.roles.filter { it.resourceType == UserRole.ADMIN.value }.let { adminRoles ->
            if (adminRoles.isNotEmpty()) {
                // Features and analytics permissions are gathered only while admin is the current
                // role. Otherwise the admin tab list is just notifications 0 and my_profile 1.
                if (currentUserRole?.id == UserRole.ADMIN.value) {
                    val actuallyAllowedAnalyticsFeaturesPermissions = mutableSetOf<String>()

                    val rawFeatures = mutableSetOf<Feature>()

                    adminRoles.forEach { role ->
                        role.rolePermissions.forEach {
                            val f = it.feature.features
                            if (f != null && f.isNotEmpty()) {
                                rawFeatures.addAll(f)
                            }
                        }

                        val availableAnalyticsFeaturesPermissions =
                            AnalyticsFeature.entries.map { it.permissionName }

                        // A permission counts only when its feature key is one of the
                        // AnalyticsFeature permission names and canRead equals 1.
                        role.rolePermissions.filter {
                            availableAnalyticsFeaturesPermissions.contains(it.feature.key) && it.canRead == 1
                        }.forEach {
                            actuallyAllowedAnalyticsFeaturesPermissions.add(it.feature.key)
                        }

                        if (role.hasVisitMgmtPermission()) {
                            tabs.add(TabConfiguration(tabs.size, "visit"))
                        }
                    }
                    // The requests tab comes after any visit tabs and appears when any collected
                    // feature has family "forms".
                    if (rawFeatures.firstOrNull { it.family == "forms" } != null) {
                        tabs.add(TabConfiguration(tabs.size, "admin_all_requests"))
                    }
                    if (actuallyAllowedAnalyticsFeaturesPermissions.isNotEmpty()) {
                        tabs.add(TabConfiguration(tabs.size, "admin_analytics"))
                    }
                    // Duplicate ids keep the first feature seen, in role and permission order.
                    val uniqueFeatures = rawFeatures.distinctBy {
                        it.id
                    }.toCollection(arrayListOf())
                    S.prefs.adminFeatures = uniqueFeatures
                    S.prefs.adminAnalyticsPermissions =
                        actuallyAllowedAnalyticsFeaturesPermissions.toCollection(arrayListOf())
                }
                tabs.add(TabConfiguration(tabs.size, "notifications"))
                tabs.add(TabConfiguration(tabs.size, "my_profile"))

                val wrapper = UserRoleWrapper.from(UserRole.ADMIN, adminRoles[0])
                wrappers.add(wrapper)
                SharedPreferencesHelper.putParcelable(
                    wrapper.sharedPrefsKey,
                    tabs.toList()
                )
            } else {
                // With no admin role, the stored admin features and analytics permissions are
                // cleared.
                S.prefs.adminAnalyticsPermissions = null
                S.prefs.adminFeatures = null
                if (currentUserRole?.id == UserRole.ADMIN.value) {
                    setNextPriorityRole(userAuthInfo)
                }
            }
        }

        // Tenant role
        userAuthInfo.roles.firstOrNull {
            it.resourceType == UserRole.TENANT.value
        }?.let {
            // Tenant and limited-tenant roles get a wrapper from their first matching role but no
            // saved tab list here.
            wrappers.add(UserRoleWrapper.from(UserRole.TENANT, it))
        } ?: run {
            if (currentUserRole?.id == UserRole.TENANT.value) {
                setNextPriorityRole(userAuthInfo)
            }
        }

        // LimitedTenant role
        userAuthInfo.roles.firstOrNull {
            it.resourceType == UserRole.LIMITED_TENANT.value
        }?.let {
            wrappers.add(UserRoleWrapper.from(UserRole.LIMITED_TENANT, it))
        } ?: run {
            if (currentUserRole?.id == UserRole.LIMITED_TENANT.value) {
                setNextPriorityRole(userAuthInfo)
            }
        }

        // Stored in the fixed order security, admin, tenant, limited tenant, holding only the
        // roles the user has.
        updateUserRoleWrapperList(wrappers)

        // Read again because setNextPriorityRole may have replaced the stored current role during
        // this call.
        return getCurrentUserRoleWrapper()
    }

    /**
     * Picks the role with the lowest level, treating a null level as Int.MAX_VALUE, and ties go to
     * the first. Levels [2, null, 1] choose the role with level 1. With no available roles nothing
     * changes and domain data is kept.
     */
    private fun setNextPriorityRole(userAuthInfo: UserAuthInfo) {
        val autoSwitchRoles = userAuthInfo.getAllAvailableRoles()
        if (autoSwitchRoles.isNotEmpty()) {
            autoSwitchRoles.minByOrNull { it.level ?: Int.MAX_VALUE }?.let {
                updateCurrentUserRoleWrapper(it)
            } ?: updateCurrentUserRoleWrapper(autoSwitchRoles.first())
            clearRoleSwitchData()
        }
    }

    /**
     * Runs after a role switch: clears the feature list of every known domain, clears the active
     * domain and removes the stored domains from preferences.
     */
    private fun clearRoleSwitchData() {
        DomainManager.getDomains().forEach {
            it.value.features.clear()
        }
        DomainManager.clearActiveDomain()
        S.prefs.domains = null
    }
}
