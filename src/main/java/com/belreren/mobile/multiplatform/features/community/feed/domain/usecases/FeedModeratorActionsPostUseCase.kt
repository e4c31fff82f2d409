/*
 * Exposes four moderator actions on a feed post: admin delete, promote, lock and blur. Each passes
 * the item id straight to the Koin-injected FeedRepository. Every action has an IOS twin that
 * calls the plain version and converts its Kotlin Result with toResultIOS. Delete yields a list of
 * posts, while the other three yield a single post that may be null.
 */
package com.belreren.mobile.multiplatform.features.community.feed.domain.usecases

import com.belreren.mobile.multiplatform.features.community.feed.domain.FeedRepository
import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedPost
import com.belreren.mobile.multiplatform.shared.utils.ResultIOS
import com.belreren.mobile.multiplatform.shared.utils.toResultIOS

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FeedModeratorActionsPostUseCase : KoinComponent {
    /**
     * Koin resolves this lazily on first access, so a FeedRepository binding must be registered
     * before any action runs.
     */
    val repository: FeedRepository by inject()

    suspend fun deleteAsAdminFeedPost(itemId: String): Result<List<FeedPost>> {
        return repository.deleteAsAdminFeedPost(itemId)
    }

    suspend fun deleteAsAdminFeedPostIOS(itemId: String): ResultIOS<List<FeedPost>> {
        return deleteAsAdminFeedPost(itemId).toResultIOS()
    }

    suspend fun promoteFeedPost(itemId: String): Result<FeedPost?> {
        return repository.promoteFeedPost(itemId)
    }

    suspend fun promoteFeedPostIOS(itemId: String): ResultIOS<FeedPost?> {
        return promoteFeedPost(itemId).toResultIOS()
    }


    suspend fun lockFeedPost(itemId: String): Result<FeedPost?> {
        return repository.lockFeedPost(itemId)
    }

    suspend fun lockFeedPostIOS(itemId: String): ResultIOS<FeedPost?> {
        return lockFeedPost(itemId).toResultIOS()
    }

    suspend fun blurFeedPost(itemId: String): Result<FeedPost?> {
        return repository.blurFeedPost(itemId)
    }

    suspend fun blurFeedPostIOS(itemId: String): ResultIOS<FeedPost?> {
        return blurFeedPost(itemId).toResultIOS()
    }
}
