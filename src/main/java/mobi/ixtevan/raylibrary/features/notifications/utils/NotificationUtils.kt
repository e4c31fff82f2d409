/*
 * Links server notifications to app features. It resolves a notification's Feature from the active
 * domain, turns a feature name plus JSON params into the screen to open, converts FCM data
 * messages into stored Notification objects and system notifications, and toggles the dot on the
 * notifications tab. openNotification reads params with Gson, and getModelId reads them with
 * org.json; both look for model_id. handleFcmNotification reaches the repository through a Hilt
 * entry point because this object is not injected.
 */
package mobi.ixtevan.raylibrary.features.notifications.utils

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.activity.DuesDetailsActivity
import mobi.ixtevan.raylibrary.activity.EventDetailsActivity
import mobi.ixtevan.raylibrary.activity.MainActivity
import mobi.ixtevan.raylibrary.activity.MeetingRoomProfileActivity
import mobi.ixtevan.raylibrary.activity.food_delivery.OrderStatusActivity
import mobi.ixtevan.raylibrary.activity.news.NewsDetailActivity
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.features.comments.ui.CommentsActivity
import mobi.ixtevan.raylibrary.features.coworking.ui.mybookings.details.MyBookingDetailsFragment
import mobi.ixtevan.raylibrary.features.invoices.ui.details.InvoiceDetailsFragment
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementActivity
import mobi.ixtevan.raylibrary.features.notifications.model.Notification
import mobi.ixtevan.raylibrary.features.notifications.model.NotificationsRepository
import mobi.ixtevan.raylibrary.features.recents.ui.userposts.UserPostsFragment
import mobi.ixtevan.raylibrary.features.visitor_management.visit_management.VisitsManagementFragment
import mobi.ixtevan.raylibrary.notifications_management.system_notifications.RayNotificationManager
import mobi.ixtevan.raylibrary.`object`.Feature
import okhttp3.internal.toLongOrDefault
import org.json.JSONObject

object NotificationUtils {

    const val UNREAD_NOTIFICATIONS_COUNT: String = "UNREAD_NOTIFICATIONS_COUNT"

    /**
     * The feature id takes precedence over the name; the id is turned into a string for
     * getFeatureByID. The result is null when both are absent or the active domain has no match.
     */
    fun getFeatureForNotification(notification: Notification): Feature? {
        return if (notification.featureId != null)
            DomainManager.getActiveDomain().getFeatureByID(notification.featureId.toString())
        else
            if (notification.featureName != null)
                // The !! is needed because featureName is a mutable property, so Kotlin cannot
                // smart-cast it after the null check.
                DomainManager.getActiveDomain().getFeatureByName(notification.featureName!!)
            else null
    }

