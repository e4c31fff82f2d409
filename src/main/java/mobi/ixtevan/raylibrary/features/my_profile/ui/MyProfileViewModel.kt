/*
 * Backs a profile screen by filling three LiveData streams (ID card data, an extra-feature list
 * and a logout flag) from coroutines on viewModelScope, drawing on the repository, the active
 * domain or a logout use case. Role checks all read currentRole, resolved once at construction,
 * with a tenant wrapper holding an auth role of id -1 passed to getCurrentUserRoleWrapper.
 * Failures reach the screen through the inherited showSnackBar. Logout raises showLoading before
 * its coroutine starts and lowers it again on the paths shown below.
 */
package mobi.ixtevan.raylibrary.features.my_profile.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belreren.mobile.multiplatform.features.authentication.domain.usecases.LogoutUseCase
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.activity.MainActivity
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.authentication.model.UserAuthRole
import mobi.ixtevan.raylibrary.authentication.model.UserRole
import mobi.ixtevan.raylibrary.authentication.model.UserRolePermission
import mobi.ixtevan.raylibrary.authentication.model.UserRoleWrapper
import mobi.ixtevan.raylibrary.authentication.model.getCurrentUserRoleWrapper
import mobi.ixtevan.raylibrary.authentication.model.getRolesByLevel
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.features.idCard.api.IDCardResponse
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseKt
import mobi.ixtevan.raylibrary.features.my_profile.api.SaltoKeyResponse
import mobi.ixtevan.raylibrary.features.my_profile.data.MyProfileRepository
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter.dateToTimestampNoZone
import mobi.ixtevan.raylibrary.utils.date_time.StringDateConverter.getTodayEpoch
import mobi.ixtevan.raylibrary.utils.kmm.onFailureHandle
import javax.inject.Inject

class MyProfileViewModel @Inject constructor(
    private val repository: MyProfileRepository,
) : BaseViewModel() {

    private val _idCardData = MutableLiveData<IDCardResponse>()
    val idCardData: LiveData<IDCardResponse> = _idCardData

    private val _moreFeatures = MutableLiveData<List<Feature>>()
    val moreFeatures: LiveData<List<Feature>> = _moreFeatures

    private val _explicitLogout = MutableLiveData<Boolean>()
    val explicitLogout: LiveData<Boolean> = _explicitLogout

    val userRoleList = getRolesByLevel()
    /**
     * Computed once when the view model is built, so a role change afterwards is not seen by the
     * checks below until a new instance exists.
     */
    val currentRole = getCurrentUserRoleWrapper(
        UserRoleWrapper.from(
            UserRole.TENANT,
            UserAuthRole(-1, null, UserRole.TENANT.value, null, null, null, null, emptyList<UserRolePermission>())
        )
    )

    fun hasFeature(feature: String) = DomainManager.hasFeature(feature)

    fun getFeature(feature: String) = DomainManager.getActiveDomain().getFeatureByName(feature)

    fun hasCardGateway() = DomainManager.getActiveDomain().hasCardGateway()

    fun hasReferrals() = AppConfig.hasReferrals

    private fun hasHomeBottomTab() = (MainActivity.bottomTabsHandler.hasFeature("home"))

    fun isLimitedTenant() = (currentRole?.id == UserRole.LIMITED_TENANT.value)

    /**
     * The extra home features appear only when the bottom bar has no "home" tab and the user is
     * not a limited tenant.
     */
    fun showMoreHomeFeatures() = !hasHomeBottomTab() && !isLimitedTenant()

    /**
     * A limited tenant always gets true and a tenant needs the "id_card" feature. Any other
     * non-null role gets false, and with a null role the feature flag alone decides.
     */
    fun shouldShowIdCardInfo(): Boolean =
        if (currentRole?.id == UserRole.LIMITED_TENANT.value) {
            true
        } else {
            currentRole?.let {
                it.id == UserRole.TENANT.value && hasFeature("id_card")
            } ?: hasFeature("id_card")
        }

    fun fetchIdCardData() {
        viewModelScope.launch {
            repository.fetchIdCard().apply {
                if (succeeded) {
                    // The unchecked cast relies on succeeded being true only for Result.Success.
                    _idCardData.value = (this as Result.Success<IDCardResponse>).data
                } else {
                    // A failure that is not a Result.Error posts a null message.
                    showSnackBar.postValue((this as? Result.Error)?.message)
                }
            }
        }
    }

    fun fetchSaltoKey() {
        viewModelScope.launch {
            repository.fetchSaltoKey().apply {
                if (succeeded) {
                    val saltoKey = (this as Result.Success<SaltoKeyResponse>).data
                    // A failed fetch leaves any previously stored key in place and shows nothing
                    // to the user.
                    SharedPreferencesHelper.put("salto_key", saltoKey.key)
                }
            }
        }
    }

    fun loadMoreFeatures() {
        viewModelScope.launch {
            // Collected into a set, so adding news or events that are already present as equal
            // elements keeps a single copy.
            val features = DomainManager.getActiveDomain().getEntityFeatures().toMutableSet()
            if (hasFeature("news")) {
                features.add(DomainManager.getActiveDomain().getFeatureByName("news"))
            }
            if (hasFeature("events")) {
                features.add(DomainManager.getActiveDomain().getFeatureByName("events"))
            }
            // An empty set leaves _moreFeatures untouched, so observers keep whatever list they
            // had before.
            if (features.isNotEmpty()) {
                _moreFeatures.value = features.toList()
            }
        }
    }

    fun logout() {
        // Set synchronously before the coroutine starts, so the spinner shows at once.
        showLoading.value = true
        viewModelScope.launch {
            // Any value other than true, null included, takes the repository path.
            if (AppConfig.shouldUseOAuth == true) {
                LogoutUseCase().logout()
                    .onSuccess {
                        // On this path loading is not cleared on success, only on failure.
                        _explicitLogout.value = true
                    }.onFailureHandle {
                        showSnackBar.postValue(it.message)
                        showLoading.value = false
                    }
            } else {
                repository.logout().apply {
                    if (succeeded) {
                        _explicitLogout.value = true
                    } else {
                        showSnackBar.postValue((this as? Result.Error)?.message)
                    }
                    // The repository path clears loading after both success and failure.
                    showLoading.postValue(false)
                }
            }
        }
    }

    // Leases that have already started come first, then the one ending last.
    fun getMostRecentLease(leases: List<LeaseKt>): LeaseKt {
        // A single lease is returned without sorting, and an empty list makes first() throw
        // NoSuchElementException. Example with today at 200: lease A starts at 100 and ends at
        // 500, B starts at 50 and ends at 900, C starts at 300 and ends at 1000. A and B have
        // started (true sorts before false), so B wins on its later end, and C comes last despite
        // ending latest.
        val returnValue =
            if (leases.size == 1) leases[0]
            else leases.sortedWith(
                compareByDescending<LeaseKt> {
                    dateToTimestampNoZone(it.startTime) <=
                            getTodayEpoch()
                }.thenByDescending {
                    dateToTimestampNoZone(it.endTime)
                }
            ).first()
        return returnValue
    }
}
