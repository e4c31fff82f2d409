package com.belreren.mobile.multiplatform.features.community.events.domain.model

/**
 * The sentinel ids "-1" and "-2" must not collide with real category ids.
 */
sealed class EventsFilter(open val id: String) {
    data class Category(override val id: String) : EventsFilter(id)
    data object MyEvents : EventsFilter("-1")
    data object OldEvents : EventsFilter("-2")
}
