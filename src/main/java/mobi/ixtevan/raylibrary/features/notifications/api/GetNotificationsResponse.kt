/*
 * Holds one page of notifications from the server, with total count and paging position.
 */
package mobi.ixtevan.raylibrary.features.notifications.api

import mobi.ixtevan.raylibrary.features.notifications.model.Notification

data class GetNotificationsResponse (
    val items: List<Notification>,
    val total: Int,
    val currentPage: Int,
    val lastPage: Int,
    val hasMore: Boolean
)
