/*
 * Wraps each call on DynamicFieldDataSource in safeApiCall from BaseRepository and returns the
 * Result it yields. The calls cover dynamic forms (statuses, field definitions, submission,
 * editing, reopening, rating, comments, categories), file uploads, and account flows (login,
 * registration, profile updates, password reset, user info and locations). The class keeps no
 * state beyond its two injected constructor values, and no method reads anything another one sets,
 * so callers need no particular call order. Most methods forward their arguments unchanged. The
 * submit methods first build a request body, and register chooses a data-source method from a
 * flag.
 */
package mobi.ixtevan.raylibrary.dynamic.data

import android.content.Context

import com.google.gson.JsonArray

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.HashMap

import javax.inject.Inject

import mobi.ixtevan.raylibrary.authentication.api.ForgotPasswordResponse
import mobi.ixtevan.raylibrary.authentication.api.response.LoginResponse
import mobi.ixtevan.raylibrary.authentication.api.response.LoginWithEmailData
import mobi.ixtevan.raylibrary.authentication.api.response.ProfileData
import mobi.ixtevan.raylibrary.authentication.api.response.RegisterData
import mobi.ixtevan.raylibrary.authentication.api.response.ResetPasswordResponse
import mobi.ixtevan.raylibrary.authentication.api.response.UpdateProfileData
import mobi.ixtevan.raylibrary.authentication.model.DomainLocation
import mobi.ixtevan.raylibrary.authentication.model.UserAuthInfo
import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.dynamic.api.post_body.AddAdminCommentPostBody
import mobi.ixtevan.raylibrary.dynamic.api.post_body.AddCommentPostBody
import mobi.ixtevan.raylibrary.dynamic.api.post_body.Field
import mobi.ixtevan.raylibrary.dynamic.api.post_body.SubmitEditedFormBody
import mobi.ixtevan.raylibrary.dynamic.api.post_body.SubmitFormBody
import mobi.ixtevan.raylibrary.dynamic.api.response.AdminCommentResponse
import mobi.ixtevan.raylibrary.dynamic.api.response.CommentResponse
import mobi.ixtevan.raylibrary.dynamic.api.response.DynamicFieldResponse
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.dynamic.api.response.RatingResponseData
import mobi.ixtevan.raylibrary.dynamic.model.CategoryData
import mobi.ixtevan.raylibrary.dynamic.model.ImageData
import mobi.ixtevan.raylibrary.features.forms.model.Category
import mobi.ixtevan.raylibrary.features.forms.model.Form
import mobi.ixtevan.raylibrary.features.forms.model.FormSubmission

/**
 * Built by Hilt's injection. The application-scoped Context is also handed to BaseRepository, and
 * the data source is the only collaborator every method uses.
 */
class DynamicFieldRepository @Inject constructor(@ApplicationContext val context: Context,private val dynamicFieldDataSource: DynamicFieldDataSource) : BaseRepository(context){

    /**
     * Nullable status and case are forwarded as they are, with no defaulting here. The
     * getFormStatuses declared on the same line as the return returns a plain list of status
     * strings for a form config id.
     */
    suspend fun updateStatus(
        featureName: String,
        featureId: String,
        id: Int,
        status: String?,
        case: Int?
    ): Result<Any> {
        return safeApiCall { dynamicFieldDataSource.updateStatus(featureName,featureId,id,status,case) }    }  suspend fun getFormStatuses(
        fromConfigId: Int
    ): Result<List<String>> {
        return safeApiCall { dynamicFieldDataSource.getFormStatuses(fromConfigId) }    }  suspend fun updateAdminStatus(
        featureName: String,
        featureId: String,
        id: Int,
        status: String?,
        case: Int?
    ): Result<Any> {
        // The admin counterpart of updateStatus takes the same five arguments in the same order
        // but calls a separate data-source method. The following getAdminFormStatuses mirrors
        // getFormStatuses in the same way.
        return safeApiCall { dynamicFieldDataSource.updateAdminStatus(featureName,featureId,id,status,case) }    }  suspend fun getAdminFormStatuses(
        fromConfigId: Int
    ): Result<List<String>> {
        return safeApiCall { dynamicFieldDataSource.getAdminFormStatuses(fromConfigId) }    }  suspend fun getAdminDynamicFieldsById(
        featureId: String,
        featureName: String,
        userId: String,
        formId: String
    ): Result<Form> {
        // Unlike getDynamicFieldsById below, the admin variant takes no domainId. Its Result holds
        // a Form directly, with no MetaBaseResponse wrapper.
        return safeApiCall { dynamicFieldDataSource.getAdminDynamicFieldsById(featureId,featureName,userId,formId) }    }

