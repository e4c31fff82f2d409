/*
 * Declares the Retrofit calls for deliveries as suspend functions that return the raw Response, so
 * the caller reads the status and body itself.
 */
package mobi.ixtevan.raylibrary.features.delivery.api

import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.features.delivery.model.Delivery

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Parcels delivered to the user: a page of upcoming (1) or past (0) deliveries, and one delivery.
 */
interface DeliveryService {

    /**
     * The domain_id default is evaluated anew at each call, so it follows whichever domain is
     * active at that moment unless the caller passes one.
     */
    @GET("v1/Deliveries/GetDeliveries")
    suspend fun getDeliveries(
        @Query("page") page: Int,
        @Query("is_upcoming") isUpcoming: Int,
        @Query("domain_id") domainId: String = DomainManager.getActiveDomainId()
    ): Response<DeliveriesResponse>

    @GET("v1/Deliveries/GetDelivery")
    suspend fun getDelivery(
        @Query("id") id: Int,
        @Query("domain_id") domainId: String = DomainManager.getActiveDomainId()
    ): Response<Delivery>
}
