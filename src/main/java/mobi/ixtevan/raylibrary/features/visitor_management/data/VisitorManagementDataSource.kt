/*
 * Forwards every visitor-management request to the injected VisitorManagementService and returns
 * its Retrofit Response unchanged. Each method is a suspend call with no retry, mapping or error
 * handling here, so callers must check isSuccessful and the body themselves. The methods share no
 * state and need no call order; their only dependency is the service passed to the constructor.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.data

import javax.inject.Inject

import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.visitor_management.api.AddNewVehiclePost
import mobi.ixtevan.raylibrary.features.visitor_management.api.AddVisitPost
import mobi.ixtevan.raylibrary.features.visitor_management.api.AdminVisitsResponse
import mobi.ixtevan.raylibrary.features.visitor_management.api.CancelVisitPost
import mobi.ixtevan.raylibrary.features.visitor_management.api.GetAdminVisitPost
import mobi.ixtevan.raylibrary.features.visitor_management.api.UpdateVisitPost
import mobi.ixtevan.raylibrary.features.visitor_management.api.VisitCategoriesResponse
import mobi.ixtevan.raylibrary.features.visitor_management.api.VisitResponse
import mobi.ixtevan.raylibrary.features.visitor_management.api.VisitorManagementService
import mobi.ixtevan.raylibrary.features.visitor_management.api.VisitsResponseItems
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitSettingsItems
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

/**
 * The service comes through the injected constructor, and this class never builds or replaces it.
 */
class VisitorManagementDataSource @Inject constructor(private val service: VisitorManagementService) {

    suspend fun getVisits(userId: String, page: Int, valueSearch: String): Response<MetaBaseResponse<VisitsResponseItems>> =
        service.getVisits(userId,page,valueSearch)

    suspend fun getHistoryVisits(userId: String, page: Int, valueSearch: String): Response<MetaBaseResponse<VisitsResponseItems>> =
        service.getHistoryVisits(userId,page,valueSearch)

    /**
     * isPast is an integer flag, not a boolean, and is passed through by name with no check on its
     * value.
     */
    suspend fun getAdminVisits(isPast : Int, page: Int, valueSearch: String): Response<AdminVisitsResponse> =
        service.getAdminVisits(isPast = isPast ,page = page,valueSearch = valueSearch)

    suspend fun getAdminVisitById(adminVisitPost: GetAdminVisitPost): Response<VisitItem> =
        service.getAdminVisitById(adminVisitPost = adminVisitPost)

    suspend fun getAdminPendingVisits(page: Int, valueSearch: String): Response<AdminVisitsResponse> =
        service.getAdminPendingVisits(page = page,valueSearch = valueSearch)

    suspend fun getVisit(userId: String, visitId: Int): Response<MetaBaseResponse<VisitResponse>> =
        service.getVisit(userId, visitId)

    suspend fun getVisitorManagementSettings(userId: String): Response<MetaBaseResponse<VisitSettingsItems>> =
        service.getVisitorManagementSettings(userId)

    /**
     * The caller's pageNumber becomes the service's page argument; there is no bounds check, so
     * the server's paging rules apply.
     */
    suspend fun getVisitCategories(pageNumber: Int): Response<VisitCategoriesResponse> =
        service.getVisitCategories(page = pageNumber)

    /**
     * Returns the raw image bytes as a ResponseBody; as with any OkHttp body, the caller reads it
     * once and must close it.
     */
    suspend fun getVisitorIdPhoto(name: String): Response<ResponseBody> {
        return service.getVisitorIdPhoto(name)
    }

    /**
     * The parts arrive already encoded as request bodies; fileToUpload defaults to null, so a
     * visitor can be added without an ID photo and the null goes on to the service.
     */
    suspend fun addVisitor(
        domainId: RequestBody,
        userId: RequestBody,
        visitor: RequestBody,
        fileToUpload: MultipartBody.Part?=null
    ): Response<Visitor> {
        return service.addVisitor(domainId, userId, visitor, fileToUpload)
    }

    suspend fun addVehicle(addNewVehiclePost: AddNewVehiclePost): Response<Vehicle> {
        return service.addVehicle(addNewVehiclePost)
    }

    /**
     * Takes the same four parts as addVisitor, so a details update can also leave out the photo.
     */
    suspend fun updateVisitorDetails(
        domainId: RequestBody,
        userId: RequestBody,
        visitor: RequestBody,
        fileToUpload: MultipartBody.Part?=null
    ): Response<Visitor> {
        return service.updateVisitorDetails(domainId, userId, visitor, fileToUpload)
    }

    /**
     * The success payload is typed Any, so callers get no typed body to read.
     */
    suspend fun addVisit(addVisitPost: AddVisitPost): Response<MetaBaseResponse<Any>> =
        service.addVisit(addVisitPost)

    suspend fun cancelVisit(cancelVisitPost: CancelVisitPost): Response<VisitItem> =
        service.cancelVisit(cancelVisitPost)

    /**
     * Named updateVisit here but calls the service's updateVisitStatus.
     */
    suspend fun updateVisit(updateVisitPost: UpdateVisitPost): Response<Any> =
        service.updateVisitStatus(updateVisitPost = updateVisitPost)

}
