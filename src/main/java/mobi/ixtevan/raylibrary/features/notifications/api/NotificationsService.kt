package mobi.ixtevan.raylibrary.features.notifications.api

import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface NotificationsService {

    /**
     * Asks for one page of up to perPage notifications.
     */
    @GET("v1/Notifications/GetNotifications")
    fun getNotifications(@Query("per_page") perPage: Int): Single<GetNotificationsResponse>

    /**
     * The query flag marks every notification read, not a chosen set.
     */
    @POST("v1/Notifications/MarkAsRead?all_notifications=1")
    fun markNotificationsRead(): Single<MarkNotificationsAsReadResponse>

    /** One page of the notifications addressed to the user in that role. */
    @GET("v1/Notifications/GetNotifications")
    suspend fun getNotifications(@Query("page") page: Int, @Query("role") role: String): Response<NotificationsResponse>

    /** Marks the given notifications, or all of them, read. */
    @POST("v1/Notifications/MarkAsRead")
    suspend fun markNotificationsRead(@Body markAsReadPost: MarkAsReadPost): Response<MarkNotificationsAsReadResponse>

    /** Sends the stars the user gave for what the notification asked to rate. */
    @POST("v1/Notifications/Rate")
    suspend fun rate(@Query("notification_id") notificationId: Long, @Query("star_count") starCount: Int): Response<Any>

    /** Sends one of the notification's actions to the address the action names. */
    @POST
    suspend fun postNotificationAction(@Url url: String, @Query("notification_id") id: Long, @Body body: RequestBody): Response<Any>
}
