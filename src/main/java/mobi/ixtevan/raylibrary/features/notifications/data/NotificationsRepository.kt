/*
 * Gives callers notification operations as Result values by wrapping each NotificationsDataSource
 * call in safeApiCall from BaseRepository. Each method passes its arguments on unchanged and lets
 * safeApiCall turn the Retrofit Response into a Result. The class keeps no state beyond its two
 * constructor dependencies, and the application context is handed up to BaseRepository.
 */
package mobi.ixtevan.raylibrary.features.notifications.data

import android.content.Context

import com.google.gson.Gson

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.notifications.api.MarkAsReadPost
import mobi.ixtevan.raylibrary.features.notifications.api.MarkNotificationsAsReadResponse
import mobi.ixtevan.raylibrary.features.notifications.api.NotificationsResponse

class NotificationsRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val dataSource: NotificationsDataSource
) : BaseRepository(context) {

    interface GsonEntryPoint {
        fun gsonEntryPoint(): Gson
    }

    /**
     * starCount is passed on unchanged as the data source's startCount parameter.
     */
    suspend fun rate(
        notificationId: Long,
        starCount: Int
    ): Result<Any> {
        return safeApiCall {
            dataSource.rate(
                notificationId,
                starCount
            )
        }
    }

    suspend fun getNotifications(
        pageNumber: Int,
        role: String
    ): Result<NotificationsResponse> {
        return safeApiCall {
            dataSource.getNotifications(
                pageNumber,
                role
            )
        }
    }

    /**
     * A request may carry ids, allNotifications, both or neither. This layer does not check which
     * one is set.
     */
    suspend fun markAsRead(markAsReadPost: MarkAsReadPost): Result<MarkNotificationsAsReadResponse> {
        return safeApiCall {
            dataSource.markAsRead(markAsReadPost)
        }
    }

    /**
     * path and payload are not checked here; NotificationsDataSource builds the URL and JSON body
     * from them.
     */
    suspend fun postNotificationAction(
        id: Long,
        path: String,
        payload: String
    ): Result<Any> {
        return safeApiCall {
            dataSource.postNotificationAction(id, path, payload)
        }
    }
}
