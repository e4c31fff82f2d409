/*
 * Wraps DynamicFieldService calls for forms, statuses, comments, ratings, media uploads and
 * account flows, and returns the Retrofit Response unchanged so callers decide how to treat
 * success and error bodies. Most methods forward their arguments as they arrive. The two upload
 * methods build multipart parts from a file path, and the registration and profile methods
 * assemble a JSON body from a map of profile attributes plus a fields array. The injected service
 * is the only state held, so the calls do not depend on each other's order.
 */
package mobi.ixtevan.raylibrary.dynamic.data

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File
import java.util.HashMap
import javax.inject.Inject
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.authentication.api.ForgotPasswordResponse
import mobi.ixtevan.raylibrary.authentication.api.response.LoginResponse
import mobi.ixtevan.raylibrary.authentication.api.response.LoginWithEmailData
import mobi.ixtevan.raylibrary.authentication.api.response.ProfileData
import mobi.ixtevan.raylibrary.authentication.api.response.RegisterData
import mobi.ixtevan.raylibrary.authentication.api.response.ResetPasswordResponse
import mobi.ixtevan.raylibrary.authentication.api.response.UpdateProfileData
import mobi.ixtevan.raylibrary.authentication.model.DomainLocation
import mobi.ixtevan.raylibrary.authentication.model.UserAuthInfo
import mobi.ixtevan.raylibrary.dynamic.api.DynamicFieldService
import mobi.ixtevan.raylibrary.dynamic.api.post_body.AddAdminCommentPostBody
import mobi.ixtevan.raylibrary.dynamic.api.post_body.AddCommentPostBody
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
import mobi.ixtevan.raylibrary.utils.kotlin.optString
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

