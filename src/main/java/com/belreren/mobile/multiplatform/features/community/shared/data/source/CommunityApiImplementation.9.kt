package com.belreren.mobile.multiplatform.features.community.shared.data.source

import com.belreren.mobile.multiplatform.features.community.feed.data.model.FeedPostDataDTO
import com.belreren.mobile.multiplatform.shared.utils.ApiServices
import org.koin.core.component.KoinComponent

/**
 * Community API client. Holds the moderation calls that lock and blur a feed
 * post by sending a POST request to the feed moderation endpoints.
 */
class CommunityApiImplementation :
    ApiServices(),
    CommunityApiServices,
    KoinComponent {

    /**
     * The nullable data is passed straight to post, so any body handling for null is decided
     * there; failures come back in the Result rather than being thrown here.
     */
    override suspend fun lockFeedPost(data: FeedPostDataDTO?): Result<Unit> {
        return post<Unit>("/api/v1/FeedModeration/LockPost", data)
    }

    /**
     * Shares the lock call's shape and differs only by endpoint path.
     */
    override suspend fun blurFeedPost(data: FeedPostDataDTO?): Result<Unit> {
        return post<Unit>("/api/v1/FeedModeration/BlurPost", data)
    }
}
