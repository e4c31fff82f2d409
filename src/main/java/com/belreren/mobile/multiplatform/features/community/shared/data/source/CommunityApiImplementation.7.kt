package com.belreren.mobile.multiplatform.features.community.shared.data.source

import com.belreren.mobile.multiplatform.features.community.feed.data.model.BlockFeedUserDTO
import com.belreren.mobile.multiplatform.features.community.feed.data.model.ReportFeedPostDTO
import com.belreren.mobile.multiplatform.shared.utils.ApiServices
import org.koin.core.component.KoinComponent

// Feed calls that report a post and block a user, each sent as a POST request
// against the base API url and answered with Unit.
internal class CommunityApiImplementation: ApiServices(), CommunityApiServices, KoinComponent {

    /**
     * The nullable body is passed through to post as is; what post sends for a null body is up to
     * ApiServices. A failed call comes back as a failed Result.
     */
    override suspend fun reportFeedPost(data: ReportFeedPostDTO?): Result<Unit> =
        post<Unit>(path = "/api/v1/Feed/Report", body = data)

    /**
     * Same shape as reportFeedPost, only the path differs.
     */
    override suspend fun blockFeedUser(data: BlockFeedUserDTO?): Result<Unit> =
        post<Unit>(path = "/api/v1/Feed/BlockUser", body = data)
}
