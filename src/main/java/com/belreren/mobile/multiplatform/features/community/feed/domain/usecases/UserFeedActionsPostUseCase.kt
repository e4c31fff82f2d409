/*
 * Checks feed post actions (report, block, delete, vote) before passing them to the feed
 * repository. A failed check returns a failed Result holding an IllegalArgumentException, and the
 * repository is not called. Ownership checks compare the post with the id from
 * authRepository.getUser(). Each action has an IOS variant that runs the same logic and converts
 * its Result with toResultIOS. Both repositories are injected lazily through Koin.
 */
package com.belreren.mobile.multiplatform.features.community.feed.domain.usecases

import com.belreren.mobile.multiplatform.features.authentication.domain.AuthenticationRepository
import com.belreren.mobile.multiplatform.features.community.feed.domain.FeedRepository
import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedPost
import com.belreren.mobile.multiplatform.shared.utils.ResultIOS
import com.belreren.mobile.multiplatform.shared.utils.toResultIOS
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UserFeedActionsPostUseCase : KoinComponent {
    val repository: FeedRepository by inject()
    val authRepository: AuthenticationRepository by inject()

    suspend fun reportFeedPost(post: FeedPost, reason: String): Result<List<FeedPost>> {
        // A user cannot report their own post. Otherwise the repository's post list is returned as
        // it is.
        if (post.isOwner(authRepository.getUser().id)) {
            return Result.failure(IllegalArgumentException("You cannot report your own post"))
        }
        return repository.reportFeedPost(itemId = post.id, reason = reason)
    }

    suspend fun reportFeedPostIOS(post: FeedPost, reason: String): ResultIOS<List<FeedPost>> {
        return reportFeedPost(post = post, reason = reason).toResultIOS()
    }

    suspend fun blockFeedUser(post: FeedPost): Result<Unit> {
        // A null id is rejected first, so the later call always receives a non-null blockedUserId
        // through a smart cast.
        if (post.user.id == null) return Result.failure(IllegalArgumentException("User ID is null"))
        if (post.isOwner(authRepository.getUser().id)) {
            return Result.failure(IllegalArgumentException("You cannot block yourself"))
        }
        return repository.blockFeedUser(blockedUserId = post.user.id)
    }

    suspend fun blockFeedUserIOS(post: FeedPost): ResultIOS<Unit> {
        return blockFeedUser(post = post).toResultIOS()
    }

    suspend fun deleteFeedPost(post: FeedPost): Result<List<FeedPost>> {
        // This is the reverse of the report check: only the owner may delete.
        if (!post.isOwner(authRepository.getUser().id)) {
            return Result.failure(IllegalArgumentException("You cannot delete someone else's post"))
        }
        return repository.deleteFeedPost(itemId = post.id)
    }

    suspend fun deleteFeedPostIOS(post: FeedPost): ResultIOS<List<FeedPost>> {
        return deleteFeedPost(post = post).toResultIOS()
    }

    suspend fun voteFeedPost(post: FeedPost, vote: Int): Result<FeedPost?> {
        // Repeating the stored vote fails. For example, with a personalScore of 1, a vote of 1 is
        // rejected and a vote of -1 is passed on. Voting has no ownership check.
        if (post.personalScore == vote) {
            return Result.failure(IllegalArgumentException("Post already voted on"))
        }
        return repository.voteFeedPost(itemId = post.id, vote = vote)
    }

    suspend fun voteFeedPostIOS(post: FeedPost, vote: Int): ResultIOS<FeedPost?> {
        return voteFeedPost(
            post = post,
            vote = vote
        ).toResultIOS()
    }
}