    /**
     * Does nothing when context is null or when jsonParams or featureName is null or empty.
     * Feature names without a case below are also ignored.
     */
    @JvmStatic
    fun openNotification(context: Context?, featureName: String?, jsonParams: String?) {
        context?.let {
            if (!jsonParams.isNullOrEmpty()) {
                if (!featureName.isNullOrEmpty()) {
                    // In an untyped map, Gson reads JSON numbers as Double, so {"model_id": 42}
                    // yields 42.0, which getIdFromParam turns into 42.
                    val hashMap = Gson().fromJson<HashMap<String, Any>>(
                        jsonParams,
                        object : TypeToken<HashMap<String?, Any?>?>() {
                        }.type
                    )
                    val id: Int? = getIdFromParam(hashMap["model_id"])
                    // Without a usable model_id, only meter_reading acts: it smooth-scrolls the
                    // main pager to that tab, and nothing happens if the pager does not exist yet.
                    if (id == null) {
                        when (featureName) {
                            "meter_reading" -> {
                                MainActivity.viewPager
                                    ?.setCurrentItem(
                                        BottomTabsHandler.get()
                                            .getFeatureIndex("meter_reading"),
                                        true
                                    )
                            }
                        }
                    } else {
                        when (featureName) {
                            "room_booking" -> {
                                MeetingRoomProfileActivity.openBooking(context, id)
                            }

                            "food_delivery_2" -> {
                                OrderStatusActivity.openOrderStatus(context, id)
                            }

                            "events" -> {
                                EventDetailsActivity.openEvent(context, id)
                            }

                            "coworking" -> {
                                MyBookingDetailsFragment.openBooking(context, id)
                            }

                            "profiles" -> {
                                // The id is passed to the profile posts screen as a string, with
                                // the two other arguments left empty.
                                FragmentContainerActivity.openFragment(
                                    context,
                                    UserPostsFragment.newInstance(id.toString(), "", "")
                                )
                            }

                            "dues" -> {
                                DuesDetailsActivity.openDue(context, id)
                            }

                            "feed" -> {
                                // Feed and discussion comments also read thread_comment_id and
                                // parent_id; either may be null when absent or unparseable.
                                val threadCommentId: Int? =
                                    getIdFromParam(hashMap["thread_comment_id"])
                                val parentId: Int? = getIdFromParam(hashMap["parent_id"])
                                CommentsActivity.openFeedComment(context, id, threadCommentId, parentId)
                            }

                            "news" -> {
                                NewsDetailActivity.openNewsItem(context,id)
                            }
                            "discussions" -> {
                                val threadCommentId: Int? =
                                    getIdFromParam(hashMap["thread_comment_id"])
                                val parentId: Int? = getIdFromParam(hashMap["parent_id"])
                                CommentsActivity.openDiscussionComment(context, id, threadCommentId, parentId)
                            }

                            "lease_management" -> {
                                LeaseManagementActivity.openLease(context, id)
                            }

                            "visit_management" -> {
                                // This case opens the visits list and does not use the id, though
                                // it still needs a valid model_id to get here.
                                FragmentContainerActivity.openFragment(
                                    context,
                                    VisitsManagementFragment()
                                )
                            }

                            "invoice" -> {
                                FragmentContainerActivity.openFragment(
                                    context,
                                    InvoiceDetailsFragment.newInstance(id)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns -1 for null params or a missing key. JSONObject throws JSONException when params is
     * not a JSON object. getInt accepts numbers and numeric strings, so "42" gives 42 and 42.9
     * gives 42.
     */
    fun getModelId(params: String?): Int {
        if(params == null) return -1
        val obj = JSONObject(params)
        if(obj.has("model_id"))
            return obj.getInt("model_id")
        return -1
    }

    /**
     * Skips messages without a non-empty id. toLong throws on a non-numeric id. An unparseable
     * feature_id becomes null, so the feature lookup falls back to feature_key. A non-numeric
     * created_at becomes 0, and an absent one leaves the Notification's own value.
     */
    @JvmStatic
    fun handleFcmNotification(data: Map<String, String>) {
        val id: String? = data["id"]
        if (!id.isNullOrEmpty()) {
            val notification = Notification(id.toLong())
            notification.featureId = data["feature_id"]?.toIntOrNull()
            notification.featureName = data["feature_key"]
            notification.title = data["title"]
            notification.message = data["body"]
            notification.params = data["params"]
            data["created_at"]?.let {
                notification.createdAt = it.toLongOrDefault(0)
            }

            // The notification is stored before any system notification is posted, whichever tab
            // is showing.
            EntryPointAccessors.fromApplication(
                App.mContext,
                NotificationsRepositoryEntryPoint::class.java
            ).notificationsRepository().updateNotification(notification)

            // The system notification and tab dot appear only when the pager does not exist yet or
            // is not on the notifications tab; when the user is already there, the message is only
            // stored.
            if (MainActivity.viewPager == null || MainActivity.viewPager.currentItem != BottomTabsHandler.get().getFeatureIndex("notifications")) {
                val title: String? = if (!notification.title.isNullOrEmpty()) notification.title
                else {
                    val feature = getFeatureForNotification(notification)
                    // The fallback title here is a literal "Broadcast", while NotificationView
                    // uses the string resource.
                    feature?.displayName ?: "Broadcast"
                }
                RayNotificationManager.sendNotification(title, notification.message, notification)
                showDotForNotificationsTab()
            }
        }
    }

    /**
     * Installed in SingletonComponent, so the repository comes from the application-wide graph,
     * reached through App.mContext.
     */
    @dagger.hilt.EntryPoint
    @InstallIn(SingletonComponent::class)
    interface NotificationsRepositoryEntryPoint {
        fun notificationsRepository(): NotificationsRepository
    }

    /**
     * Both dot helpers look up the notifications tab index from BottomTabsHandler and differ only
     * in the visibility flag.
     */
    @JvmStatic
    fun showDotForNotificationsTab() {
        MainActivity.toggleNotificationDotVisibility(BottomTabsHandler.get().getFeatureIndex("notifications"), true)
    }

    @JvmStatic
    fun hideDotForNotificationsTab() {
        MainActivity.toggleNotificationDotVisibility(BottomTabsHandler.get().getFeatureIndex("notifications"), false)
    }

    /**
     * Converts a Gson-parsed value to Int. "12" becomes 12, while "12.0" makes toInt throw, which
     * the catch turns into null. 42.0 gives 42 and 3.7 truncates to 3. Other types, such as Long
     * or Boolean, give null.
     */
    private fun getIdFromParam(param: Any?): Int? {
        return try {
            if (param != null) {
                when (param) {
                    is String -> param.toInt()
                    is Float -> param.toInt()
                    is Double -> param.toInt()
                    is Int -> param
                    else -> {
                        null
                    }
                }

            } else {
                null
            }
        } catch (ignored: Exception) {
            null
        }
    }
}
