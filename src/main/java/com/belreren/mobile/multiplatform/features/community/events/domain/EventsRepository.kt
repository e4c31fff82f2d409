/*
 * Declares how the events feature loads its data. It can load categorized events with an optional
 * category and search query, archived events, or the user's own events. Each call reports success
 * or failure through Result.
 */
package com.belreren.mobile.multiplatform.features.community.events.domain

import com.belreren.mobile.multiplatform.features.community.events.domain.model.Event
import com.belreren.mobile.multiplatform.features.community.shared.domain.model.CategoryListResponse

interface EventsRepository {
    suspend fun getEvents(
        categoryId: String? = null,
        query: String? = null
    ): Result<CategoryListResponse<Event>>

    suspend fun getArchivedEvents(
        query: String? = null
    ): Result<List<Event>>

    suspend fun getMyEvents(
        query: String? = null
    ): Result<List<Event>>
}
