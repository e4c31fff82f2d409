/*
 * Declares the Retrofit calls a security client uses to list visits, look one up by code, check it
 * in or out, and upload vehicle data. Each method is a suspend function that returns the raw
 * Response. Each defaults its @Url to the main server address from RayUrlServer plus a fixed path,
 * evaluated on each call, and a caller may pass another full URL in base instead.
 */
package mobi.ixtevan.raylibrary.features.security.visits.api

import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle
import mobi.ixtevan.raylibrary.utils.RayUrlServer
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface SecurityVisitsService {
    /**
     * value_search is dropped from the URL when null, because Retrofit omits null query values.
     */
    @GET
    suspend fun getVisits(
        @Url base: String =(RayUrlServer.getMainUrlRaw() + "/cms/v1/VisitorManagement/GetSecurityVisits"),
        @Query("page") page: Int,
        @Query("value_search") valueSearch: String? = null,
    ): Response<SecurityVisitsResponseItems>

    @GET
    suspend fun getVisitByCode(
        @Url base: String =(RayUrlServer.getMainUrlRaw() + "/cms/v1/VisitorManagement/GetVisit"),
        @Query("code") code: String,
    ): Response<MetaBaseResponse<SecurityVisitResponseItem>>

    /**
     * Check-in and check-out send code and visit_id as query parameters on a POST with no body.
     */
    @POST
    suspend fun checkInVisit(
        @Url base: String =(RayUrlServer.getMainUrlRaw() + "/cms/v1/VisitorManagement/CheckinVisit"),
        @Query("code") code: String,
        @Query("visit_id") visitId: Int,
    ): Response<MetaBaseResponse<Any>>

    @POST
    suspend fun checkOutVisit(
        @Url base: String =(RayUrlServer.getMainUrlRaw() + "/cms/v1/VisitorManagement/CheckOutVisit"),
        @Query("code") code: String,
        @Query("visit_id") visitId: Int,
    ): Response<MetaBaseResponse<Any>>

    /**
     * visit_id is sent as its own part, vehicle as a caller-built RequestBody, and fileToUpload as
     * a prebuilt part carrying its own name; Retrofit skips null parts.
     */
    @Multipart
    @POST
    suspend fun postVehicleData(
        @Url base: String =(RayUrlServer.getMainUrlRaw() + "/cms/v1/Valet/AddVehicle"),
        @Part("visit_id") visitId: Int,
        @Part("vehicle") vehicle: RequestBody?,
        @Part fileToUpload: MultipartBody.Part?,
    ): Response<Vehicle>
}
