/*
 * Turns community categories into event filters. The reserved ids "-1" and "-2" become MyEvents
 * and OldEvents, and every other id becomes a Category filter.
 */
@file:JvmName("EventsFilterKt")

package com.belreren.mobile.multiplatform.features.community.events.domain.model

import com.belreren.mobile.multiplatform.features.community.shared.domain.model.CommunityCategory

/**
 * For example, a category with id "-1" yields MyEvents, while id "7" yields Category("7").
 */
fun CommunityCategory.toEventFilter() = when (id) {
    EventsFilter.MyEvents.id -> EventsFilter.MyEvents
    EventsFilter.OldEvents.id -> EventsFilter.OldEvents
    else -> EventsFilter.Category(id)
}

sealed class EventsFilter(open val id: String) {
    data class Category(override val id: String) : EventsFilter(id)
    data object MyEvents : EventsFilter("-1")
    data object OldEvents : EventsFilter("-2")
}
