/*
 * Fetches events from the injected EventsRepository as a CategoryListResponse, choosing the
 * repository call by filter. MyEvents and OldEvents get a plain list, which is wrapped with no
 * categories and the filter's id as the selected category. Any other filter, including null, goes
 * straight to the repository's categorised call. getEventsIOS runs the same path and converts the
 * Result to ResultIOS.
 */
package com.belreren.mobile.multiplatform.features.community.events.domain.usecases

import com.belreren.mobile.multiplatform.features.community.events.domain.EventsRepository
import com.belreren.mobile.multiplatform.features.community.events.domain.model.Event
import com.belreren.mobile.multiplatform.features.community.events.domain.model.EventsFilter
import com.belreren.mobile.multiplatform.features.community.shared.domain.model.CategoryListResponse
import com.belreren.mobile.multiplatform.shared.utils.ResultIOS
import com.belreren.mobile.multiplatform.shared.utils.toResultIOS
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetEventsUseCase : KoinComponent {

    /**
     * Koin's inject is lazy, so the repository is resolved on first use and a binding must exist
     * by then.
     */
    val repository: EventsRepository by inject()

    suspend fun getEvents(
        eventsFilter: EventsFilter? = null,
        query: String? = null,
    ): Result<CategoryListResponse<Event>> = when (eventsFilter) {
        // Result.map only rewraps a success; a repository failure passes through unchanged.
        EventsFilter.MyEvents -> repository.getMyEvents(query).map {
            CategoryListResponse(
                selectedCategoryId = eventsFilter!!.id,
                categories = emptyList(),
                items = it,
            )
        }

        EventsFilter.OldEvents -> repository.getArchivedEvents(query).map {
            CategoryListResponse(
                selectedCategoryId = eventsFilter!!.id,
                categories = emptyList(),
                items = it,
            )
        }

        else -> repository.getEvents(eventsFilter?.id, query)
    }

    suspend fun getEventsIOS(
        eventsFilter: EventsFilter? = null,
        query: String? = null,
    ): ResultIOS<CategoryListResponse<Event>> {
        // Reuses getEvents so both entry points share the same filter branching.
        val response = getEvents(eventsFilter, query)
        return response.toResultIOS()
    }
}
