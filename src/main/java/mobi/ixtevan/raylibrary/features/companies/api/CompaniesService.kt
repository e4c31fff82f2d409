/*
 * Retrofit description of the company endpoints: paged company and member lists, adding, updating
 * and removing members, and updating a company profile with an optional file. Every call is a
 * suspend function that returns the raw Response, so an HTTP error status does not throw and
 * callers must check success themselves.
 */
package mobi.ixtevan.raylibrary.features.companies.api

import mobi.ixtevan.raylibrary.features.companies.model.Company
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The user's companies, their members and profiles (CompaniesDataSource). The code names no paths:
 * these follow the convention of the other calls, v1/<Area>/<Action>.
 */
interface CompaniesService {
    @GET("v1/Companies/GetCompanies")
    suspend fun getCompanies(@Query("page") page: Int): Response<CompaniesResponse>

    /**
     * Members are paged per company, and both ids go in the query string.
     */
    @GET("v1/Companies/GetMembers")
    suspend fun getMembers(@Query("company_id") companyId: Int, @Query("page") page: Int): Response<MembersResponse>

    @POST("v1/Companies/AddMembers")
    suspend fun postMembers(@Body membersPost: MembersPost): Response<Any>

    /**
     * Although this is a POST, all three values travel as query parameters and no body is sent.
     */
    @POST("v1/Companies/UpdateMember")
    suspend fun updateMember(
        @Query("company_id") companyId: Int,
        @Query("user_id") userId: Int,
        @Query("position") position: Int
    ): Response<Any>

    @POST("v1/Companies/RemoveMember")
    suspend fun removeMember(@Query("company_id") companyId: Int, @Query("user_id") userId: Int): Response<Any>

    /**
     * The profile part is a RequestBody built by the caller. Retrofit leaves a null file part out
     * of the request, so the profile can change without a new file.
     */
    @Multipart
    @POST("v1/Companies/UpdateProfile")
    suspend fun updateProfile(
        @Query("company_id") companyId: Int,
        @Part("profile") companyProfile: RequestBody,
        @Part fileToUpload: MultipartBody.Part?
    ): Response<Company>
}
