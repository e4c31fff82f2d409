/*
 * Declares the suspending feed operations a data source must provide: paged loading of the general
 * or following feed with an optional query and a required sorting, plus voting and moderation of
 * single posts. Each call wraps its outcome in a Result, so callers handle failure as a value.
 */
package com.belreren.mobile.multiplatform.features.community.feed.domain

import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedPost
import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedSorting
import com.belreren.mobile.multiplatform.shared.domain.model.paginated.Paginated

interface FeedRepository {

    /**
     * Page defaults to 0 and query to null, so a caller only has to pass the sorting.
     */
    suspend fun getFollowingFeed(
        page: Int = 0,
        query: String? = null,
        sorting: FeedSorting,
    ): Result<Paginated<FeedPost>>

    suspend fun getFeed(
        page: Int = 0,
        query: String? = null,
        sorting: FeedSorting,
    ): Result<Paginated<FeedPost>>

    suspend fun voteFeedPost(itemId: String, vote: Int): Result<FeedPost?>

    suspend fun reportFeedPost(itemId: String, reason: String?): Result<List<FeedPost>>

    suspend fun deleteFeedPost(itemId: String): Result<List<FeedPost>>

    suspend fun deleteAsAdminFeedPost(itemId: String): Result<List<FeedPost>>

    suspend fun lockFeedPost(itemId: String): Result<FeedPost?>

    suspend fun blurFeedPost(itemId: String): Result<FeedPost?>

    suspend fun blockFeedUser(blockedUserId: String): Result<Unit>

    suspend fun promoteFeedPost(itemId: String): Result<FeedPost?>
}
