/*
 * Holds one visit for a details screen and the actions a user or admin can take on it. A visit
 * arrives through getVisitDetails, getAdminVisitDetails or setVisit and is kept in visitItem. Each
 * fetch then loads the terms text from the visitor-management settings. The cancel and
 * approve/deny actions read the id from that stored visit, so one must be set before they do
 * anything. Results reach the screen through the LiveData fields here and the loading and snackbar
 * fields inherited from BaseViewModel.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.visit_details

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.visitor_management.api.CancelVisitPost
import mobi.ixtevan.raylibrary.features.visitor_management.api.GetAdminVisitPost
import mobi.ixtevan.raylibrary.features.visitor_management.api.UpdateVisitPost
import mobi.ixtevan.raylibrary.features.visitor_management.api.VisitResponse
import mobi.ixtevan.raylibrary.features.visitor_management.data.VisitorManagementRepo
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem.VisitItemRequestStatus.APPROVED
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem.VisitItemRequestStatus.DENIED
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitSettingsItems
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor
import mobi.ixtevan.raylibrary.utils.S
import okhttp3.ResponseBody

class VisitDetailsViewModel @Inject constructor(
    private val visitManagementRepository: VisitorManagementRepo
) : BaseViewModel() {

    private val _termsAndConditions = MutableLiveData<String>()
    val termsAndConditions: LiveData<String> = _termsAndConditions

    private val _cancelVisitStatus = MutableLiveData<VisitItem>()
    val cancelVisitStatus: LiveData<VisitItem> = _cancelVisitStatus

    private val _updateVisitStatus = MutableLiveData<Boolean>()
    val updateVisitStatus: LiveData<Boolean> = _updateVisitStatus

    private val _visitItem = MutableLiveData<VisitItem>()
    val visitItem: LiveData<VisitItem> = _visitItem

    private val _selectedVisitorImage = MutableLiveData<Bitmap>()
    val selectedVisitorImage: LiveData<Bitmap> = _selectedVisitorImage

    var selectedVisitor: Visitor? = null

    /**
     * Because of the == true check, this is false both when no visit is loaded and when the list
     * is null; only a present, empty list gives true.
     */
    val isEmptyVisitors: Boolean
        get() = _visitItem.value?.visitVisitors?.isEmpty() == true

    val isEmptyVehicles: Boolean
        get() = _visitItem.value?.visitVehicles?.isEmpty() == true

    /**
     * Unlike the two list checks, this is true when no visit is loaded, because a null purpose
     * counts as blank.
     */
    val isEmptyOrBlankVisitPurpose: Boolean
        get() = _visitItem.value?.visitPurpose.isNullOrBlank()

    fun canAdminCancel(): Boolean =
        _visitItem.value?.visitItemStatus == APPROVED

    /**
     * Both conditions must hold, so an approved visit with a null or empty code still hides the QR
     * info.
     */
    fun showQrInfo(): Boolean =
        !visitItem.value?.code.isNullOrEmpty() &&
                visitItem.value?.visitItemStatus == APPROVED

    fun cancelVisit() {
        // Loading is set on the calling thread before the coroutine starts, so the indicator shows
        // at once.
        showLoading.value = true
        viewModelScope.launch {
            val visit = visitItem.value
            // With no visit loaded, the result is null and neither branch below runs; only the
            // loading flag is cleared.
            val cancelVisitResult = visit?.let {
                visitManagementRepository.deleteVisit(
                    CancelVisitPost(
                        it.id
                    )
                )
            }

            if (cancelVisitResult != null) {
                if (cancelVisitResult.succeeded) {
                    // The success payload is cast straight to VisitItem and published as the
                    // cancelled visit.
                    _cancelVisitStatus.value = (cancelVisitResult as Result.Success).data as VisitItem
                    showSnackBarInt.value = (R.string.successfully_cancelled)

                } else {
                    showSnackBar.postValue((cancelVisitResult as? Result.Error)?.message)
                }
            }

            showLoading.postValue(false)
        }
    }

    fun adminUpdateVisitStatus(isApprove: Boolean = true, denialReason: String? = null) {
        val visitId = visitItem.value?.id
        // Without a visit id the call does nothing at all, not even showing loading.
        visitId?.let {
            showLoading.value = true

            viewModelScope.launch {
                val cancelVisitResult = visitManagementRepository.updateVisit(
                    UpdateVisitPost(
                        visitId = visitId,
                        status = if (isApprove) APPROVED.value else DENIED.value,
                        comments = denialReason
                    )
                )

                if (cancelVisitResult.succeeded) {
                    // This changes the held object in place rather than assigning a new value, so
                    // visitItem observers get no update; updateVisitStatus = true is what tells
                    // the screen to refresh.
                    _visitItem.value?.status = if (isApprove) APPROVED.value else DENIED.value
                    // An existing comment is kept when no reason is given, for example on approve.
                    if (!denialReason.isNullOrEmpty()) {
                        _visitItem.value?.comments = denialReason
                    }
                    _updateVisitStatus.value = true
                    showSnackBarInt.value =
                        if (isApprove) R.string.visit_approved else R.string.visit_denied

                } else {
                    showSnackBar.postValue((cancelVisitResult as? Result.Error)?.message)
                }

                showLoading.postValue(false)
            }
        }
    }

    fun getVisitDetails(id: Int) {
        showLoading.value = true

        viewModelScope.launch {
            val visitDetailsResult = visitManagementRepository.fetchVisit(id)

            if (visitDetailsResult.succeeded) {
                // This path unwraps MetaBaseResponse and then VisitResponse.visit, while the admin
                // path below receives a VisitItem directly.
                val visit =
                    ((visitDetailsResult as Result.Success).data as MetaBaseResponse<*>).response as VisitResponse
                setVisit(visit.visit)
                // Terms load in a separate coroutine, so loading may be cleared before they
                // arrive.
                fetchTermsAndConditions()

            } else {
                // Any failure, whatever the error, sends null to the dialog field that closes the
                // screen.
                showErrorAndFinishActivityDialog.value = null
            }
            showLoading.postValue(false)
        }
    }

    fun getAdminVisitDetails(id: Int) {
        showLoading.value = true
        viewModelScope.launch {
            val visitDetailsResult = visitManagementRepository.fetchAdminVisitById(
                GetAdminVisitPost(id, listOf(0, 1, 2, 3, 4))
            )

            if (visitDetailsResult.succeeded) {
                val visit = (visitDetailsResult as Result.Success).data as VisitItem
                setVisit(visit)
                fetchTermsAndConditions()

            } else {
                showErrorAndFinishActivityDialog.value = null
            }
            showLoading.postValue(false)
        }
    }

    private fun fetchTermsAndConditions() {
        viewModelScope.launch {
            val result = visitManagementRepository.fetchVisitorManagementSettings(
                S.prefs.getUserID()
            )
            if (result.succeeded) {
                // A null terms value becomes an empty string; a failed request leaves the previous
                // value in place.
                _termsAndConditions.value =
                    (((result as Result.Success).data as MetaBaseResponse<*>).response as VisitSettingsItems).settings.termsConditions
                        ?: ""
            }
        }
    }

    fun fetchVisitorIdPhoto(idPhotoFileName: String) {
        viewModelScope.launch {
            // Unlike the other actions, loading is set inside the coroutine here.
            showLoading.value = true

            when (val result = visitManagementRepository.fetchVisitorIdPhoto(idPhotoFileName)) {
                is Result.Success -> {
                    // BitmapFactory.decodeStream returns null when the bytes are not a decodable
                    // image, so observers may receive null.
                    _selectedVisitorImage.value = BitmapFactory.decodeStream(
                        (result.data as ResponseBody).byteStream()
                    )
                }
                is Result.Error -> {
                    showSnackBar.postValue(result.message)
                }
                else -> {}
            }

            showLoading.postValue(false)
        }
    }

    fun setVisit(visitItem: VisitItem) {
        // Setting a visit directly does not fetch terms; callers supply them separately through
        // setTerms.
        _visitItem.value = visitItem
    }

    fun setTerms(terms: String) {
        _termsAndConditions.value = terms
    }
}
