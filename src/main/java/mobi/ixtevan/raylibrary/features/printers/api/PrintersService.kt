package mobi.ixtevan.raylibrary.features.printers.api

import mobi.ixtevan.raylibrary.Domain.DomainManager

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Printing quota of the user, the jobs waiting at the printers, and the user's printer login.
 */
interface PrintersService {

    /**
     * The default is evaluated on each call, so it follows the active domain at call time.
     */
    @GET("v1/Printers/GetQuota")
    suspend fun getQuotaData(
        @Query("domain_id") domainId: String = DomainManager.getActiveDomainId()
    ): Response<PrintersResponse>

    @GET("v1/Printers/GetPendingJobs")
    suspend fun getPendingJobs(
        @Query("domain_id") domainId: String = DomainManager.getActiveDomainId()
    ): Response<PendingJobsResponse>

    /**
     * The body has no declared type, so nothing specific is parsed from it.
     */
    @POST("v1/Printers/UpdateUsername")
    suspend fun updateUsername(@Body editUsernamePost: EditUsernamePost): Response<Any>
}