class DynamicFieldDataSource
@Inject constructor(private val dynamicFieldService: DynamicFieldService) {

    suspend fun updateStatus(
        featureName: String,
        featureId: String,
        id: Int,
        status: String?,
        priority: Int?
    ) = dynamicFieldService.updatesStatus(featureName, featureId, id, status, priority)

    suspend fun getFormStatuses(
        formConfigId: Int,
    ): Response<List<String>> =
        dynamicFieldService.getFormStatuses(formConfigId)
    // The admin status calls take the same arguments as the user versions above and differ only in
    // the service method they call.
    suspend fun updateAdminStatus(
        featureName: String,
        featureId: String,
        id: Int,
        status: String?,
        priority: Int?
    ) = dynamicFieldService.updatesAdminStatus(featureName, featureId, id, status, priority)

    suspend fun getAdminFormStatuses(
        formConfigId: Int,
    ): Response<List<String>> =
        dynamicFieldService.getAdminFormStatuses(formConfigId)
    suspend fun getDynamicFieldsById(
        domainId: String,
        featureId: String,
        featureName: String,
        userId: String,
        formId: String
    ): Response<MetaBaseResponse<DynamicFieldResponse>> {
        return dynamicFieldService.getFieldsById(domainId,featureId,featureName, userId, formId)
    }
    suspend fun getProfileDynamicFields(
        domainId: String,
        userId: Int
    ): Response<MetaBaseResponse<ProfileData>> {
        return dynamicFieldService.getProfileFields(domainId, userId)
    }

    suspend fun setRating(
        domainId: String,
        formId: String,
        featureName: String,
        featureId: String,
        starCount: Int
    ): Response<MetaBaseResponse<RatingResponseData>> =
        dynamicFieldService.setRating(domainId, formId, featureName, featureId, starCount)


    suspend fun getSubmittedFormById(
        formId: String,
        featureName: String,
        featureId: String,
        fetchReceived: Int
    ): Response<FormSubmission> =
        dynamicFieldService.getSubmittedFormById(formId, featureName, featureId, fetchReceived)

    suspend fun addComment( addCommentBody : AddCommentPostBody) : Response<MetaBaseResponse<CommentResponse>> =
     dynamicFieldService.addComment(addCommentBody)

    // The argument order changes here: the service receives featureId before featureName and
    // formId last, unlike this method's own parameter order.
    suspend fun reopenSubmitted(domainId: String,
                                formId: Int,
                                featureName: String,
                                featureId: String): Response<MetaBaseResponse<Any>> {
        return dynamicFieldService.reopenSubmitted(domainId, featureId, featureName, formId)
    }

    // Sends the file at path as a multipart part named "image" under the file's own name, typed
    // multipart/form-data. asRequestBody reads the file when the request is written, so the file
    // must still exist at that point.
    suspend fun uploadImageFile(path: String): Response<MetaBaseResponse<ImageData>> {
        val file = File(path)
        val mRequestFile = file.asRequestBody(MultipartBody.FORM)
        val body = MultipartBody.Part.createFormData("image", file.name, mRequestFile)
        return dynamicFieldService.uploadImageFile(body)
    }
    // Same multipart build as uploadImageFile, but the part is named "file" and the active domain
    // id from DomainManager goes as a separate text part.
    suspend fun mediaFileUpload(path: String): Response<MetaBaseResponse<ImageData>> {
        val file = File(path)
        val mRequestFile = file.asRequestBody(MultipartBody.FORM)
        val body = MultipartBody.Part.createFormData("file", file.name, mRequestFile)
        val domainId = DomainManager.getActiveDomainId().toRequestBody(MultipartBody.FORM)
        return dynamicFieldService.mediaFileUpload(domainId,body)
    }

    suspend fun submitEditedForm(submitBody: SubmitEditedFormBody): Response<MetaBaseResponse<Any>> =
        dynamicFieldService.postSubmitEditedForm(submitBody)

    suspend fun submitForm(submitBody: SubmitFormBody): Response<MetaBaseResponse<Any>> =
        dynamicFieldService.postSubmitForm(submitBody)

    suspend fun getFormsByCategories(
        featureId: String,
        featureName: String,
        valueSearch: String? = null
    ): Response<MetaBaseResponse<CategoryData>> =
        dynamicFieldService.getFormsByCategories(featureId, featureName, valueSearch)

    suspend fun submitAdminForm(submitBody: SubmitFormBody): Response<MetaBaseResponse<Any>> =
        dynamicFieldService.submitAdminForm(submitBody = submitBody)


    // The admin fetches return their model types directly, as Form, FormSubmission or
    // List<Category>, rather than inside MetaBaseResponse.
    suspend fun getAdminDynamicFieldsById(
        featureId: String,
        featureName: String,
        userId: String,
        formId: String
    ) : Response<Form> {
        return dynamicFieldService.getAdminFieldsById(
            featureId = featureId,
            featureName = featureName,
            userId = userId,
            formId = formId
        )
    }

    suspend fun getAdminSubmittedFormById(
        formId: String,
        featureName: String,
        featureId: String
    ): Response<FormSubmission> =
        dynamicFieldService.getAdminSubmittedFormById(
            formId = formId,
            featureName = featureName,
            featureId = featureId
        )

    suspend fun getAdminFormsByCategories(
        featureId: String,
        featureName: String,
        valueSearch: String? = null
    ): Response<List<Category>> =
        dynamicFieldService.getAdminFormsByCategories(
            featureId = featureId,
            featureName = featureName,
            valueSearch = valueSearch
        )

    suspend fun addAdminComment( addCommentBody : AddAdminCommentPostBody) : Response<AdminCommentResponse> =
        dynamicFieldService.addAdminComment(jsonPostBody = addCommentBody)

    suspend fun getLoginEmail(email: String): Response<MetaBaseResponse<LoginWithEmailData>> {
        return dynamicFieldService.getLoginEmail(email)
    }
    // Copies each profile attribute as a top-level string property, then adds fields,
    // app_domain_id, username, short_code and image. username is the attribute stored under
    // "email", or JSON null when that key is absent. Gson's addProperty replaces an existing key,
    // so these fixed properties override any attribute with the same name; for example, an
    // attribute "username" is overwritten by the email value.
    suspend fun publicRegister(
        domainId: String,
        profileAttributes: HashMap<String, String>,
        itemsArray: JsonArray,
        imageURL: String?,
        shortCode: String?
    ): Response<MetaBaseResponse<RegisterData>>{
        val bodyJson = JsonObject()
        profileAttributes.forEach { (key, value) -> bodyJson.addProperty(key, value) }
        bodyJson.add("fields", itemsArray)
        bodyJson.addProperty("app_domain_id", domainId)
        bodyJson.addProperty("username", profileAttributes["email"])
        bodyJson.addProperty("short_code", shortCode)
        bodyJson.addProperty("image", imageURL)
        return dynamicFieldService.publicRegister(bodyJson)
    }

    // Builds the same body as publicRegister, but sends it serialized as an application/json
    // RequestBody instead of a JsonObject.
    suspend fun register(
        domainId: String,
        profileAttributes: HashMap<String, String>,
        itemsArray: JsonArray,
        imageURL: String?,
        shortCode: String?
    ): Response<MetaBaseResponse<RegisterData>>{
        val bodyJson = JsonObject()
        profileAttributes.forEach { (key, value) -> bodyJson.addProperty(key, value) }
        bodyJson.add("fields", itemsArray)
        bodyJson.addProperty("app_domain_id", domainId)
        bodyJson.addProperty("username", profileAttributes["email"])
        bodyJson.addProperty("short_code", shortCode)
        bodyJson.addProperty("image", imageURL)
        val body = bodyJson.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        return dynamicFieldService.register(body)
    }

    // Attributes become top-level properties, and null values become JSON null. For example,
    // attributes {first_name} with fields whose ids are first_name and city send only the city
    // entry under fields. Each fields element must be a JSON object, and image is added only when
    // imagePath is non-null.
    suspend fun updateProfile(
        imagePath: String?,
        profileAttributes: HashMap<String, String?>,
        itemsArray: JsonArray): Response<MetaBaseResponse<UpdateProfileData>>{

        val bodyJson = JsonObject()
        profileAttributes.forEach { (key, value) -> bodyJson.addProperty(key, value) }
        // Keep only the fields that are not already sent as profile attributes
        val previousFields = JsonArray()
        itemsArray.forEach { if(!bodyJson.has(it.asJsonObject.optString("field_id"))) previousFields.add(it) }
        bodyJson.add("fields", previousFields)
        imagePath?.let { bodyJson.addProperty("image", it) }
        return dynamicFieldService.updateProfile(bodyJson)
    }

    // Adds the attributes, then fields, domain_id, phone_number, the foo_response flag and image,
    // each overriding any attribute with the same key. phone_number and image become JSON null
    // when they are null, and referral_code is added only when it is non-null and non-empty.
    suspend fun completeRegistration (domainId: String,
                                     imagePath: String?,
                                     phoneNumber: String?,
                                     referralCode: String?,
                                     profileAttributes: HashMap<String, String?>,
                                     itemsArray: JsonArray): Response<MetaBaseResponse<UpdateProfileData>>{
        val bodyJson = JsonObject()
        profileAttributes.forEach { (key, value) -> bodyJson.addProperty(key, value) }
        bodyJson.add("fields", itemsArray)
        bodyJson.addProperty("domain_id", domainId)
        bodyJson.addProperty("phone_number", phoneNumber)
        bodyJson.addProperty("foo_response", true)
        bodyJson.addProperty("domain_id", domainId)
        bodyJson.addProperty("image", imagePath)
        referralCode?.let { if (referralCode.isNotEmpty()) bodyJson.addProperty("referral_code", referralCode) }
        return dynamicFieldService.completeRegistration(bodyJson)
    }
    // Credentials pass straight to the service; this class keeps no copy.
    suspend fun login(email:String, password: String, shortCode : String) : Response<MetaBaseResponse<LoginResponse>> =
        dynamicFieldService.login(email,password,shortCode)

    suspend fun forgotPassword(email: String) : Response<MetaBaseResponse<ForgotPasswordResponse>> =
        dynamicFieldService.forgotPassword(email)

    suspend fun submitCode(email: String, password: String, code: String): Response<MetaBaseResponse<ResetPasswordResponse>> =
        dynamicFieldService.submitCode(email, password, code)

    // The account info and location lists come back unwrapped rather than inside MetaBaseResponse.
    suspend fun getUserInfo(): Response<UserAuthInfo> {
        return dynamicFieldService.getUserAuthInfo()
    }

    suspend fun getUserLocations(): Response<List<DomainLocation>> {
        return dynamicFieldService.getUserDomainLocations()
    }
    suspend fun getAdminLocations(): Response<List<DomainLocation>> {
        return dynamicFieldService.getAdminDomainLocations()
    }
}
