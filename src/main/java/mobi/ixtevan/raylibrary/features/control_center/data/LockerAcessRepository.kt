/*
 * Exposes the locker operations of LockerAccessDataSource. Each data-source call runs inside
 * BaseRepository.safeApiCall, and its Result is returned to the caller. Fetching, assigning and
 * releasing a locker return ExistingLockerResponse, while locking and unlocking return
 * SuccessLockerResponse.
 */
package mobi.ixtevan.raylibrary.features.control_center.data

import android.content.Context

import com.google.gson.JsonObject

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.control_center.api.ExistingLockerResponse
import mobi.ixtevan.raylibrary.features.control_center.api.SuccessLockerResponse

class LockerAcessRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val dataSource: LockerAccessDataSource,
) : BaseRepository(context) {

    suspend fun getLocker(): Result<ExistingLockerResponse> {
        return safeApiCall {
            dataSource.getLockers()
        }
    }

    /**
     * The area id goes to the data source as a plain argument; no JSON body is built for
     * assignment.
     */
    suspend fun assignLocker(areaId: Int): Result<ExistingLockerResponse> {
        return safeApiCall {
            dataSource.assignLocker(areaId)
        }
    }

    suspend fun lockLocker(lockerId: Int): Result<SuccessLockerResponse> {
        // Lock, unlock and release all send the same one-field body, {"id": lockerId}. It is built
        // before safeApiCall, so only the data-source call runs inside it.
        val post = JsonObject().apply {
            addProperty("id", lockerId)
        }
        return safeApiCall {
            dataSource.lockLocker(post)
        }
    }

    suspend fun unlockLocker(lockerId: Int): Result<SuccessLockerResponse> {
        val post = JsonObject().apply {
            addProperty("id", lockerId)
        }
        return safeApiCall {
            dataSource.unlockLocker(post)
        }
    }

    suspend fun releaseLocker(lockerId: Int): Result<ExistingLockerResponse> {
        val post = JsonObject().apply {
            addProperty("id", lockerId)
        }
        return safeApiCall {
            dataSource.release(post)
        }
    }
}
