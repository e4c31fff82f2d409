/*
 * Forwards notification calls to the injected NotificationsService and returns its raw Retrofit
 * Response, leaving error handling to callers. Most methods pass their arguments straight through.
 * postNotificationAction also builds a JSON request body and an absolute URL from the main server
 * address and a path given by the caller.
 */
package mobi.ixtevan.raylibrary.features.notifications.data

import javax.inject.Inject

import mobi.ixtevan.raylibrary.features.notifications.api.MarkAsReadPost
import mobi.ixtevan.raylibrary.features.notifications.api.MarkNotificationsAsReadResponse
import mobi.ixtevan.raylibrary.features.notifications.api.NotificationsResponse
import mobi.ixtevan.raylibrary.features.notifications.api.NotificationsService
import mobi.ixtevan.raylibrary.utils.RayUrlServer

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Response

class NotificationsDataSource @Inject constructor(
    private val service : NotificationsService
){
    suspend fun rate(notificationId:Long,startCount:Int): Response<Any>{
        return service.rate(notificationId,startCount)
    }
    suspend fun getNotifications(pageNumber: Int,role:String) : Response<NotificationsResponse>{
        return service.getNotifications(pageNumber,role)
    }
    suspend fun markAsRead(markAsReadPost: MarkAsReadPost): Response<MarkNotificationsAsReadResponse> {
         return service.markNotificationsRead(markAsReadPost)
    }

    suspend fun postNotificationAction(
        id: Long,
        path: String,
        payload: String
    ): Response<Any> {
        val mediaType = "application/json; charset=utf-8".toMediaType()
        // payload is sent as the body exactly as given, so it must already be JSON text; nothing
        // is serialized here.
        val body = payload.toRequestBody(mediaType)

        // Construimos la URL completa dinámicamente.
        val fullUrl = "${RayUrlServer.getMainUrlRaw()}/$path"

        // For example, path "notifications/accept" is appended after the main URL and one slash. A
        // path that begins with a slash would give a double slash.
        return service.postNotificationAction(fullUrl, id, body)
    }
}