    suspend fun getDynamicFieldsById(
        domainId: String,
        featureId: String,
        featureName: String,
        userId: String,
        formId: String
    ): Result<MetaBaseResponse<DynamicFieldResponse>> {
        return safeApiCall { dynamicFieldDataSource.getDynamicFieldsById(domainId,featureId,featureName,userId,formId) }
    }
    suspend fun getProfileDynamicFields(
     domainId: String,
userId:Int
    ):Result<MetaBaseResponse<ProfileData>> {
        // userId is an Int here, while the form methods take user ids as Strings.
        return safeApiCall { dynamicFieldDataSource.getProfileDynamicFields(domainId,userId) }
    }

    suspend fun setRating(
        domainId: String,
        formId: String,
        featureName: String,
        featureId: String,
        starCount: Int
    ): Result<MetaBaseResponse<RatingResponseData>> {
        // starCount is forwarded with no range check, so any Int reaches the data source as given.
        return safeApiCall { dynamicFieldDataSource.setRating(domainId,formId,featureName,featureId,starCount) }
    }  suspend fun getSubmittedFormById(
        formId: String,
        featureName: String,
        featureId: String,
        fetchReceived: Int
    ): Result<FormSubmission> {
        // fetchReceived is an Int passed straight through. The admin variant declared next has no
        // such parameter and takes only the form id, feature name and feature id.
        return safeApiCall { dynamicFieldDataSource.getSubmittedFormById(formId,featureName,featureId,fetchReceived) }    }  suspend fun getAdminSubmittedFormById(
        formId: String,
        featureName: String,
        featureId: String
    ): Result<FormSubmission> {
        return safeApiCall { dynamicFieldDataSource.getAdminSubmittedFormById(formId,featureName,featureId) }    }  suspend fun addComment(
        addCommentPostBody: AddCommentPostBody
    ): Result<MetaBaseResponse<CommentResponse>> {
        return safeApiCall { dynamicFieldDataSource.addComment(addCommentPostBody) }
    }  suspend fun addAdminComment(
        addCommentPostBody: AddAdminCommentPostBody
    ): Result<AdminCommentResponse> {
        // The admin comment Result carries an AdminCommentResponse directly, whereas addComment
        // wraps CommentResponse in MetaBaseResponse.
        return safeApiCall { dynamicFieldDataSource.addAdminComment(addCommentPostBody) }
    }

    suspend fun reopenSubmitted(
        domainId: String,
        formId: Int,
        featureName: String,
        featureId: String
    ): Result<MetaBaseResponse<Any>> {
        // formId is an Int here, although the submit and fetch methods take it as a String.
        return safeApiCall { dynamicFieldDataSource.reopenSubmitted(domainId,formId,featureName,featureId) }    }

  suspend fun uploadImageFile(
        path: String
    ): Result<MetaBaseResponse<ImageData>> {
        return safeApiCall { dynamicFieldDataSource.uploadImageFile(path) }
    }
      suspend fun uploadMediaFile(
        path: String
    ): Result<MetaBaseResponse<ImageData>> {
        // This calls mediaFileUpload, a different data-source method from the one uploadImageFile
        // uses. Both results carry ImageData.
        return safeApiCall { dynamicFieldDataSource.mediaFileUpload(path) }
    }

  suspend fun submitEditedForm(
        domainId: String,
        featureId: String,
        featureName: String,
        formId: String,
        fields: List<Field>,
        title: String? = null,
        description: String? = null
    ): Result<MetaBaseResponse<Any>> {
      // The body's arguments are not in the method's parameter order: fields comes before formId.
      // For formId "42", "42" is the fifth constructor argument. The body is built outside
      // safeApiCall, so its construction runs before the wrapped call.
      val submitFormBody = SubmitEditedFormBody(domainId,featureId,featureName,fields,formId,title,description)
        return safeApiCall { dynamicFieldDataSource.submitEditedForm(submitFormBody) }
    }

  suspend fun submitForm(
        domainId: String,
        featureId: String,
        featureName: String,
        formId: String,
        fields: List<Field>,
        title: String? = null,
        description: String? = null,
        unitId: String? = null
    ): Result<MetaBaseResponse<Any>> {
            // The body is built inside the safeApiCall block. unitId is passed by name, so it
            // fills the unitId parameter of SubmitFormBody whatever that parameter's position is.
            return safeApiCall { val submitFormBody = SubmitFormBody(domainId, featureId, featureName, fields, formId, title, description, unitId = unitId)
          dynamicFieldDataSource.submitForm(submitFormBody) }
    }

