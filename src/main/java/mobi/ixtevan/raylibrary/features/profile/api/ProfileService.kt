/*
 * Declares the profile HTTP calls for Retrofit. Each method returns a Single that makes one
 * request when subscribed, with POST bodies sent as raw JSON and GET ids sent as query parameters.
 */
package mobi.ixtevan.raylibrary.features.profile.api

import com.google.gson.JsonObject
import io.reactivex.Single
import mobi.ixtevan.raylibrary.features.authentication.model.LoginRegisterResponse
import mobi.ixtevan.raylibrary.features.profile.model.UserProfile
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ProfileService {
    @POST("v1/auth/profile")
    fun updatedProfile(@Body body: JsonObject): Single<JsonObject>

    @GET("v1/UserProfiles/GetProfileDynamicFields")
    fun getProfileDynamicFields(@Query("user_id") userId: Int): Single<JsonObject>


    /**
     * Only this POST maps its reply to a typed model.
     */
    @POST("v2/Auth/CompleteRegistration")
    fun completeRegistration(@Body body: JsonObject) : Single<LoginRegisterResponse>


    @GET("v1/UserProfiles/GetUserProfile")
    fun getProfile(@Query("id") id: Int): Single<UserProfile>
}
