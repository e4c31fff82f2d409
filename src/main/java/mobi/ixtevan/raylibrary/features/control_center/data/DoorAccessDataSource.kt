/*
 * Thin pass-through layer that forwards every door, Wi-Fi, payment and car call unchanged to the
 * injected DoorAccessService and returns whatever that suspend call returns.
 */
package mobi.ixtevan.raylibrary.features.control_center.data

import com.google.gson.JsonObject
import javax.inject.Inject
import mobi.ixtevan.raylibrary.features.control_center.api.DoorAccessService

class DoorAccessDataSource @Inject constructor(
    private val service: DoorAccessService,
) {
    suspend fun postOpenDoor(post: JsonObject) = service.postOpenDoor(post)
    suspend fun postAccessCode() = service.postAccessCode()
    suspend fun grantWifi() = service.grantWifi()
    suspend fun getPayments(orderID: String) = service.getPayments(orderID)
    suspend fun checkCarStatus() = service.checkCarStatus()
    /**
     * A body is always sent: with a null id it is an empty JSON object, and only a non-null id
     * adds subscription_id.
     */
    suspend fun dropOffCar(id:String? = null) = service.dropOffCar(JsonObject().also {
        if (id != null){
            it.addProperty("subscription_id", id)
        }

    })

    suspend fun requestCar() = service.requestCar()
    suspend fun handOverCar() = service.handOverCar()
}
