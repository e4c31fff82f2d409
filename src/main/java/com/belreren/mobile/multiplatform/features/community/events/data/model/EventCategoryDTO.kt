/*
 * Models one serialized event category and converts it to the generic shared CategoryDTO typed on
 * EventDTO.
 */
package com.belreren.mobile.multiplatform.features.community.events.data.model

import com.belreren.mobile.multiplatform.features.community.shared.data.model.CategoryDTO
import kotlinx.serialization.Serializable

@Serializable
data class EventCategoryDTO(
    val id: Int,
    val title: String,
    val events: List<EventDTO> = emptyList()
) {

    /**
     * Copies id, title and events unchanged, so a payload without events yields an empty list.
     */
    fun toCategoryDTO(): CategoryDTO<EventDTO> {
        return CategoryDTO(
            id,
            title,
            events,
        )
    }
}
