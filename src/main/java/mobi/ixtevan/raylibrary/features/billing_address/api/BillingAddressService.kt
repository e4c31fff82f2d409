/*
 * Declares suspend Retrofit endpoints to list, save, set as default and delete billing addresses.
 * Each returns the raw Response, so callers must check the HTTP status themselves.
 */
package mobi.ixtevan.raylibrary.features.billing_address.api

import mobi.ixtevan.raylibrary.Domain.DomainManager
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BillingAddressService {

    /**
     * Both query values have defaults, so a bare call fetches page 1 for the domain that
     * DomainManager reports as active at call time.
     */
    @GET("v1/BillingAddresses/GetBillingAddresses")
    suspend fun getBillingAddress(
        @Query("domain_id") domainId: String = DomainManager.getActiveDomainId(),
        @Query("page") pageNumber: Int = 1
    ): Response<BillingAddressResponse>

    /**
     * This posts to the update path even though the method is named add.
     */
    @POST("v1/BillingAddresses/UpdateBillingAddress")
    suspend fun addBillingAddress(@Body addBillingAddress: AddBillingAddressPost): Response<Any>

    /**
     * Like the other POST calls, it sends the whole AddBillingAddressPost and leaves the reply
     * body untyped as Any.
     */
    @POST("v1/BillingAddresses/SetDefaultBillingAddress")
    suspend fun setDefault(@Body postBody: AddBillingAddressPost): Response<Any>

    @POST("v1/BillingAddresses/DeleteBillingAddress")
    suspend fun deleteAddress(@Body postBody: AddBillingAddressPost): Response<Any>
}
