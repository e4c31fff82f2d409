package mobi.ixtevan.raylibrary.features.notifications.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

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
}
