/*
 * Declares three suspend Retrofit endpoints that return the raw Response. When no argument is
 * given, the ID card and logout calls fill their query parameter from the stored user ID or the
 * active domain.
 */
package mobi.ixtevan.raylibrary.features.my_profile.api

import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.features.idCard.api.IDCardResponse
import mobi.ixtevan.raylibrary.utils.S

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MyProfileService {

    @GET("v1/IdCards/GetIdCard")
    suspend fun getIdCard(@Query("user_id") userId: String = S.prefs.userID): Response<IDCardResponse>

    @GET("v1/Lockers/GetMobileKey")
    suspend fun getSaltoKey(): Response<SaltoKeyResponse>
    @GET("v1/auth/logout")
    suspend fun logout(@Query("domain_id") domainId:String = DomainManager.getActiveDomainId()):Response<Any>
}
