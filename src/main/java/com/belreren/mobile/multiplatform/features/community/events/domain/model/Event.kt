/*
 * Models an event as a CommunityItem. The id, title and image go up to the parent, and the
 * thumbnail supplies the parent's media list. It also adds attendance status and display helpers
 * for the location name and a formatted date.
 */
package com.belreren.mobile.multiplatform.features.community.events.domain.model

import com.belreren.mobile.multiplatform.features.community.shared.domain.model.CommunityItem
import com.belreren.mobile.multiplatform.features.community.shared.domain.model.Location
import com.belreren.mobile.multiplatform.shared.domain.model.community.other.CommunityMedia
import com.belreren.mobile.multiplatform.shared.utils.FormatStyle
import com.belreren.mobile.multiplatform.shared.utils.format
import kotlinx.datetime.LocalDateTime

/**
 * The single IMAGE media entry takes its url from thumbnailUrl, because the lambda parameter
 * shadows imageUrl. With no thumbnail, media is an empty list.
 */
data class Event(
    override val id: String,
    override val title: String,
    val eventDescription: String,
    val categoryId: String? = null,
    override val imageUrl: String? = null,
    val thumbnailUrl: String? = null,
    val date: LocalDateTime? = null,
    val eventPhoneNumber: String? = null,
    val eventUrl: String? = null,
    val hasRegistrationLink: Boolean = false,
    val registrationLink: String? = null,
    val status: Status = Status.None,
    val location: Location? = null
) : CommunityItem(
    id = id,
    title = title,
    imageUrl = imageUrl,
    media = thumbnailUrl?.let { imageUrl ->
        listOf(
            CommunityMedia(
                type = CommunityMedia.Type.IMAGE,
                id = id,
                url = imageUrl,
                name = title
            )
        )
    } ?: listOf()
) {
    // None is the default when an event is built without a status.
    enum class Status {
        Attending,
        NotAttending,
        Maybe,
        None
    }

    val locationName
        get() = location?.locationName

    // This is computed once at construction from the calendar date only, so the time of day is
    // dropped. It is null when date is null.
    val publishedOnFormated = date?.date?.format(FormatStyle.MEDIUM)
}
