/*
 * Declares Retrofit suspend endpoints that fetch paged form submissions. These are the user's own
 * or received submissions, an admin listing, and all submissions for a given user wrapped in a
 * meta envelope. Each call returns the raw Response, so callers must check for success and read
 * the body themselves. Retrofit leaves null query values out of the URL.
 */
package mobi.ixtevan.raylibrary.features.forms.api

import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.utils.RayUrlServer

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface MySubmissionsService {
    @GET("v3/Forms/GetFormSubmissions")
    suspend fun getSubmissions(
        @Query("page") page: Int,
        @Query("fetch_received") fetchReceived: Int,
        @Query("mode") filter: Int,
        @Query("feature_id") featureId: String?,
        @Query("feature_name") featureName: String?,
        @Query("value_search") searchQuery: String?,
    ): Response<SubmissionsResponse>

    @GET
    suspend fun getAllAdminSubmissions(
        @Url base: String = RayUrlServer.getMainUrlRaw() + "/cms/v1/Forms/GetFormSubmissions",
        @Query("cases[]") cases: List<Int>?,
        @Query("page") page: Int,
        @Query("value_search") searchQuery: String?,
        @Query("per_page") perPage: Int = 20,
    ): Response<SubmissionsResponse>

    @GET("v2/Forms/GetAllSubmissions")
    suspend fun getAllSubmissions(
        @Query("user_id") userId: String?,
        @Query("page") page: Int,
        @Query("value_search") searchQuery: String?,
        @Query("per_page") perPage: Int = 20,
    ): Response<MetaBaseResponse<AllSubmissionsResponse>>
}
