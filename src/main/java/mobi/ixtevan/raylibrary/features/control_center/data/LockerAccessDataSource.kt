/*
 * Forwards locker listing, assignment by area id, locking, unlocking and release straight to
 * LockerAccessService; the JsonObject bodies for lock, unlock and release come from callers and
 * are passed on as given.
 */
package mobi.ixtevan.raylibrary.features.control_center.data

import com.google.gson.JsonObject
import javax.inject.Inject
import mobi.ixtevan.raylibrary.features.control_center.api.LockerAccessService

class LockerAccessDataSource @Inject constructor(
    private val service: LockerAccessService,
) {
    suspend fun getLockers() =
        service.getLock()

    suspend fun assignLocker(areaId: Int) = service.assignLocker(areaId)

    suspend fun lockLocker(post: JsonObject) = service.lockLocker(post)

    suspend fun unlockLocker(post: JsonObject) = service.unlockLocker(post)

    suspend fun release(post: JsonObject) = service.release(post)
}
