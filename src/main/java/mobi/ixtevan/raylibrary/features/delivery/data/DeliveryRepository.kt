/*
 * Wraps delivery data-source calls in BaseRepository's safeApiCall, turning each raw Retrofit
 * Response into a Result for either a page of deliveries or a single delivery. The lambda is
 * passed to safeApiCall rather than called directly, so the request runs inside it.
 */
package mobi.ixtevan.raylibrary.features.delivery.data

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.delivery.api.DeliveriesResponse
import mobi.ixtevan.raylibrary.features.delivery.model.Delivery
import mobi.ixtevan.raylibrary.utils.kotlin.intValue

class DeliveryRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val deliveryDataSource: DeliveryDataSource
) : BaseRepository(context) {

    /**
     * The Boolean is converted with intValue before reaching the data source, which takes an
     * Int flag.
     */
    suspend fun fetchDeliveries(pageNumber: Int, isUpcoming: Boolean): Result<DeliveriesResponse> {
        return safeApiCall {
            deliveryDataSource.getDeliveries(
                pageNumber,
                isUpcoming.intValue
            )
        }
    }

    /**
     * Uses the same safeApiCall wrapping as fetchDeliveries, for a single delivery looked up by
     * its id.
     */
    suspend fun fetchDelivery(id: Int): Result<Delivery> {
        return safeApiCall { deliveryDataSource.getDelivery(id) }
    }
}
