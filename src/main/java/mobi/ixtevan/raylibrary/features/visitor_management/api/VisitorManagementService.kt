/*
 * Declares the Retrofit endpoints for visitor management: visits, settings, categories, cancelling
 * and adding visits, vehicles, visitor records and ID photos. Most methods use paths relative to
 * the Retrofit instance's base URL. The admin methods instead take an @Url whose default is built
 * from RayUrlServer.getMainUrlRaw() plus a "/cms/..." path, which replaces the base URL for that
 * call. Every method is a suspend function returning a retrofit2 Response, so callers must check
 * isSuccessful and the body themselves.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.api

import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitSettingsItems
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor
import mobi.ixtevan.raylibrary.utils.RayUrlServer
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface VisitorManagementService {

    /**
     * User visit lists are paged by page and filtered with the "value_search" query key; the admin
     * lists below use "search_value" instead.
     */
    @GET("v1/VisitorManagement/GetVisits")
    suspend fun getVisits(
        @Query("user_id") userId: String,
        @Query("page") page: Int,
        @Query("value_search") valueSearch: String
    ): Response<MetaBaseResponse<VisitsResponseItems>>


    @GET("v1/VisitorManagement/GetSettings")
    suspend fun getVisitorManagementSettings(
        @Query("user_id") userId: String
    ): Response<MetaBaseResponse<VisitSettingsItems>>


    /**
     * The default direction depends on isPast, which Kotlin allows because it is declared earlier.
     * For example, isPast=1 and page=2 send past=1&page=2&sort_by=start_time&direction=desc,
     * newest first; any other isPast sends direction=asc.
     */
    @GET
    suspend fun getAdminVisits(
        @Url base:String=RayUrlServer.getMainUrlRaw()+"/cms/v1/VisitorManagement/GetVisits",
        @Query("past") isPast: Int,
        @Query("page") page: Int,
        @Query("search_value") valueSearch: String,
        @Query("sort_by") sortBy:String="start_time",
        @Query("direction") direction:String=if (isPast==1)"desc" else "asc"
    ): Response<AdminVisitsResponse>


    @GET("v1/VisitorManagement/GetVisitsHistory")
    suspend fun getHistoryVisits(
        @Query("user_id") userId: String,
        @Query("page") page: Int,
        @Query("value_search") valueSearch: String
    ): Response<MetaBaseResponse<VisitsResponseItems>>


    @POST("v1/VisitorManagement/CancelVisit")
    suspend fun cancelVisit(@Body cancelVisitBody: CancelVisitPost): Response<VisitItem>


    @POST("v1/VisitorManagement/AddVisit")
    suspend fun addVisit(@Body addVisitBody: AddVisitPost): Response<MetaBaseResponse<Any>>


    /**
     * When perPage is omitted it defaults to 100, so one page usually holds the whole category
     * list.
     */
    @GET("v1/VisitorManagement/getVisitCategories")
    suspend fun getVisitCategories(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int=100
    ): Response<VisitCategoriesResponse>


    /**
     * Pending visits default to sorting by start_time ascending, with no dependence on a past
     * flag.
     */
    @GET
    suspend fun getAdminPendingVisits(
        @Url base:String=RayUrlServer.getMainUrlRaw()+"/cms/v1/VisitorManagement/GetPendingVisits",
        @Query("page") page: Int,
        @Query("search_value") valueSearch: String,
        @Query("sort_by") sortBy:String="start_time",
        @Query("direction") direction:String="asc"
    ): Response<AdminVisitsResponse>


    @GET("v1/VisitorManagement/GetVisit")
    suspend fun getVisit(
        @Query("user_id") userId: String,
        @Query("visit_id") visitId: Int
    ): Response<MetaBaseResponse<VisitResponse>>

    /**
     * This is a POST to the same CMS GetVisits URL that getAdminVisits reads with GET; the lookup
     * criteria go in the body, and a single VisitItem comes back.
     */
    @POST
    suspend fun getAdminVisitById(
        @Url base:String=RayUrlServer.getMainUrlRaw()+"/cms/v1/VisitorManagement/GetVisits",
        @Body adminVisitPost: GetAdminVisitPost
    ): Response<VisitItem>

    /**
     * With Response<Any> the body type is unconstrained, so callers should rely on the status code
     * rather than the parsed body.
     */
    @POST
    suspend fun updateVisitStatus(
        @Url base:String=RayUrlServer.getMainUrlRaw()+"/cms/v1/VisitorManagement/UpdateVisitStatus",
        @Body updateVisitPost: UpdateVisitPost,
    ): Response<Any>

    @POST("v1/VisitorManagement/AddVehicle")
    suspend fun addVehicle(@Body addNewVehiclePost: AddNewVehiclePost): Response<Vehicle>


    /**
     * Each text field is sent as a named multipart RequestBody, with the visitor presumably
     * serialised by the caller. Retrofit skips a null fileToUpload, so a visitor can be added
     * without an attached file.
     */
    @Multipart
    @POST("v1/VisitorManagement/addVisitor")
    suspend fun addVisitor(
        @Part("domain_id") domainId: RequestBody,
        @Part("user_id") userId: RequestBody,
        @Part("visitor") visitor: RequestBody,
        @Part fileToUpload: MultipartBody.Part?
    ): Response<Visitor>


    /**
     * This endpoint is under v2, unlike the other relative paths. Its parts match addVisitor, so
     * the same part-building code can feed both.
     */
    @Multipart
    @POST("v2/VisitorManagement/updateVisitorDetails")
    suspend fun updateVisitorDetails(
        @Part("domain_id") domainId: RequestBody,
        @Part("user_id") userId: RequestBody,
        @Part("visitor") visitor: RequestBody,
        @Part fileToUpload: MultipartBody.Part?
    ): Response<Visitor>


    /**
     * The raw ResponseBody is returned undecoded so the caller can read the photo bytes; a null
     * name is left out of the query.
     */
    @GET("v1/VisitorManagement/GetVisitorIdPhoto")
    suspend fun getVisitorIdPhoto(
        @Query("name") name: String?
    ): Response<ResponseBody>


}
