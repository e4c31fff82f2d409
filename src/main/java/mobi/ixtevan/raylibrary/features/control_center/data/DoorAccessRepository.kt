/*
 * Wraps each DoorAccessDataSource call in safeApiCall from BaseRepository, so callers get a Result
 * instead of a raw service response. Only the beacon door-open request does work of its own: it
 * turns a RayBeacon's region identifiers and distance into a JSON body before making the call.
 */
package mobi.ixtevan.raylibrary.features.control_center.data

import android.content.Context
import com.google.gson.JsonObject
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.`object`.RayBeacon

class DoorAccessRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val dataSource: DoorAccessDataSource,
) : BaseRepository(context) {

    suspend fun postOpenBeacon(beacon: RayBeacon): Result<MetaBaseResponse<JsonObject>> {

        // The body is built before safeApiCall runs, so an exception thrown while building it
        // reaches the caller directly instead of being wrapped in a Result.
        val obj = JsonObject().apply {
           try {
               addProperty("uuid", beacon.region.id1.toUuid().toString())
           }catch (e : UnsupportedOperationException){
               // identifier is not a UUID; the body is sent without it
           }

            addProperty("major", beacon.region.id2.toInt())
            addProperty("minor", beacon.region.id3.toInt())
            addProperty("at_distance", beacon.distance)
        }
        return safeApiCall {
            dataSource.postOpenDoor(obj)
        }
    }


    suspend fun postAccessCode() = safeApiCall {
        dataSource.postAccessCode()
    }


    suspend fun grantWifi() = safeApiCall {
        dataSource.grantWifi()
    }


    suspend fun getPayment(orderId: String) = safeApiCall {
        dataSource.getPayments(orderId)
    }

    suspend fun checkCarStatus() = safeApiCall {
        dataSource.checkCarStatus()
    }
    /**
     * A null id is passed through as is, and the data source then sends an empty JSON body.
     */
    suspend fun dropOffCar(id: String?= null) = safeApiCall {
        dataSource.dropOffCar(id)
    }
    suspend fun requestCar() = safeApiCall {
        dataSource.requestCar()
    }
    suspend fun handOverCar() = safeApiCall {
        dataSource.handOverCar()
    }

}
