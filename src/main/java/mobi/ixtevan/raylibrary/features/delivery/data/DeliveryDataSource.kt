/*
 * Thin pass-through between the repository and DeliveryService: each suspend call forwards its
 * arguments unchanged and returns the raw Retrofit Response, leaving error handling to the caller.
 */
package mobi.ixtevan.raylibrary.features.delivery.data

import javax.inject.Inject

import mobi.ixtevan.raylibrary.features.delivery.api.DeliveriesResponse
import mobi.ixtevan.raylibrary.features.delivery.api.DeliveryService
import mobi.ixtevan.raylibrary.features.delivery.model.Delivery

import retrofit2.Response

class DeliveryDataSource @Inject constructor(
    private val service: DeliveryService
) {
    suspend fun getDeliveries(pageNumber: Int, isUpcoming: Int): Response<DeliveriesResponse> = service.getDeliveries(pageNumber, isUpcoming)
    suspend fun getDelivery(id: Int): Response<Delivery> = service.getDelivery(id)
}
