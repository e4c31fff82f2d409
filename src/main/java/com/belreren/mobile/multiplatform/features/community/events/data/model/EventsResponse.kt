/*
 * Wraps the list of event DTOs sent as a single serializable response body.
 */
package com.belreren.mobile.multiplatform.features.community.events.data.model

import kotlinx.serialization.Serializable

@Serializable
data class EventsResponse(val events: List<EventDTO>)
