package mobi.ixtevan.raylibrary.features.control_center.api

import com.google.gson.JsonObject

import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Control-center actions: opening a door through a nearby beacon, the building access code,
 * guest Wi-Fi, and the valet requests for the user's car. Every answer is the backend's
 * meta/response envelope. Paths follow the main server's v1/<Area>/<Action> convention.
 */
interface DoorAccessService {

    /** The body carries the beacon's uuid, major, minor and distance. */
    @POST("v1/Doors/OpenDoor")
    suspend fun postOpenDoor(@Body post: JsonObject): Response<MetaBaseResponse<JsonObject>>

    /**
     * Each call returns Response, so a non-2xx status comes back as a value to check rather than a
     * thrown error.
     */
    @POST("v1/Doors/SendAccessCode")
    suspend fun postAccessCode(): Response<MetaBaseResponse<JsonObject>>

    @POST("v1/Wifi/GrantAccess")
    suspend fun grantWifi(): Response<MetaBaseResponse<JsonObject>>

    /**
     * order_id is a non-null String, so the query parameter is always sent.
     */
    @GET("v1/Payments/GetPayment")
    suspend fun getPayments(@Query("order_id") orderId: String): Response<MetaBaseResponse<JsonObject>>

    /** The answer's response.message tells where the car is in the valet flow. */
    @GET("v1/Valet/CheckCarStatus")
    suspend fun checkCarStatus(): Response<MetaBaseResponse<JsonObject>>

    /** The body may carry the subscription_id that pays for the valet. */
    @POST("v1/Valet/DropOffCar")
    suspend fun dropOffCar(@Body body: JsonObject): Response<MetaBaseResponse<JsonObject>>

    /**
     * Unlike dropOffCar, this and handOverCar send no body, so no subscription_id can go with
     * them.
     */
    @POST("v1/Valet/RequestCar")
    suspend fun requestCar(): Response<MetaBaseResponse<JsonObject>>

    @POST("v1/Valet/HandOverCar")
    suspend fun handOverCar(): Response<MetaBaseResponse<JsonObject>>
}
