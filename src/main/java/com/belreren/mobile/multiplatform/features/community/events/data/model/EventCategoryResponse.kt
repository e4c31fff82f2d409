/*
 * Models a response that holds event categories and a separate event list, and maps the categories
 * to shared CategoryDTO values.
 */
package com.belreren.mobile.multiplatform.features.community.events.data.model

import com.belreren.mobile.multiplatform.features.community.shared.data.model.CategoryDTO
import kotlinx.serialization.Serializable

@Serializable
data class EventCategoryResponse(
    val categories: List<EventCategoryDTO> = emptyList(),
    val events: List<EventDTO> = emptyList()
) {
    /**
     * The top-level events list is not included, and an absent or empty categories field yields an
     * empty list.
     */
    fun toCategoryDTO(): List<CategoryDTO<EventDTO>> {
        return categories.map { it.toCategoryDTO() }
    }
}
