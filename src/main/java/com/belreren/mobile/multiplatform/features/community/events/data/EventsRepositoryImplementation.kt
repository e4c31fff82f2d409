/*
 * Fetches community events through the API service and turns event DTOs into domain Event objects.
 * Each method maps the API call's Result, so failures pass through unchanged and only successful
 * responses are converted. The categorised call hands the converted category DTO and the caller's
 * categoryId to CategoryListResponseFactory, while the list calls map event lists directly. The
 * API is resolved lazily by Koin on first use, so a Koin context must be running before any method
 * is called.
 */
package com.belreren.mobile.multiplatform.features.community.events.data

import com.belreren.mobile.multiplatform.features.community.events.data.mappers.EventMapper
import com.belreren.mobile.multiplatform.features.community.events.data.model.EventDTO
import com.belreren.mobile.multiplatform.features.community.events.domain.EventsRepository
import com.belreren.mobile.multiplatform.features.community.events.domain.model.Event
import com.belreren.mobile.multiplatform.features.community.shared.data.factory.CategoryListResponseFactory
import com.belreren.mobile.multiplatform.features.community.shared.data.mappers.LocationMapper
import com.belreren.mobile.multiplatform.features.community.shared.data.source.CommunityApiServices
import com.belreren.mobile.multiplatform.features.community.shared.domain.model.CategoryListResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class EventsRepositoryImplementation : EventsRepository, KoinComponent {
    private val api: CommunityApiServices by inject()

    private val eventMapper = EventMapper(LocationMapper())
    /**
     * The factory and the list methods share one mapper, so both paths convert events the same
     * way.
     */
    private val eventListResponseFactory = CategoryListResponseFactory<EventDTO, Event>(eventMapper)

    /**
     * categoryId is not sent to the API; only query is, and categoryId is used locally by the
     * factory.
     */
    override suspend fun getEvents(categoryId: String?, query: String?): Result<CategoryListResponse<Event>> = api
        .getEventsCategories(query)
        .map { eventCategoryResponse ->
            eventListResponseFactory.create(categoryId, eventCategoryResponse.toCategoryDTO())
        }

    /**
     * Builds a new mapper per call, with the same conversion as the shared eventMapper field.
     */
    override suspend fun getMyEvents(query: String?): Result<List<Event>> = api.getMyEvents(query).map { eventsResponse ->
        EventMapper(LocationMapper()).mapFromList(eventsResponse.events)
    }

    override suspend fun getArchivedEvents(query: String?): Result<List<Event>> = api
        .getArchiveEvents(query)
        .map { eventsResponse -> eventMapper.mapFromList(eventsResponse.events) }
}
