/*
 * Defines the serialized shape of a community event, with nested types for RSVP status, tickets
 * and dated occurrences, and reuses shared attachment and location models.
 */
package com.belreren.mobile.multiplatform.features.community.events.data.model

import com.belreren.mobile.multiplatform.features.community.shared.data.model.AttachmentDTO
import com.belreren.mobile.multiplatform.features.community.shared.data.model.LocationDTO
import kotlinx.serialization.Serializable

/**
 * Only id, title and description lack defaults, so decoding fails when any is absent; other
 * missing keys take the defaults shown, e.g. active becomes 1 and maximumAttendees the string
 * "-1". An absent tickets or occurrences key yields an empty list, while an explicit null stays
 * null.
 */
@Serializable
data class EventDTO(
    val id : Int,
    val title : String,
    val description : String,
    val categoryId: Int? = null,
    val thumbnailUrl : String? = null,
    val imageUrl : String? = null,
    val publishedOn : Long? = null,
    val attachmentList : List<AttachmentDTO> = emptyList(),
    val location : LocationDTO? = null,
    val eventPhoneNumber : String? = null,
    val eventUrl : String? = null,
    val hasRegistrationLink : Int = 0,
    val registrationLink : String? = null,
    val hideNumbers : Int? = 0,
    val active : Int = 1,
    val isFree : Int? = 0,
    val showRsvp : Int? = 0,
    val allowRsvp : Int? = 0,
    val rsvpWithTickets : Int? = 0,
    val rsvpBefore : Long? = null,
    val tickets : List<Ticket>? = emptyList(),
    val rsvp: Rsvp? = null,
    val occurrences : List<Occurrence>? = emptyList(),
    val maximumAttendees: String? = "-1",
    val numberOfInvitees: Int? = 0,
    val totalYes: Int? = 0,
    val totalNo: Int? = 0,
    val totalMaybe: Int? = 0,
){
    /**
     * A missing status key leaves status null.
     */
    @Serializable
    data class Rsvp(
        val status: String? = null,
    )

    /**
     * Each ticket carries only its id, which is required.
     */
    @Serializable
    data class Ticket(
        val id : Int,
    )

    /**
     * startTime and endTime have no defaults, so every occurrence must include both, while title
     * and location may be omitted.
     */
    @Serializable
    data class Occurrence(
        val id : Int,
        val title: String? = null,
        val startTime: Long,
        val endTime: Long,
        val location: LocationDTO? = null,
    )
}
