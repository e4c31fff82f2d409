/*
 * Declares the app's Retrofit HTTP API for sign-up, login, password reset, profile, form, comment,
 * rating, location and media-upload calls. Relative paths such as "api/v1/..." resolve against the
 * Retrofit base URL, while the admin methods that take an @Url build a full "cms/v1" address from
 * RayUrlServer.getMainUrlRaw(). Many methods default "sandbox" to "1" when FooApplication.DEBUG is
 * set and "app_domain_id" to DomainManager.getActiveDomainId(); Kotlin evaluates these defaults on
 * every call, so they follow the current active domain. Each method is a suspend function
 * returning Response, so HTTP error codes come back for the caller to check with isSuccessful.
 */
package mobi.ixtevan.raylibrary.dynamic.api

import com.google.gson.JsonObject
import mobi.ixtevan.framework.FooApplication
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
import mobi.ixtevan.raylibrary.utils.RayUrlServer
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface DynamicFieldService {

    /**
     * The registration payload is a prebuilt RequestBody sent as-is; if the active domain id is
     * null, Retrofit leaves "app_domain_id" out of the query.
     */
    @POST("api/v1/auth/register")
    suspend fun register(
        @Body registerBody: RequestBody,
        @Query("app_domain_id") domainId: String? = DomainManager.getActiveDomainId(),
        @Query("sandbox") sandbox: String = if (FooApplication.DEBUG) "1" else "0",
        @Query("client") client: String = "android"
    ): Response<MetaBaseResponse<RegisterData>>



    /**
     * Unlike register, this takes a JsonObject, which the configured converter serializes, and it
     * sends no "client" parameter.
     */
    @POST("api/v1/auth/PublicRegister")
    suspend fun publicRegister(
        @Body registerBody: JsonObject,
        @Query("sandbox") sandbox: String = if (FooApplication.DEBUG) "1" else "0",
        @Query("app_domain_id") domainId: String? = DomainManager.getActiveDomainId()
    ): Response<MetaBaseResponse<RegisterData>>

    /**
     * Credentials go in the form-encoded body, not the URL; "short_code" defaults to null, so it
     * is left out of the query unless given.
     */
    @FormUrlEncoded
    @POST("api/v1/auth/login")
    suspend fun login(
        @Field("username") username: String,
        @Field("password") password: String,
        @Query("short_code") shortCode: String? = null,
        @Query("sandbox") sandbox: String = if (FooApplication.DEBUG) "1" else "0",
        @Query("app_domain_id") domainId: String? = DomainManager.getActiveDomainId()
    ): Response<MetaBaseResponse<LoginResponse>>

    /**
     * A GET request that takes only the email address, with the sandbox flag and domain id added
     * as query parameters.
     */
    @GET("api/v1/auth/request-code")
    suspend fun forgotPassword(
        @Query("email") email: String,
        @Query("sandbox") sandbox: String = if (FooApplication.DEBUG) "1" else "0",
        @Query("app_domain_id") domainId: String? = DomainManager.getActiveDomainId()
        ): Response<MetaBaseResponse<ForgotPasswordResponse>>

    @FormUrlEncoded
    @POST("api/v1/auth/submit-code")
    suspend fun  submitCode(

        @Query("email") email: String,
        @Field("password") password: String,
        @Query("code") code: String,
        @Query("sandbox") sandbox: String = if (FooApplication.DEBUG) "1" else "0",
        @Query("app_domain_id") domainId: String? = DomainManager.getActiveDomainId()
    ): Response<MetaBaseResponse<ResetPasswordResponse>>


    /**
     * Sends "client=android" like register, so both calls carry the same client marker.
     */
    @POST("api/v1/auth/profile")
    suspend fun updateProfile(
        @Body postBody :JsonObject,
        @Query("app_domain_id") appDomainId: String? = DomainManager.getActiveDomainId(),
        @Query("sandbox") sandbox: String = if (FooApplication.DEBUG) "1" else "0",
        @Query("client") client: String = "android"
    ): Response<MetaBaseResponse<UpdateProfileData>>

    /**
     * Takes no parameters and returns UserAuthInfo directly, not wrapped in MetaBaseResponse.
     */
    @GET("api/v1/auth/GetUserInfo")
    suspend fun getUserAuthInfo(): Response<UserAuthInfo>


    /**
     * If getActiveDomainId() returns null, the request goes out with only the email.
     */
    @GET("api/v1/auth/LoginWithEmail")
    suspend fun getLoginEmail(
        @Query("email") email: String,
        @Query("app_domain_id") domainId:String? = DomainManager.getActiveDomainId()
    ): Response<MetaBaseResponse<LoginWithEmailData>>

    /**
     * No domain id is sent here; the category list is chosen by feature id and name, and
     * "value_search" is added only when not null.
     */
    @GET("api/v2/Forms/GetFormsByCategory")
    suspend fun getFormsByCategories(
        @Query("feature_id") featureId: String,
        @Query("feature_name") featureName: String,
        @Query("value_search") valueSearch: String? = null,
    ): Response<MetaBaseResponse<CategoryData>>

    /**
     * Every parameter is required and the domain id must be passed in explicitly, unlike the auth
     * calls, which read it from DomainManager.
     */
    @GET("api/v2/Forms/GetFormById")
    suspend fun getFieldsById(
        @Query("domain_id") domainId: String,
        @Query("feature_id") featureId: String,
        @Query("feature_name") featureName: String,
        @Query("user_id") userId: String,
        @Query("form_id") formId: String
    ): Response<MetaBaseResponse<DynamicFieldResponse>>

    /**
     * "fetch_received" defaults to 0; the body decodes straight into FormSubmission, with no
     * MetaBaseResponse wrapper.
     */
    @GET("api/v4/Forms/GetFormSubmission")
    suspend fun getSubmittedFormById(
        @Query("id") formId: String,
        @Query("feature_name") featureName: String,
        @Query("feature_id") featureId: String,
        @Query("fetch_received") fetchReceived: Int = 0
    ): Response<FormSubmission>


    /**
     * The payload type is Any, so callers can only use the wrapper's own fields, not typed data.
     */
    @POST("api/v2/Forms/SubmitForm")
    suspend fun postSubmitForm(
        @Body submitBody: SubmitFormBody
    ): Response<MetaBaseResponse<Any>>

    /**
     * Takes SubmitEditedFormBody rather than SubmitFormBody and posts to a v3 route.
     */
    @POST("api/v3/Forms/SaveSubmittedForm")
    suspend fun postSubmitEditedForm(
        @Body submitBody: SubmitEditedFormBody
    ): Response<MetaBaseResponse<Any>>

    /**
     * user_id is an Int here, while the form calls pass user ids as strings.
     */
    @GET("api/v1/UserProfiles/GetProfileDynamicFields")
    suspend fun getProfileFields(
        @Query("domain_id") domainId: String,
        @Query("user_id") userId: Int
    ): Response<MetaBaseResponse<ProfileData>>

    /**
     * "status" and "case" are nullable; a null one is dropped from the query rather than sent
     * empty.
     */
    @POST("api/v1/Forms/UpdateSubmissionState")
    suspend fun updatesStatus(
        @Query("feature_name") featureName: String,
        @Query("feature_id") featureId: String,
        @Query("id") formId: Int,
        @Query("status") status: String?,
        @Query("case") case: Int?
    ): Response<Any>

    /**
     * Sends the same endpoint, parameters and return type as updatesStatus, so both build
     * identical requests.
     */
    @POST("api/v1/Forms/UpdateSubmissionState")
    suspend fun updatesAdminStatus(
        @Query("feature_name") featureName: String,
        @Query("feature_id") featureId: String,
        @Query("id") formId: Int,
        @Query("status") status: String?,
        @Query("case") case: Int?
    ): Response<Any>

    /**
     * Returns the status names as a bare JSON string list.
     */
    @GET("api/v1/Forms/GetFormStatuses")
    suspend fun getFormStatuses(
        @Query("form_conf_id") formConfId: Int
    ): Response<List<String>>

    /**
     * Builds the same request as getFormStatuses.
     */
    @GET("api/v1/Forms/GetFormStatuses")
    suspend fun getAdminFormStatuses(
        @Query("form_conf_id") formConfId: Int
    ): Response<List<String>>

    /**
     * This relative path starts with "cms/v1", so it resolves against the same base URL as the
     * "api" routes.
     */
    @GET("cms/v1/Domains/Locations/GetAdminDomainLocations")
    suspend fun getAdminDomainLocations(
        @Query("domain_id") domainId :String = DomainManager.getActiveDomainId()
    ): Response<List<DomainLocation>>

    /**
     * The user-side counterpart of getAdminDomainLocations, on the "api" prefix.
     */
    @GET("api/v1/Domains/Locations/GetUserDomainLocations")
    suspend fun getUserDomainLocations(
        @Query("domain_id") domainId :String = DomainManager.getActiveDomainId()
    ): Response<List<DomainLocation>>

    /**
     * Takes both domain and feature identifiers, plus the submission id as an Int.
     */
    @POST("api/v3/Forms/ReopenSubmitted")
    suspend fun reopenSubmitted(
        @Query("domain_id") domainId :String,
        @Query("feature_id") featureId :String,
        @Query("feature_name") featureName :String,
        @Query("id") formId :Int,
    ): Response<MetaBaseResponse<Any>>

    /**
     * The star count is sent as "rating"; "return_json_response" defaults to 0 and is passed as
     * given.
     */
    @POST("api/v3/Forms/SetRating")
    suspend fun setRating(
        @Query("domain_id") domainId :String,
        @Query("id") formId :String,
        @Query("feature_name") featureName :String,
        @Query("feature_id") featureId :String,
        @Query("rating") starCount :Int,
        @Query("return_json_response") response: Int = 0,
        ): Response<MetaBaseResponse<RatingResponseData>>

    /**
     * Returns UpdateProfileData, the same payload type as updateProfile.
     */
    @POST("api/v2/Auth/CompleteRegistration")
    suspend fun completeRegistration(
      @Body posBody: JsonObject
    ): Response<MetaBaseResponse<UpdateProfileData>>

    /**
     * The domain id is sent as its own RequestBody part next to the file part, so callers must
     * wrap the string in a RequestBody first.
     */
    @Multipart
    @POST("api/v1/media/upload-file")
    suspend fun mediaFileUpload(
        @Part("domain_id") domainId: RequestBody,
        @Part fileToUpload: MultipartBody.Part):Response<MetaBaseResponse<ImageData>>

    /**
     * The comment payload is serialized from AddCommentPostBody.
     */
    @POST("api/v2/Forms/AddComment")
    suspend fun addComment(
        @Body jsonPostBody: AddCommentPostBody
    ):Response<MetaBaseResponse<CommentResponse>>

    @POST
    suspend fun addAdminComment(
        @Url base: String = RayUrlServer.getMainUrlRaw() + "/cms/v1/Forms/AddComment",
        @Body jsonPostBody: AddAdminCommentPostBody
    ):Response<AdminCommentResponse>


    /**
     * Shares SubmitFormBody with postSubmitForm but goes to the absolute "cms" submit route.
     */
    @POST
    suspend fun submitAdminForm(
        @Url base: String = RayUrlServer.getMainUrlRaw() + "/cms/v1/Forms/SubmitForm",
        @Body submitBody: SubmitFormBody
    ): Response<MetaBaseResponse<Any>>


    @GET
    suspend fun getAdminFieldsById(
        @Url base: String = RayUrlServer.getMainUrlRaw() + "/cms/v1/Forms/GetFormById",
        @Query("feature_id") featureId: String,
        @Query("feature_name") featureName: String,
        @Query("user_id") userId: String,
        @Query("id") formId: String,

    ): Response<Form>

    /**
     * Sends only the file part, with no domain id, to a different upload path than
     * mediaFileUpload.
     */
    @Multipart
    @POST("api/v1/media/image-upload")
    suspend fun uploadImageFile(
        @Part  fileToUpload: MultipartBody.Part): Response<MetaBaseResponse<ImageData>>

    /**
     * The admin version of getFormsByCategories returns a plain list of Category instead of
     * wrapped CategoryData.
     */
    @GET
    suspend fun getAdminFormsByCategories(
        @Url base: String = RayUrlServer.getMainUrlRaw() + "/cms/v1/Forms/GetFormsByCategory",
        @Query("feature_id") featureId: String,
        @Query("feature_name") featureName: String,
        @Query("value_search") valueSearch: String? = null,
    ): Response<List<Category>>

    /**
     * Like getSubmittedFormById, but on the absolute "cms" route and without "fetch_received".
     */
    @GET
    suspend fun getAdminSubmittedFormById(
        @Url base: String = RayUrlServer.getMainUrlRaw() + "/cms/v1/Forms/GetSubmittedFormById",
        @Query("id") formId: String,
        @Query("feature_name") featureName: String,
        @Query("feature_id") featureId: String,
    ): Response<FormSubmission>
}
