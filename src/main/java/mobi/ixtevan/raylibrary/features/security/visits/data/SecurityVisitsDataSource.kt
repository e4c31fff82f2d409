/*
 * Thin layer over SecurityVisitsService: every suspend method calls the service method of the same
 * name and returns its Retrofit Response as it is, with no mapping or error handling here.
 * SecurityVisitsRepository makes these calls inside safeApiCall.
 */
package mobi.ixtevan.raylibrary.features.security.visits.data

import javax.inject.Inject

import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.security.visits.api.SecurityVisitResponseItem
import mobi.ixtevan.raylibrary.features.security.visits.api.SecurityVisitsResponseItems
import mobi.ixtevan.raylibrary.features.security.visits.api.SecurityVisitsService
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response

class SecurityVisitsDataSource @Inject constructor(
    private val service: SecurityVisitsService
) {
    // userId is accepted but not forwarded; the service uses its own default
    suspend fun getVisits(
        userId: String,
        pageNumber: Int = 1
    ): Response<SecurityVisitsResponseItems> = service.getVisits(
        page = pageNumber
    )

    suspend fun getVisitByCode(
        code: String
    ): Response<MetaBaseResponse<SecurityVisitResponseItem>> = service.getVisitByCode(
        code = code
    )

    /**
     * Check-in and check-out take the same pair, the visit code and its numeric id, and leave the
     * payload type as Any.
     */
    suspend fun checkInVisit(
        code: String,
        visitId: Int
    ): Response<MetaBaseResponse<Any>> = service.checkInVisit(
        code = code,
        visitId = visitId
    )

    suspend fun checkOutVisit(
        code: String,
        visitId: Int
    ): Response<MetaBaseResponse<Any>> = service.checkOutVisit(
        code = code,
        visitId = visitId
    )

    /**
     * Both parts default to null, so a caller can pass only the vehicle JSON, only the image, or
     * neither; visitId is the one required argument.
     */
    suspend fun postVehicleData(
        visitId: Int,
        vehicle: RequestBody? = null,
        fileToUpload: MultipartBody.Part? = null
    ): Response<Vehicle> = service.postVehicleData(
        visitId = visitId,
        vehicle = vehicle,
        fileToUpload = fileToUpload
    )
}
