/*
 * Retrofit interface for valet screens: a paged vehicle list, a single visit lookup and a vehicle
 * status change. The list and status calls default to full URLs built from the main server
 * address. The visit lookup uses a relative path resolved against the client's base URL.
 */
package mobi.ixtevan.raylibrary.features.security.valet.api

import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.visitor_management.api.VisitResponse
import mobi.ixtevan.raylibrary.utils.RayUrlServer
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface SecurityValetService {

    @GET
    suspend fun getValet(
        @Url base: String = RayUrlServer.getMainUrlRaw() + "/cms/v1/Valet/GetVehicles",
        @Query("page") page: Int,
        @Query("valet_status") valetStatus: Int? = null
    ): Response<SecurityValetResponse>

    @GET("v1/VisitorManagement/GetVisit")
    suspend fun getVisit(
        @Query("user_id") userId: String,
        @Query("visit_id") visitId: Int,
    ): Response<MetaBaseResponse<VisitResponse>>

    @POST
    suspend fun postVehicleStatus(
        @Url base: String = RayUrlServer.getMainUrlRaw() + "/cms/v1/Valet/ChangeVehicleStatus",
        @Body vehiclePost: SecurityValetVehiclePost,
    ): Response<Any>

}
