/*
 * Loads a form's categories and dynamic fields from the repository, submits filled or edited
 * forms, and builds static header fields for the form screen. Each loader raises the shared
 * loading overlay, picks an admin or regular repository call from the current user's role, then
 * writes its result into LiveData or posts the error message to the snack bar. Form definitions
 * and submitted forms both arrive through dynamicField, so the screen renders them the same way.
 * Submission work is passed to separate request objects that receive this view model.
 */
package mobi.ixtevan.raylibrary.features.forms.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.authentication.model.UserRole
import mobi.ixtevan.raylibrary.authentication.model.getCurrentUserRoleWrapper
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.base_mvvm.SingleLiveEvent
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.dynamic.api.post_body.Field
import mobi.ixtevan.raylibrary.dynamic.api.response.DynamicFieldResponse
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.dynamic.data.DynamicFieldRepository
import mobi.ixtevan.raylibrary.dynamic.model.CategoryData
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.ClickableTextField
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.DynamicField
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.TextField
import mobi.ixtevan.raylibrary.dynamic.utils.DynamicFieldType
import mobi.ixtevan.raylibrary.features.coworking.api.SubscriptionErrorResponse
import mobi.ixtevan.raylibrary.features.forms.model.Category
import mobi.ixtevan.raylibrary.features.forms.model.Form
import mobi.ixtevan.raylibrary.features.forms.model.FormSubmission

/**
 * Coroutines run in viewModelScope, so pending loads and submissions are cancelled when the view
 * model is cleared.
 */
class SubmitFormViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    internal val dynamicFieldRepository: DynamicFieldRepository
) : BaseViewModel() {
    /**
     * Holds the first category found and whether the form has a receiver; the flag is false
     * whenever the category came from a plain list or no category was found.
     */
    private val _formsByCategories = MutableLiveData<Pair<Category?, Boolean>>()
    val formsByCategories: LiveData<Pair<Category?, Boolean>> = _formsByCategories
    /**
     * Holds the form and a title/description pair, which is empty strings when a blank form
     * definition is loaded and the saved task text when a submitted form is loaded.
     */
    private val _dynamicField = MutableLiveData<Pair<Form?, Pair<String, String>>>()
    val dynamicField: LiveData<Pair<Form?, Pair<String, String>>> = _dynamicField
    /**
     * Internal, so other code in this module, such as the submission request objects, can set it
     * directly.
     */
    internal val _submittedForm = MutableLiveData<Any>()
    val submittedForm: LiveData<Any> = _submittedForm

    /**
     * Carries a subscription error response, and its companion below carries the user's choice;
     * both are internal for the same reason as the submitted-form field.
     */
    internal val _multiSubscription = SingleLiveEvent<SubscriptionErrorResponse?>()
    val multiSubscription: SingleLiveEvent<SubscriptionErrorResponse?> = _multiSubscription
    internal val _multiSubscriptionChoice = SingleLiveEvent<String?>()
    val multiSubscriptionChoice: SingleLiveEvent<String?> = _multiSubscriptionChoice

    /**
     * Read once at construction, so a later change of role is not seen by this instance; every
     * admin check below compares its id with UserRole.ADMIN.value.
     */
    val currentUserRole = getCurrentUserRoleWrapper()

    fun setSubscriptionChoice(choice: String) {
        _multiSubscriptionChoice.value = choice
    }

    /**
     * Sets both subscription events to null, so observers receive null rather than a stale error
     * or choice.
     */
    fun clearMultiSubscription() {
        _multiSubscription.value = null
        _multiSubscriptionChoice.value = null
    }

    fun getFormsByCategories(featureId: String, featureName: String, valueSearch: String?) {
        // The overlay is raised here and lowered after success or failure,
        // like the other loaders in this class.
        showLoadingOverlay.value = true
        viewModelScope.launch {
            // Both branches pass the same three arguments; only the endpoint differs by role.
            val result = if (currentUserRole?.id == UserRole.ADMIN.value) {
                dynamicFieldRepository.getAdminFormByCategories(
                    featureId,
                    featureName,
                    valueSearch
                )
            } else {
                dynamicFieldRepository.getFormByCategories(
                    featureId,
                    featureName,
                    valueSearch,
                )
            }

            // Handle API response
            if (result.succeeded) {
                // The success payload comes in one of two shapes: a MetaBaseResponse wrapping
                // CategoryData, or a bare list of Category.
                val success = result as Result.Success<*>
                val base = success.data as? MetaBaseResponse<*>
                val data = base?.response as CategoryData?
                val categoryList = success.data as? List<Category>
                val categories = data?.categories

                // Categories from the meta response come first, otherwise the data is just a list of Category objects
                _formsByCategories.value = if (data != null && !categories.isNullOrEmpty()) {
                    // For categories [A, B] with hasReceiver true, the screen receives (A, true);
                    // later categories are dropped.
                    categories[0] to data.hasReceiver
                } else if (!categoryList.isNullOrEmpty()) {
                    // With no meta categories but a list [C], the result is (C, false); with
                    // neither, it is (null, false), so observers still get a value.
                    categoryList.first() to false
                } else {
                    null to false
                }
            } else {
                // Handle error response
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
            // Runs after both the success and the error branch, so the overlay drops either way.
            showLoadingOverlay.postValue(false)
        }
    }

    fun getDynamicFieldsById(
        featureId: String,
        featureName: String,
        userId: String,
        formId: String
    ) {
        showLoadingOverlay.value = true
        viewModelScope.launch {
            val result = if (currentUserRole?.id == UserRole.ADMIN.value) {
                dynamicFieldRepository.getAdminDynamicFieldsById(
                    featureId,
                    featureName,
                    userId,
                    formId
                )
            } else {
                // Only the regular path sends the active domain id, taken from DomainManager at
                // call time.
                dynamicFieldRepository.getDynamicFieldsById(
                    DomainManager.getActiveDomainId(),
                    featureId,
                    featureName,
                    userId,
                    formId,
                )
            }

            if (result.succeeded) {
                val success = result as Result.Success<*>
                val base = success.data as? MetaBaseResponse<*>
                val data = base?.response as DynamicFieldResponse?
                val fallback = success.data as? Form
                // A form inside the meta response wins; otherwise the payload itself is used if it
                // is a Form, else null is published.
                val extractedForm = data?.form ?: fallback

                _dynamicField.value = extractedForm to ("" to "")
            } else {
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
            showLoadingOverlay.postValue(false)
        }
    }

    fun getSubmittedFormDynamicFields(
        featureId: String,
        featureName: String,
        submittedFormId: String,
        isReceiver: Boolean
    ) {
        showLoadingOverlay.value = true
        viewModelScope.launch {
            val result = dynamicFieldRepository.getSubmittedFormById(
                submittedFormId,
                featureName,
                featureId,
                if (isReceiver) 1 else 0
            )
            if (result.succeeded) {
                val submission = (result as Result.Success<FormSubmission>).data
                val form = submission.form
                // Missing title or description become empty strings, so the pair never holds null.
                val extractedTitle = submission.taskTitle.orEmpty()
                val extractedDescription = submission.description.orEmpty()

                _dynamicField.value = form to (extractedTitle to extractedDescription)
            } else {
                // Handle error response
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
            showLoadingOverlay.postValue(false)
        }
    }

    fun submitForm(
        featureId: String,
        featureName: String,
        formId: String,
        fields: List<Field>
    ) {
        showLoadingOverlay.value = true
        // The request object is passed as the coroutine block, so it runs as a suspending function
        // on CoroutineScope; it gets this view model and the ids, and the overlay raised above is
        // not lowered here.
        viewModelScope.launch(
            block = SubmitFormRequest(fields, this, featureId, featureName, formId)
        )
    }

    fun submitEditedForm(featureId: String, featureName: String, formId: String, fields: List<Field>) {
        showLoadingOverlay.value = true
        viewModelScope.launch(
            block = SubmitEditedFormRequest(fields, this, featureId, featureName, formId)
        )
    }

    /**
     * Inserts at index 0 and returns the same list. Because every add helper inserts at the front,
     * the field added last appears first: calling addTitleField and then addDescriptionField gives
     * [description, title, …].
     */
    fun addTitleField(dynamicFields: ArrayList<DynamicField>, taskTitle: String?) = dynamicFields.apply {
        add(
            0,
            TextField(
                "title_textview_id",
                context.getString(R.string.title),
                context.getString(R.string.title),
                DynamicFieldType.TEXT_FIELD,
                false,
                false,
                false,
                true,
                true,
                staticValue = taskTitle,
                helperText = null
            )
        )
    }

    /**
     * Same shape as the title field but uses the TEXT_AREA type and the description string for
     * both label arguments.
     */
    fun addDescriptionField(dynamicFields: ArrayList<DynamicField>, taskDescription: String?) = dynamicFields.apply {
        add(
            0,
            TextField(
                "description_textview_id",
                context.getString(R.string.description),
                context.getString(R.string.description),
                DynamicFieldType.TEXT_AREA,
                false,
                false,
                false,
                true,
                true,
                staticValue = taskDescription,
                helperText = null
            )
        )
    }

    /**
     * The given lambda is stored on the field as screenToOpen; unlike the title and description
     * fields, it starts with no static value.
     */
    fun addBehalfOfUserField(dynamicFields: ArrayList<DynamicField>, screenToOpen: () -> Unit) = dynamicFields.apply {
        add(
            0, ClickableTextField(
                "on_behalf_of_clickable_textview_id",
                context.getString(R.string.on_behalf_of),
                context.getString(R.string.on_behalf_of),
                DynamicFieldType.CLICKABLE_TEXT_FIELD,
                true,
                false,
                false,
                false,
                true,
                staticValue = null,
                helperText = null,
                screenToOpen = screenToOpen,
            )
        )
    }
}