  suspend fun submitAdminForm(
        domainId: String,
        featureId: String,
        featureName: String,
        formId: String,
        fields: List<Field>,
        title: String? = null,
        description: String? = null,
        behalfOfUserId: String? = null
    ): Result<MetaBaseResponse<Any>> {
           // This uses the same SubmitFormBody as submitForm, but behalfOfUserId is passed
           // positionally as the eighth argument rather than by name. The body then goes to
           // submitAdminForm instead of submitForm.
           return safeApiCall { val submitFormBody = SubmitFormBody(domainId, featureId, featureName, fields, formId, title, description, behalfOfUserId)
          dynamicFieldDataSource.submitAdminForm(submitFormBody) }
    }
  suspend fun getFormByCategories(
        featureId: String,
        featureName: String,
        valueSearch: String?
    ): Result<MetaBaseResponse<CategoryData>> {
        // A null valueSearch is forwarded unchanged. The admin variant after this one returns a
        // bare List<Category> instead of CategoryData inside MetaBaseResponse.
        return safeApiCall { dynamicFieldDataSource.getFormsByCategories(featureId,featureName,valueSearch) }    }  suspend fun getAdminFormByCategories(
        featureId: String,
        featureName: String,
        valueSearch: String?
    ): Result<List<Category>> {
      return safeApiCall { dynamicFieldDataSource.getAdminFormsByCategories(featureId,featureName,valueSearch) }

    }
  suspend fun getLoginEmail(
        email: String
    ): Result<MetaBaseResponse<LoginWithEmailData>> {
      // Only the email is sent. The response type is LoginWithEmailData, separate from the
      // password login below.
      return safeApiCall { dynamicFieldDataSource.getLoginEmail(email) }

    }  suspend fun register(
        domainId: String,
        profileAttributes: HashMap<String, String>,
        itemsArray: JsonArray,
        imageURL: String,
        shortCode: String,
        isPublic:Boolean
    ): Result<MetaBaseResponse<RegisterData>> {
        // Public registrations go through a separate endpoint
        if (isPublic){
            return safeApiCall { dynamicFieldDataSource.publicRegister(domainId,profileAttributes,itemsArray,imageURL,shortCode) }
        }else{
            // Both branches pass the same five arguments in the same order. isPublic only selects
            // the data-source method and is not sent on.
            return safeApiCall { dynamicFieldDataSource.register(domainId,profileAttributes,itemsArray,imageURL,shortCode) }

        }
    }  suspend fun updateProfile(
        imagePath: String?,
        profileAttributes: HashMap<String, String?>,
        itemsArray: JsonArray
    ): Result<MetaBaseResponse<UpdateProfileData>> {
        // Unlike register, imagePath may be null and the attribute map allows null values. Both go
        // through untouched.
        return safeApiCall { dynamicFieldDataSource.updateProfile(imagePath,profileAttributes,itemsArray) }
    }  suspend fun completeRegistration(
        domainId: String,
        imagePath: String?,
        phoneNumber: String?,
        referralCode: String?,
        profileAttributes: HashMap<String, String?>,
        itemsArray: JsonArray
    ): Result<MetaBaseResponse<UpdateProfileData>> {
        // phoneNumber, referralCode and imagePath may all be null. The result type is the same
        // UpdateProfileData that updateProfile returns.
        return safeApiCall { dynamicFieldDataSource.completeRegistration(domainId,imagePath,phoneNumber,referralCode,profileAttributes,itemsArray) }
    }
  suspend fun login(
        email: String,
        password: String,
        shortCode: String
    ): Result<MetaBaseResponse<LoginResponse>> {
      // shortCode travels with the credentials, as it does in register.
      return safeApiCall { dynamicFieldDataSource.login(email,password,shortCode) }
    }
  suspend fun forgotPassword(
        email: String
    ): Result<MetaBaseResponse<ForgotPasswordResponse>> {
      return safeApiCall { dynamicFieldDataSource.forgotPassword(email) }
    }
  suspend fun submitCode(
        email: String,
        password: String,
        code: String,
    ): Result<MetaBaseResponse<ResetPasswordResponse>> {
      // The arguments keep the order email, password, code when they reach the data source. The
      // result is a ResetPasswordResponse, which follows the forgotPassword step above.
      return safeApiCall {dynamicFieldDataSource.submitCode(email,password,code, )}
    }

    suspend fun fetchUserAuthInfo(): Result<UserAuthInfo> {
        // The data-source method is named getUserInfo. Its UserAuthInfo comes back directly, with
        // no MetaBaseResponse wrapper.
        return safeApiCall { dynamicFieldDataSource.getUserInfo() }
    }

    suspend fun fetchUserDomainLocations(): Result<List<DomainLocation>> {
        return safeApiCall { dynamicFieldDataSource.getUserLocations() }
    }

    suspend fun fetchAdminDomainLocations(): Result<List<DomainLocation>> {
        // This matches fetchUserDomainLocations but calls the admin endpoint. Both return a bare
        // list of DomainLocation.
        return safeApiCall { dynamicFieldDataSource.getAdminLocations() }
    }
}
