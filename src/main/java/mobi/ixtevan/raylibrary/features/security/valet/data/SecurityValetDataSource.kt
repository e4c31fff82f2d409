/*
 * Forwards valet requests unchanged to the injected SecurityValetService and returns its raw
 * Retrofit Response, so the HTTP status and body reach the caller as they came;
 * SecurityValetRepository wraps these calls.
 */
package mobi.ixtevan.raylibrary.features.security.valet.data

import javax.inject.Inject

import mobi.ixtevan.raylibrary.features.security.valet.api.SecurityValetResponse
import mobi.ixtevan.raylibrary.features.security.valet.api.SecurityValetService
import mobi.ixtevan.raylibrary.features.security.valet.api.SecurityValetVehiclePost

import retrofit2.Response

class SecurityValetDataSource @Inject constructor(private val service: SecurityValetService) {

    suspend fun getValet(pageNumber: Int, valetStatus: Int?): Response<SecurityValetResponse> {
        return service.getValet(page = pageNumber, valetStatus = valetStatus)
    }

    suspend fun editValetVehicle(
        securityValetVehiclePost: SecurityValetVehiclePost
    ): Response<Any> {
        // The body type is Any, so callers get the status and success flag but no typed payload.
        return service.postVehicleStatus(vehiclePost = securityValetVehiclePost)
    }

}
