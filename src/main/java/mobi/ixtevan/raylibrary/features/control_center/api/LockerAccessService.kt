/*
 * Retrofit endpoints for reading, assigning, releasing, unlocking and locking a locker. Every call
 * suspends and returns the raw Response, so callers must check the status code and the nullable
 * body themselves. Assignment passes the area as an area_id query value, while the three POST
 * calls take a JSON object body.
 */
package mobi.ixtevan.raylibrary.features.control_center.api

import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LockerAccessService {
    @GET("v1/Lockers/GetLocker")
    suspend fun getLock(): Response<ExistingLockerResponse>

    @GET("v1/Lockers/AssignLocker")
    suspend fun assignLocker(
        @Query("area_id") areaId: Int,
    ): Response<ExistingLockerResponse>

    @POST("v1/Lockers/ReleaseLocker")
    suspend fun release(
        @Body postBody: JsonObject
    ): Response<ExistingLockerResponse>

    @POST("v1/Lockers/UnlockLocker")
    suspend fun unlockLocker(
        @Body postBody: JsonObject
    ): Response<SuccessLockerResponse>

    @POST("v1/Lockers/LockLocker")
    suspend fun lockLocker(
        @Body postBody: JsonObject
    ): Response<SuccessLockerResponse>
}
