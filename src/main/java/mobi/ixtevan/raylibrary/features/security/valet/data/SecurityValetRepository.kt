/*
 * Gives the valet screens a page of valet entries and a way to change a vehicle's valet status,
 * both returned as Result values. Each method runs its data source call inside BaseRepository's
 * safeApiCall, which takes the Response from the lambda and returns a Result. The application
 * Context is passed to BaseRepository.
 */
package mobi.ixtevan.raylibrary.features.security.valet.data

import android.content.Context

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.security.valet.api.SecurityValetResponse
import mobi.ixtevan.raylibrary.features.security.valet.api.SecurityValetVehiclePost
import mobi.ixtevan.raylibrary.features.visitor_management.model.VehicleStatus

class SecurityValetRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val dataSource: SecurityValetDataSource
) :
    BaseRepository(context) {

    /**
     * valetStatus defaults to null, and a null is forwarded to the service as it is.
     */
    suspend fun fetchValet(pageNumber: Int, valetStatus: Int? = null): Result<SecurityValetResponse> {
        return safeApiCall {
            dataSource.getValet(pageNumber, valetStatus = valetStatus)
        }
    }

    suspend fun editVehicle(vehicleId: String, nextVehicleStatus: VehicleStatus, visitId: Int? = null): Result<Any> {
        return safeApiCall {
            // The post is built inside the safeApiCall block, so it runs within that wrapped call.
            // The status is sent as VehicleStatus.value, and visitId stays null unless the caller
            // supplies one.
            val securityValetVehiclePost = SecurityValetVehiclePost(vehicleId, valetStatus = nextVehicleStatus.value, visitId = visitId)
            dataSource.editValetVehicle(securityValetVehiclePost)
        }
    }

}
