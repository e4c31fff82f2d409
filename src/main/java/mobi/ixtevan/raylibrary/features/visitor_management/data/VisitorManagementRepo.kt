/*
 * Runs each visitor-management request through safeApiCall from BaseRepository, so callers get a
 * Result instead of the data source's raw response. Most methods pass their arguments straight to
 * the data source. The search-based fetches first turn a null search value into an empty string.
 * fetchVisit, postVisitor and updateVisitor read the signed-in user's id from S.prefs themselves.
 * The two visitor methods also read the active domain id and build multipart form parts, including
 * an optional photo file. No state is kept between calls apart from the injected context and data
 * source.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.data

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.visitor_management.api.AddNewVehiclePost
import mobi.ixtevan.raylibrary.features.visitor_management.api.AddVisitPost
import mobi.ixtevan.raylibrary.features.visitor_management.api.AdminVisitsResponse
import mobi.ixtevan.raylibrary.features.visitor_management.api.CancelVisitPost
import mobi.ixtevan.raylibrary.features.visitor_management.api.GetAdminVisitPost
import mobi.ixtevan.raylibrary.features.visitor_management.api.UpdateVisitPost
import mobi.ixtevan.raylibrary.features.visitor_management.api.VisitResponse
import mobi.ixtevan.raylibrary.features.visitor_management.api.VisitsResponseItems
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitSettingsItems
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor
import mobi.ixtevan.raylibrary.utils.S
import okhttp3.MultipartBody
import okhttp3.MultipartBody.Companion.FORM
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Hilt supplies the application context, which goes to BaseRepository, and the data source that
 * every method calls; nothing here caches results.
 */
