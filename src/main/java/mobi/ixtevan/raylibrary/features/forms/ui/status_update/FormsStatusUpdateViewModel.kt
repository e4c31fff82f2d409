/*
 * Loads the statuses a form submission can take and sends status changes for it. Each call picks
 * the admin or the regular repository method from the current user's role. `form` must be set
 * before either method is called. Results reach the UI through two LiveData fields, plus the
 * loading and snackbar signals inherited from BaseViewModel. After a successful update, `form`
 * itself is changed to hold the new status or case.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.status_update

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.authentication.model.UserRole
import mobi.ixtevan.raylibrary.authentication.model.UserRoleWrapper
import mobi.ixtevan.raylibrary.authentication.model.getCurrentUserRoleWrapper
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.dynamic.data.DynamicFieldRepository
import mobi.ixtevan.raylibrary.features.forms.model.FormSubmission

class FormsStatusUpdateViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val dynamicFieldRepository: DynamicFieldRepository
) : BaseViewModel() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so both
     * public methods need it set first.
     */
    lateinit var form: FormSubmission

    private val _fromSubmissionStatuses = MutableLiveData<Array<String>>()
    val fromSubmissionStatuses: LiveData<Array<String>> = _fromSubmissionStatuses

    private val _fromStatusUpdate = MutableLiveData<Boolean>()
    val fromStatusUpdate: LiveData<Boolean> = _fromStatusUpdate

    /**
     * The role is read once when the view model is built, so later role changes are not seen here.
     */
    private val currentUserRole: UserRoleWrapper? = getCurrentUserRoleWrapper()

    fun getSubmissionStatuses() {
        // If the form has no formConfId, nothing is requested and the loading state is left
        // untouched.
        form.formConfId?.let {
            showLoading.value = true
            viewModelScope.launch {
                // Only a role id equal to UserRole.ADMIN.value uses the admin endpoint; a null
                // role falls through to the regular one.
                val result = if (currentUserRole?.id == UserRole.ADMIN.value)
                    dynamicFieldRepository.getAdminFormStatuses(it)
                else
                    dynamicFieldRepository.getFormStatuses(it)

                if (result is Result.Success) {
                    // viewModelScope runs on the main thread, so the value can be set directly
                    // here.
                    _fromSubmissionStatuses.value = result.data.toTypedArray()
                } else {
                    showSnackBarInt.postValue(R.string.an_error_has_occurred)
                }

                // Runs after both success and failure.
                showLoading.postValue(false)
            }
        }
    }

    /**
     * When status is null, the new status and case are taken from the server response instead of
     * the arguments.
     */
    fun updateSubmissionStatus(formId: Int, featureName: String, featureId: String, status: String? = null, case: Int? = null) {
        showLoading.value = true
        viewModelScope.launch {
            val result = if (currentUserRole?.id == UserRole.ADMIN.value)
                dynamicFieldRepository.updateAdminStatus(featureName, featureId, formId, status, case)
            else
                dynamicFieldRepository.updateStatus(featureName, featureId, formId, status, case)

            if (result is Result.Success) {
                showLoading.postValue(false)
                if (status != null) {
                    // The status that was sent becomes the form's status, and the response body is
                    // not read.
                    form.status = status
                } else {
                    // No status was sent, so take the new status and case from the response data
                    Gson().fromJson(Gson().toJson(result), JsonObject::class.java).run {
                        (get("data") as JsonObject)["status"].takeIf { it != null }?.let { status ->
                            form.status = status.asString
                        }
                        (get("data") as JsonObject)["case"].takeIf { it != null }?.let { case ->
                            form.case = case.asInt
                        }
                    }
                }


                // This is set only on success, so observers react just to completed updates.
                _fromStatusUpdate.value = true


            } else {
                showSnackBarInt.postValue(R.string.an_error_has_occurred)
            }

            showLoading.postValue(false)
        }
    }
}
