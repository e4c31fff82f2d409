/*
 * Handles the community feed: it fetches pages of the main and following feeds from the community
 * API and sends moderation and voting actions for single posts. Each fetched page goes through one
 * PaginatedFactory, which turns the DTOs into FeedPost values and keeps the loaded posts in its
 * cache. After a successful action, the matching cached post is updated or removed, so callers get
 * the changed post or list without fetching the page again. Failed API results pass through with
 * the cache left as it was.
 */
package com.belreren.mobile.multiplatform.features.community.feed.data

import com.belreren.mobile.multiplatform.features.community.feed.data.mappers.FeedMapper
import com.belreren.mobile.multiplatform.features.community.feed.data.mappers.SortingParamsMapper
import com.belreren.mobile.multiplatform.features.community.feed.data.model.BlockFeedUserDTO
import com.belreren.mobile.multiplatform.features.community.feed.data.model.DeleteFeedPostDataDTO
import com.belreren.mobile.multiplatform.features.community.feed.data.model.FeedDTO
import com.belreren.mobile.multiplatform.features.community.feed.data.model.FeedPostDataDTO
import com.belreren.mobile.multiplatform.features.community.feed.data.model.ReportFeedPostDTO
import com.belreren.mobile.multiplatform.features.community.feed.data.model.VoteFeedPostDTO
import com.belreren.mobile.multiplatform.features.community.feed.domain.FeedRepository
import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedPost
import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedSorting
import com.belreren.mobile.multiplatform.features.community.shared.data.source.CommunityApiServices
import com.belreren.mobile.multiplatform.shared.data.factory.utils.PaginatedFactory
import com.belreren.mobile.multiplatform.shared.data.models.paginated.PaginatedDTO
import com.belreren.mobile.multiplatform.shared.data.models.paginated.PaginationParams
import com.belreren.mobile.multiplatform.shared.data.source.local.encrypted.EncryptedStorage
import com.belreren.mobile.multiplatform.shared.domain.model.paginated.Paginated
import com.belreren.mobile.multiplatform.shared.domain.model.user.RayUser
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FeedRepositoryImplementation() : FeedRepository, KoinComponent {

    private val api: CommunityApiServices by inject()
    private val encryptedStorage: EncryptedStorage by inject()
    private val sortingParamsMapper: SortingParamsMapper = SortingParamsMapper()
    /**
     * The mapper and its cache are shared by both feed kinds, so getFeed and getFollowingFeed
     * write into the same cache that the action methods later search by post id.
     */
    private val paginatedFactory: PaginatedFactory<FeedDTO, FeedPost> = PaginatedFactory(FeedMapper())

    /**
     * Read once, when the object is built, so every request below sends this id as userId. Because
     * inject() is lazy, reading it here makes Koin resolve EncryptedStorage during construction.
     * When no user is stored, a RayUser with a fixed id is used.
     */
    var user: RayUser = encryptedStorage.rayUser ?: RayUser(id = "q")

    /**
     * Turns the domain sorting into its DTO form, sends only the page number as pagination, and
     * builds the Paginated result with the response's livestreams as the pinned items.
     */
    override suspend fun getFeed(page: Int, query: String?, sorting: FeedSorting): Result<Paginated<FeedPost>> {
        return api.getFeed(
            query = query,
            paginationParams = PaginationParams(
                page = page,
            ),
            sortingParamsDTO = sortingParamsMapper.mapFrom(sorting),
        ).map { response ->
            paginatedFactory.createWithPinned(response, response.livestreams)
        }
    }

    /**
     * Works the same way as getFeed against the following-feed endpoint, and fills the same cache.
     */
    override suspend fun getFollowingFeed(page: Int, query: String?, sorting: FeedSorting): Result<Paginated<FeedPost>> {
        return api.getFollowingFeed(
            query = query,
            paginationParams = PaginationParams(
                page = page,
            ),
            sortingParamsDTO = sortingParamsMapper.mapFrom(sorting),
        ).map { response ->
            paginatedFactory.createWithPinned(response, response.livestreams)
        }
    }

    /**
     * Marks the cached post as having had its trending notification sent.
     */
    override suspend fun promoteFeedPost(itemId: String): Result<FeedPost?> {
        return api.promoteFeedPost(
            FeedPostDataDTO(
                itemId = itemId,
                userId = user.id,
            )
        ).onSuccess {
            // When the post was never loaded into the cache, nothing is changed.
            paginatedFactory.cache.find { it.id == itemId }?.let { feed ->
                val feedCpy = feed.copy(isTrendingNotificationSent = true)
                paginatedFactory.update(feed, feedCpy)
            }
        }.map { paginatedFactory.cache.find { it.id == itemId } }
    }

    /**
     * A null reason is sent as an empty string. On success the post is taken out of the cache and
     * the cache is returned as the new list.
     */
    override suspend fun reportFeedPost(itemId: String, reason: String?): Result<List<FeedPost>> {
        return api.reportFeedPost(
            ReportFeedPostDTO(
                itemId = itemId,
                userId = user.id,
                reason = reason.orEmpty(),
            )
        ).onSuccess {
            // removeItemById runs only after the server accepts the action, so a failed report
            // leaves the post in the list.
            removeItemById(itemId)
        }.map { paginatedFactory.cache }
    }

    /**
     * Same flow as reportFeedPost, but the DTO names the post field feedItemId.
     */
    override suspend fun deleteFeedPost(itemId: String): Result<List<FeedPost>> {
        return api.deleteFeedPost(
            DeleteFeedPostDataDTO(
                feedItemId = itemId,
                userId = user.id,
            )
        ).onSuccess {
            removeItemById(itemId)
        }.map { paginatedFactory.cache }
    }

    /**
     * Same as deleteFeedPost, through the admin delete endpoint.
     */
    override suspend fun deleteAsAdminFeedPost(itemId: String): Result<List<FeedPost>> {
        return api.deleteAsAdminFeedPost(
            FeedPostDataDTO(
                itemId = itemId,
                userId = user.id,
            )
        ).onSuccess {
            removeItemById(itemId)
        }.map { paginatedFactory.cache }
    }

    /**
     * The new total comes from the server response (score), while personalScore is the vote the
     * caller sent. For example, vote = 1 with response.score = 12 gives postScore 12 and
     * personalScore 1 for the cached post.
     */
    override suspend fun voteFeedPost(itemId: String, vote: Int): Result<FeedPost?> {
        return api.voteFeedPost(
            VoteFeedPostDTO(
                itemId = itemId,
                userId = user.id,
                vote = vote,
            )
        ).onSuccess { response ->
            paginatedFactory.cache.find { it.id == itemId }?.let { feed ->
                val feedCpy = feed.copy(postScore = response.score, personalScore = vote,)
                // The post is looked up again afterwards, so the returned value is whatever the
                // cache holds for itemId, or null if the post was not cached.
                paginatedFactory.update(feed, feedCpy)
            }
        }.map { paginatedFactory.cache.find { it.id == itemId } }
    }

    /**
     * On success, every cached post whose author id equals blockedUserId is removed. The Unit
     * result does not return the remaining list.
     */
    override suspend fun blockFeedUser(blockedUserId: String): Result<Unit> {
        return api.blockFeedUser(
            BlockFeedUserDTO(
                userId = user.id,
                blockedUserId = blockedUserId,
            )
        ).onSuccess {
            paginatedFactory.cache.forEach{ feed ->
                if (feed.user.id == blockedUserId) {
                    paginatedFactory.remove(feed)
                }
            }
        }
    }

    /**
     * Sets isLocked on the cached copy and returns it, or null if the post is not cached.
     */
    override suspend fun lockFeedPost(itemId: String): Result<FeedPost?> {
        return api.lockFeedPost(
            FeedPostDataDTO(
                itemId = itemId,
                userId = user.id,
            )
        ).onSuccess {
            paginatedFactory.cache.find { it.id == itemId }?.let { feed ->
                val feedCpy = feed.copy(isLocked = true,)
                paginatedFactory.update(feed, feedCpy)
            }
        }.map { paginatedFactory.cache.find { it.id == itemId } }
    }

    /**
     * Sets isBlurred on the cached copy and returns it, or null if the post is not cached.
     */
    override suspend fun blurFeedPost(itemId: String): Result<FeedPost?> {
        return api.blurFeedPost(
            FeedPostDataDTO(
                itemId = itemId,
                userId = user.id,
            )
        ).onSuccess {
            paginatedFactory.cache.find { it.id == itemId }?.let { feed ->
                val feedCpy = feed.copy(isBlurred = true,)
                paginatedFactory.update(feed, feedCpy)
            }
        }.map { paginatedFactory.cache.find { it.id == itemId } }
    }

    /**
     * Removes only the first cached post with this id. If the id is missing, nothing happens.
     */
    private fun removeItemById(id: String) {
        paginatedFactory.cache.find { it.id == id }?.let { paginatedFactory.remove(it) }
    }

}
