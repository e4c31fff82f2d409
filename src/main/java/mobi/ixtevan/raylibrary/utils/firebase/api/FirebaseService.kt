package mobi.ixtevan.raylibrary.utils.firebase.api

import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Registers this device's Firebase messaging token with the backend, and removes it on logout.
 */
interface FirebaseService {

    /**
     * The token is sent form-encoded as the "token" field. For both calls a non-2xx response
     * throws HttpException instead of returning a body.
     */
    @FormUrlEncoded
    @POST("v1/Notifications/RegisterToken")
    suspend fun registerToken(@Field("token") token: String): ResponseBody

    @POST("v1/Notifications/DeactivateToken")
    suspend fun deactivateToken(): ResponseBody
}
