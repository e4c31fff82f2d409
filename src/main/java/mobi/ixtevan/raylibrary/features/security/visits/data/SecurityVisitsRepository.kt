/*
 * Wraps each SecurityVisitsDataSource call in BaseRepository.safeApiCall, which takes the block's
 * Retrofit Response and yields a Result. fetchVisits reads the user id through S.prefs.getUserID()
 * before it calls the data source. uploadVehicleData builds the multipart image part and the JSON
 * vehicle body before safeApiCall, so only the network request runs inside it.
 */
package mobi.ixtevan.raylibrary.features.security.visits.data

import android.content.Context

import com.google.gson.Gson

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File

import javax.inject.Inject

import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.dynamic.api.response.MetaBaseResponse
import mobi.ixtevan.raylibrary.features.security.visits.api.SecurityVisitResponseItem
import mobi.ixtevan.raylibrary.features.security.visits.api.SecurityVisitsResponseItems
import mobi.ixtevan.raylibrary.features.visitor_management.model.Vehicle
import mobi.ixtevan.raylibrary.utils.S

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class SecurityVisitsRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val dataSource: SecurityVisitsDataSource,
    private val gson: Gson
) : BaseRepository(context) {

    suspend fun fetchVisits(
        pageNumber: Int = 1
    ): Result<SecurityVisitsResponseItems> = safeApiCall {
        val userID = S.prefs.getUserID()
        dataSource.getVisits(
            userId = userID,
            pageNumber = pageNumber
        )
    }

    suspend fun fetchVisitByCode(
        code: String
    ): Result<MetaBaseResponse<SecurityVisitResponseItem>> = safeApiCall {
        dataSource.getVisitByCode(
            code = code
        )
    }

    suspend fun checkInVisit(
        code: String,
        visitId: Int
    ): Result<MetaBaseResponse<Any>> = safeApiCall {
        dataSource.checkInVisit(
            code = code,
            visitId = visitId
        )
    }

    suspend fun checkOutVisit(
        code: String,
        visitId: Int
    ): Result<MetaBaseResponse<Any>> = safeApiCall {
        dataSource.checkOutVisit(
            code = code,
            visitId = visitId
        )
    }

    suspend fun uploadVehicleData(
        visitId: Int,
        vehicle: Vehicle?,
        imageFilePath: String?
    ): Result<Vehicle> {
        var filePart: MultipartBody.Part? = null
        // A null or empty path leaves filePart null, and null is passed down. Any other path
        // becomes a form part named "file" that carries the file's own name, so /tmp/car.jpg is
        // sent as car.jpg.
        if (!imageFilePath.isNullOrEmpty()) {
            val file = File(imageFilePath)
            val requestFile = file.asRequestBody(MultipartBody.FORM)
            filePart = MultipartBody.Part.createFormData("file", file.name, requestFile)
        }

        // A null media type sends the JSON with no Content-Type of its own; the vehicle part
        // carries no declared type. Without a vehicle, only the file goes.
        val vehicleRequestBody = vehicle?.let { gson.toJson(it).toRequestBody(null) }

        // The file body built by asRequestBody is read only when OkHttp writes the request, so an
        // unreadable path fails during this call, not when filePart is built.
        return safeApiCall {
            dataSource.postVehicleData(
                visitId = visitId,
                vehicle = vehicleRequestBody,
                fileToUpload = filePart
            )
        }
    }
}
