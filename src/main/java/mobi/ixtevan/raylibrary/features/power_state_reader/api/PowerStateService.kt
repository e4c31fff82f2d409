/*
 * Retrofit API that fetches the electricity status through a suspending GET call.
 */
package mobi.ixtevan.raylibrary.features.power_state_reader.api

import mobi.ixtevan.raylibrary.Domain.DomainManager
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PowerStateService {

    /**
     * When a caller leaves out domain_id, it is read from DomainManager again at each such call.
     */
    @GET("v1/External/GetElectricityStatus")
    suspend fun getElectricityStatus(@Query("domain_id") domainId: String = DomainManager.getActiveDomainId()): Response<ElectricityStatusResponse>

}
