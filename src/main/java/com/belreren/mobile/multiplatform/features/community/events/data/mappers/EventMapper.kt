/*
 * Converts an event DTO into a domain Event through the conversion lambda handed to BiMapper. It
 * first picks the earliest occurrence that is ongoing or upcoming, then uses it for the event's
 * date and location. It also turns ids into strings, the registration flag into a boolean and the
 * RSVP string into a status.
 */
package com.belreren.mobile.multiplatform.features.community.events.data.mappers

import com.belreren.mobile.multiplatform.features.community.events.data.model.EventDTO
import com.belreren.mobile.multiplatform.features.community.events.domain.model.Event
import com.belreren.mobile.multiplatform.features.community.shared.data.mappers.LocationMapper
import com.belreren.mobile.multiplatform.shared.utils.BiMapper
import com.belreren.mobile.multiplatform.shared.utils.fromTimeStampToDateTime
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant

class EventMapper(locationMapper: LocationMapper = LocationMapper()) : BiMapper<EventDTO, Event>({
    val now = Clock.System.now()

    // Earliest occurrence that is either ongoing or still upcoming
    val nearestOccurrence = it
        .occurrences
        ?.filter { occurrence ->
            val startTime = occurrence.startTime.fromTimeStampToDateTime().toInstant(TimeZone.currentSystemDefault())
            // Both bounds are read in the device's current time zone, so the same timestamps can
            // compare differently on devices set to different zones.
            val endTime = occurrence.endTime.fromTimeStampToDateTime().toInstant(TimeZone.currentSystemDefault())

            // Example: occurrence A ended yesterday, B is running now and C starts tomorrow. A is
            // dropped and B and C are kept.
            now in startTime..endTime || startTime >= now
        }
        ?.minByOrNull { occurrence -> occurrence.startTime }

    Event(
        id = it.id.toString(),
        title = it.title,
        eventDescription = it.description,
        categoryId = it.categoryId.toString(),
        imageUrl = it.imageUrl,
        thumbnailUrl = it.thumbnailUrl,
        date = nearestOccurrence?.startTime?.fromTimeStampToDateTime(),
        eventPhoneNumber = it.eventPhoneNumber,
        eventUrl = it.eventUrl,
        hasRegistrationLink = it.hasRegistrationLink == 1,
        registrationLink = it.registrationLink,
        status = when (it.rsvp?.status) {
            "yes" -> Event.Status.Attending
            "no" -> Event.Status.NotAttending
            "maybe" -> Event.Status.Maybe
            else -> Event.Status.None
        },
        location = (nearestOccurrence?.location ?: it.location)?.let { location -> locationMapper.mapFrom(location) },
    )
})
