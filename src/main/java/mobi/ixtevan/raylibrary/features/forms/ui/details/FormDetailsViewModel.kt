/*
 * Backs the details screen of one submitted form: loads the submission through the user or admin
 * endpoint, stores it, and derives the viewer's receiver role from it. The permission checks, id
 * and name formatting and comment splitting all read the stored `formSubmission` and
 * `receiverType`, so they need a successful load first. Each network action sets the loading flags
 * on the calling thread, runs the repository call in `viewModelScope`, publishes success to a
 * LiveData and sends failures to the snackbar, then clears the flags on either path. The
 * attachment fields are scratch state that `resetAttachments` clears.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.details

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.JsonArray

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.launch

import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseViewModel
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.common.api.succeeded
import mobi.ixtevan.raylibrary.dynamic.api.post_body.AddAdminCommentPostBody
import mobi.ixtevan.raylibrary.dynamic.api.post_body.AddCommentPostBody
import mobi.ixtevan.raylibrary.dynamic.api.post_body.Attachments
import mobi.ixtevan.raylibrary.dynamic.api.response.AdminCommentResponse
import mobi.ixtevan.raylibrary.dynamic.api.response.CommentResponse
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.dynamic.api.response.RatingResponseData
import mobi.ixtevan.raylibrary.dynamic.data.DynamicFieldRepository
import mobi.ixtevan.raylibrary.features.forms.FormReceiveAs
import mobi.ixtevan.raylibrary.features.forms.model.Comment
import mobi.ixtevan.raylibrary.features.forms.model.FormState
import mobi.ixtevan.raylibrary.features.forms.model.FormSubmission
import mobi.ixtevan.raylibrary.utils.S

@HiltViewModel
class FormDetailsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val dynamicFieldRepository: DynamicFieldRepository,
) : BaseViewModel() {

    /**
     * Assigned only when `getSubmittedFormById` or `getAdminFormById` succeeds; reading either
     * before that throws `UninitializedPropertyAccessException`.
     */
    lateinit var formSubmission: FormSubmission
    lateinit var receiverType: FormReceiveAs

    /**
     * Reset together with `attachmentsArray` and `attachmentsJSONArray` by `resetAttachments`.
     */
    var attachmentsCount = 0
    val attachmentsArray = ArrayList<Attachments>()
    var attachmentsJSONArray = JsonArray()
    var comments = ArrayList<Comment>()
    /**
     * Rebuilt from scratch on every `addComments` call, newest first.
     */
    private val externalComments = ArrayList<Comment>()
    private val internalComments = ArrayList<Comment>()

    /**
     * Hands out the backing list itself as read-only, so a later `addComments` call changes what
     * an earlier caller holds.
     */
    fun getExternalComments(): List<Comment> = externalComments

    fun getInternalComments(): List<Comment> = internalComments

    private val _submittedFormDynamicResponse = MutableLiveData<FormSubmission>()
    val submittedFormDynamicResponse: LiveData<FormSubmission> = _submittedFormDynamicResponse

    private val _setRatingResponse = MutableLiveData<RatingResponseData>()
    val setRatingResponse: LiveData<RatingResponseData> = _setRatingResponse

    private val _reopenSubmitted = MutableLiveData<Boolean>()
    val reopenedSubmitted: LiveData<Boolean> = _reopenSubmitted

    private val _addedComment = MutableLiveData<Comment>()
    val addedComment: LiveData<Comment> = _addedComment

    /**
     * Needs the feature flag to be exactly true, an archived form, and the current profile to be
     * the submitter or the on-behalf user. For example, with userId 5, a null behalfOfUser and
     * profile id 5, the list is [5, -1] and the check passes. A null flag fails.
     */
    fun canStarRating(canRateFeature : Boolean?): Boolean {
        return canRateFeature == true && formSubmission.formState == FormState.IS_ARCHIVED
                && listOf(formSubmission.userId , formSubmission.behalfOfUser ?: -1).contains(S.prefs.userProfile.id)
    }

    /**
     * Closed states block updates even for admins; in open states, admins pass without the
     * privilege check.
     */
    fun canUpdateSubmissionStatus(): Boolean {
        return isFormStateValidForUpdate()
                && (formSubmission.hasUpdateStatusPrivileges()
                || receiverType == FormReceiveAs.RECEIVE_AS_ADMIN)
    }

    /**
     * By precedence, admins pass outright. Managers and assignees also need the external-comment
     * privilege, and every other role is refused.
     */
    fun canExternalComment(): Boolean {
        return (formSubmission.hasExternalCommentPrivileges()
                && listOf(
            FormReceiveAs.RECEIVE_AS_MANAGER,
            FormReceiveAs.RECEIVE_AS_ASSIGNEE
        ).contains(receiverType))
                || receiverType == FormReceiveAs.RECEIVE_AS_ADMIN
    }

    fun isFormStateValidForUpdate(): Boolean {
        return !listOf(
            FormState.IS_ARCHIVED,
            FormState.IS_HISTORY,
            FormState.IS_CANCELED
        ).contains(formSubmission.formState)
    }

    /**
     * Prefers the display id and falls back to the numeric id as text; returns null until a load
     * has published a submission.
     */
    fun showId(): String? {
        return _submittedFormDynamicResponse.value?.let {
            if (it.displayId != null)
                it.displayId
            else
                it.id.toString()
        }
    }

    /**
     * Chooses the label with the same displayId test as `showId`, so label and value stay paired.
     */
    fun showIdLabel(): String? {
        return _submittedFormDynamicResponse.value?.let {
            if (it.displayId != null)
                context.getString(R.string.display_id)
            else
                context.getString(R.string.submission_id)
        }
    }

    /**
     * A null or empty on-behalf name shows only the submitter, or an empty string if that name is
     * null too. Otherwise both names fill the formatted string.
     */
    fun showUsername(): String {
        return if (formSubmission.behalfUserProfile?.fullname.isNullOrEmpty()) {
            formSubmission.userProfile?.fullname ?: ""
        } else {
            context.getString(
                R.string.forms__v1_on_behalf_v2,
                formSubmission.userProfile?.fullname,
                formSubmission.behalfUserProfile?.fullname
            )
        }
    }

    /**
     * Viewers never see these fields; other roles see them only when the text is non-empty.
     */
    fun showPhoneAndAddress(text: String?): Boolean {
        return (receiverType != FormReceiveAs.RECEIVE_AS_VIEWER && !text.isNullOrEmpty())
    }

    /**
     * The optional comment is appended to the submission's list before splitting, so it lands
     * first after reversal. For example, [A(0), B(1), C(0)] plus D(0) gives external [D, C, A] and
     * internal [B].
     */
    fun addComments(comment: Comment? = null) {
        externalComments.clear()
        internalComments.clear()

        val commentList = if (comment != null) {
            formSubmission.commentsList + comment
        } else {
            formSubmission.commentsList
        }

        // type 0 holds external comments, type 1 internal ones
        externalComments.addAll(commentList.filter { it.type == 0 }.reversed())
        internalComments.addAll(commentList.filter { it.type == 1 }.reversed())

        // Storing the combined list back keeps an appended comment in place for the next rebuild
        // instead of dropping it.
        formSubmission.commentsList = commentList
    }

    fun getSubmittedFormById(
        formId: Int,
        featureName: String,
        featureId: String,
        fetchReceived: Int
    ) {
        // Setting `.value` directly means this must be called on the main thread.
        showLoadingOverlay.value = true
        viewModelScope.launch {
            val result = dynamicFieldRepository.getSubmittedFormById(
                formId.toString(),featureName, featureId, fetchReceived
            )

            if (result.succeeded) {
                formSubmission = (result as Result.Success<FormSubmission>).data

                // A null `receiverAs` is looked up as 0.
                formSubmission.receiverAs.let { receiver ->
                    receiverType = FormReceiveAs.getByValue(receiver ?: 0)
                }
                // Setting `.value` here works because `viewModelScope` runs on the main
                // dispatcher.
                _submittedFormDynamicResponse.value = formSubmission
            } else {
                // The message is null when the result is not a `Result.Error`.
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
            // Cleared on both the success and the error path.
            showLoadingOverlay.postValue(false)
        }
    }

    /**
     * Same flow as `getSubmittedFormById` but against the admin endpoint, with no fetchReceived
     * argument.
     */
    fun getAdminFormById(
        formId: Int,
        featureName: String,
        featureId: String,
    ) {
        showLoadingOverlay.value = true
        viewModelScope.launch {
            val result = dynamicFieldRepository.getAdminSubmittedFormById(
                formId.toString(),
                featureName,
                featureId,
            )

            if (result.succeeded) {
                formSubmission = (result as Result.Success<FormSubmission>).data

                formSubmission.receiverAs.let { receiver ->
                    receiverType = FormReceiveAs.getByValue(receiver ?: 0)
                }
                _submittedFormDynamicResponse.value = formSubmission
            } else {
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
            showLoadingOverlay.postValue(false)
        }
    }

    /**
     * Only publishes the server's copy of the new comment through `addedComment`; the split
     * comment lists are not changed here.
     */
    fun addComment(
        featureId: String,
        featureName: String,
        formId: String,
        comment: String,
        attachments: List<Attachments>,
        commentType: Int,
        isTag: Boolean
    ) {
        showLoadingOverlay.value = true
        // Both the overlay and the inline loading flag are raised, and both are cleared after the
        // call.
        showLoading.value = true
        viewModelScope.launch {
            val addCommentRequest =
            AddCommentPostBody(
                featureId,
                featureName,
                formId,
                comment,
                attachments,
                commentType,
                isTag
            )
            val result = dynamicFieldRepository.addComment(addCommentRequest)

            if (result.succeeded) {
                // On the user endpoint the comment is nested under `response.formComment` of the
                // meta wrapper.
                val submitComment =
                    (result as Result.Success<MetaBaseResponse<CommentResponse>>).data.response.formComment
                _addedComment.postValue(submitComment)

            } else {
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
            showLoadingOverlay.postValue(false)
            showLoading.postValue(false)
        }
    }

    /**
     * Admin counterpart of `addComment`, with a different request body and response shape.
     */
    fun addAdminComment(
        featureId: String,
        featureName: String,
        formId: String,
        comment: String,
        attachments: List<Attachments>,
        commentType: Int,
        isTag: Boolean
    ) {
        showLoadingOverlay.value = true
        showLoading.value = true
        viewModelScope.launch {
            val addCommentRequest =
            AddAdminCommentPostBody(
                featureId,
                featureName,
                formId,
                comment,
                attachments,
                commentType,
                isTag
            )
            val result = dynamicFieldRepository.addAdminComment(addCommentRequest)

            if (result.succeeded) {
                // The admin response carries the comment directly as `submitComment`, without the
                // meta wrapper.
                val submitComment = (result as Result.Success<AdminCommentResponse>).data.submitComment
                _addedComment.postValue(submitComment)

            } else {
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
            showLoadingOverlay.postValue(false)
            showLoading.postValue(false)
        }
    }


    fun setRating(
        formId: String,
        featureName: String,
        featureId: String,
        starCount: Int
    ) {
        showLoadingOverlay.value = true
        viewModelScope.launch {
            // Also sends the active domain id from `DomainManager` along with the star count.
            val result = dynamicFieldRepository.setRating(
                DomainManager.getActiveDomainId(),
                formId,
                featureName,
                featureId,
                starCount
            )
            if (result.succeeded) {
                _setRatingResponse.value =
                    (result as Result.Success<MetaBaseResponse<RatingResponseData>>).data.response
            } else {
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
            showLoadingOverlay.postValue(false)
        }
    }

    /**
     * Asks the repository to reopen the submission within the active domain.
     */
    fun reopenSubmitted(
        formId: Int,
        featureName: String,
        featureId: String,
    ) {
        showLoadingOverlay.value = true
        viewModelScope.launch {
            val result = dynamicFieldRepository.reopenSubmitted(
                DomainManager.getActiveDomainId(),
                formId,
                featureName,
                featureId
            )
            if (result.succeeded) {
                // Only success emits, always with true; a failure goes to the snackbar and emits
                // nothing.
                _reopenSubmitted.value = true
            } else {
                showSnackBar.postValue((result as? Result.Error)?.message)
            }
            showLoadingOverlay.postValue(false)
        }
    }

    fun resetAttachments() {
        attachmentsCount = 0
        // A fresh `JsonArray` replaces the old one, so a holder of the previous array keeps its
        // contents, while `attachmentsArray` is a val and is cleared in place.
        this.attachmentsJSONArray = JsonArray()
        this.attachmentsArray.clear()
    }
}
