package com.belreren.mobile.multiplatform.features.community.shared.data.source

import com.belreren.mobile.multiplatform.features.community.events.data.model.EventCategoryResponse
import com.belreren.mobile.multiplatform.features.community.events.data.model.EventsResponse
import com.belreren.mobile.multiplatform.shared.data.models.FooResponse
import com.belreren.mobile.multiplatform.shared.utils.ApiServices
import org.koin.core.component.KoinComponent

// Fetches event categories and the current user's events from the API and
// unwraps the decoded FooResponse into a Result.
class CommunityApiImplementation:
    ApiServices(),
    CommunityApiServices,
    KoinComponent
{
    override suspend fun getEventsCategories(
        query: String?,
    ): Result<EventCategoryResponse> {
        // A null query is sent as an empty value_search, so the parameter is always present. Only
        // a successful result is unwrapped to its response; a failure from get passes through
        // unchanged.
        return get<FooResponse<EventCategoryResponse>>(
            "/api/v1/Events/GetCategory",
            mapOf("value_search" to (query ?: ""))
        ).map { it.response }
    }

    override suspend fun getMyEvents(
        query: String?
    ): Result<EventsResponse> {
        // Same contract as getEventsCategories: null query becomes empty, and failures are
        // returned untouched.
        return get<FooResponse<EventsResponse>>(
            "/api/v1/Events/GetMyEvents",
            mapOf("value_search" to (query ?: ""))
        ).map { it.response }
    }
}