class VisitorManagementRepo @Inject constructor(
    @ApplicationContext val context: Context, private val visitorManagementDataSource: VisitorManagementDataSource
) : BaseRepository(context) {
    /**
     * Get all visits in a page
     * @param page pageNumber
     *
     */
    suspend fun fetchVisits(
        userId: String,
        page: Int,
        valueSearch: String? = null,
    ): Result<MetaBaseResponse<VisitsResponseItems>> = safeApiCall { visitorManagementDataSource.getVisits(userId,page, valueSearch.orEmpty()) }



    /**
     * Same shape as fetchVisits but calls getHistoryVisits; a null valueSearch is sent as an empty
     * string, so the data source never receives null.
     */
    suspend fun fetchHistoryVisits(
        userId: String,
        page: Int,
        valueSearch: String? = null,
    ): Result<MetaBaseResponse<VisitsResponseItems>> = safeApiCall { visitorManagementDataSource.getHistoryVisits(userId,page, valueSearch.orEmpty()) }

    /**
     * Get all adminVisits in a page
     * @param isPast status of the visits
     * @param page pageNumber
     *
     */
    suspend fun fetchAdminVisits(
        isPast: Int,
        page: Int,
        valueSearch: String? = null,
    ): Result<AdminVisitsResponse> = safeApiCall {
        // The isPast flag is passed through as an Int without checking; which values are valid is
        // decided by the data source.
        visitorManagementDataSource.getAdminVisits(
            isPast,
            page,
            valueSearch.orEmpty()
        )
    }

    /**
     * No return type is declared, so the Result type here follows whatever getAdminVisitById
     * returns.
     */
    suspend fun fetchAdminVisitById(adminVisitPost: GetAdminVisitPost) = safeApiCall {
        visitorManagementDataSource.getAdminVisitById(
            adminVisitPost
        )
    }

    /**
     * Unlike fetchAdminVisits, this takes no status flag; the data source call alone picks the
     * pending set.
     */
    suspend fun fetchAdminPendingVisits(
        page: Int,
        valueSearch: String? = null,
    ): Result<AdminVisitsResponse> = safeApiCall {
        visitorManagementDataSource.getAdminPendingVisits(
            page,
            valueSearch.orEmpty()
        )
    }

    suspend fun fetchVisit(visitId: Int): Result<MetaBaseResponse<VisitResponse>> {
        // The id is read before safeApiCall runs, so anything thrown while reading the stored
        // profile happens outside that wrapper.
        val userId = S.prefs.getUserProfile().id.toString()
        return safeApiCall {
            visitorManagementDataSource.getVisit(
                userId,
                visitId,
            )
        }
    }

    suspend fun fetchVisitorManagementSettings(
        userId: String
    ): Result<MetaBaseResponse<VisitSettingsItems>> = safeApiCall {
        visitorManagementDataSource.getVisitorManagementSettings(
            userId
        )
    }




    /**
     * The return type is inferred from getVisitCategories, as with fetchVisitorIdPhoto below.
     */
    suspend fun fetchVisitCategories(pageNumber: Int) = safeApiCall {
        visitorManagementDataSource.getVisitCategories(pageNumber)
    }

    suspend fun fetchVisitorIdPhoto(name: String) = safeApiCall {
        visitorManagementDataSource.getVisitorIdPhoto(name)
    }

    suspend fun postVisitor(
        filePath: String? = null, visitor: RequestBody
    ): Result<Visitor> {
        // The multipart request carries the signed-in user's id as a form field.
        val userId = S.prefs.getUserProfile().id.toString().toRequestBody(FORM)
        // The active domain id is sent as its own form text part next to the user id.
        val domainId = DomainManager.getActiveDomainId().toRequestBody(FORM)
        // A null or empty filePath leaves fileToUpload null, and the request is sent without a
        // photo part. Otherwise the file at that path is attached under "id_photo" with its own
        // file name. The file is not checked for existence here; OkHttp reads it only when the
        // request body is written.
        val fileToUpload = filePath?.let { imagePath ->
            imagePath.takeIf { it.isNotEmpty() }?.let { file ->
                File(file).let { imageFile ->
                    val requestBody = imageFile.asRequestBody(FORM)
                    MultipartBody.Part.createFormData(
                        "id_photo",
                        imageFile.name,
                        requestBody
                    )
                }
            }
        }
        // The form parts are built before this call, so only the data source request runs inside
        // safeApiCall.
        return safeApiCall {
            visitorManagementDataSource.addVisitor(
                domainId = domainId,
                userId = userId,
                visitor = visitor,
                fileToUpload = fileToUpload
            )

        }
    }


    suspend fun updateVisitor(
        filePath: String? = null, visitor: RequestBody
    ): Result<Visitor> {
        // The user id goes in the user_id part, the same as in postVisitor, and is sent as plain
        // form text.
        val userId = S.prefs.getUserProfile().id.toString().toRequestBody(FORM)
        val domainId = DomainManager.getActiveDomainId().toRequestBody(FORM)
        // This is the same photo handling as postVisitor, written as a single chain: a null or
        // empty path means no photo part is sent.
        val fileToUpload =
            filePath?.takeIf { it.isNotEmpty() }?.let { file ->
                File(file).let { imageFile ->
                    val requestBody = imageFile.asRequestBody(FORM)
                    MultipartBody.Part.createFormData(
                        "id_photo",
                        imageFile.name,
                        requestBody
                    )
                }
            }
        return safeApiCall {
            visitorManagementDataSource.updateVisitorDetails(
                domainId = domainId,
                userId = userId,
                visitor = visitor,
                fileToUpload = fileToUpload)
        }
    }


    /**
     * The AddVisitPost is forwarded unchanged; the Result type is inferred from addVisit.
     */
    suspend fun postVisit(addVisitPost: AddVisitPost) = safeApiCall {
        visitorManagementDataSource.addVisit(addVisitPost)
    }

    /**
     * The Vehicle result comes straight from the data source's addVehicle response.
     */
    suspend fun postVehicle(
        addNewVehiclePost: AddNewVehiclePost
    ): Result<Vehicle> =
        safeApiCall { visitorManagementDataSource.addVehicle(addNewVehiclePost) }




    /**
     * Forwards to the data source's cancelVisit with the CancelVisitPost unchanged.
     */
    suspend fun deleteVisit(cancelVisitPost: CancelVisitPost) = safeApiCall {
        visitorManagementDataSource.cancelVisit(cancelVisitPost)
    }

    /**
     * Forwards the UpdateVisitPost unchanged; any change to the visit's fields must already be in
     * that object.
     */
    suspend fun updateVisit(updateVisitPost: UpdateVisitPost) = safeApiCall {
        visitorManagementDataSource.updateVisit(updateVisitPost)
    }
}
