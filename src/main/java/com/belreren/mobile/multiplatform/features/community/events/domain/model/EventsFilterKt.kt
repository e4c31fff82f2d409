@file:JvmName("EventsFilterKt")

package com.belreren.mobile.multiplatform.features.community.events.domain.model

import com.belreren.mobile.multiplatform.features.community.shared.domain.model.CommunityCategory

/**
 * A category whose id equals a sentinel id maps to that special filter. Any other id becomes a
 * plain Category filter.
 */
fun CommunityCategory.toEventFilter() = when (id) {
    EventsFilter.MyEvents.id -> EventsFilter.MyEvents
    EventsFilter.OldEvents.id -> EventsFilter.OldEvents
    else -> EventsFilter.Category(id)
}
