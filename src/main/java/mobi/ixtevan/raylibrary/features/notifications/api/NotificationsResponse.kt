/*
 * Holds one page of notifications. getItemsList throws if items was never assigned, since it is
 * lateinit.
 */
package mobi.ixtevan.raylibrary.features.notifications.api

import mobi.ixtevan.raylibrary.common.pagination.PaginationResponse
import mobi.ixtevan.raylibrary.features.notifications.model.Notification

class NotificationsResponse : PaginationResponse() {
    lateinit var items: List<Notification>
    override fun getItemsList(): List<Notification> = items
}
