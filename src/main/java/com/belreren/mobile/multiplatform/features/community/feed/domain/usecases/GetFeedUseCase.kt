/*
 * Picks where a page of feed posts comes from, based on the sorting's category, and offers a
 * variant that converts the outcome to ResultIOS; both entry points share one injected repository.
 */
package com.belreren.mobile.multiplatform.features.community.feed.domain.usecases

import com.belreren.mobile.multiplatform.features.community.feed.domain.FeedRepository
import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedPost
import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedSorting
import com.belreren.mobile.multiplatform.shared.domain.model.paginated.Paginated
import com.belreren.mobile.multiplatform.shared.utils.ResultIOS
import com.belreren.mobile.multiplatform.shared.utils.toResultIOS
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetFeedUseCase : KoinComponent {
    /**
     * Resolved lazily from Koin on first access, so the module providing FeedRepository must be
     * started before either method runs.
     */
    val repository: FeedRepository by inject()

    suspend fun getFeed(
        page: Int = 1,
        query: String? = null,
        sorting: FeedSorting = FeedSorting()
    ): Result<Paginated<FeedPost>> {
        // Explore reads the general feed and Following reads the followed feed; page, query and
        // sorting pass through unchanged, so a null query is handled by the repository.
        return when (sorting.feedCategory) {
            FeedSorting.FeedCategory.Explore -> {
                repository.getFeed(page, query, sorting)
            }
            FeedSorting.FeedCategory.Following -> {
                repository.getFollowingFeed(page, query, sorting)
            }
        }
    }

    /**
     * Runs the same category lookup as getFeed, then converts its Result through toResultIOS after
     * the suspend call finishes.
     */
    suspend fun getFeedIOS(
        page: Int = 0,
        query: String? = null,
        sorting: FeedSorting = FeedSorting()
    ) : ResultIOS<Paginated<FeedPost>> = getFeed(page, query, sorting).toResultIOS()
}
