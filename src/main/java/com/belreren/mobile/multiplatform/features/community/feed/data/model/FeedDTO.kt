/*
 * Describes one feed post as serializable data: its body, media, author, livestream, reply count,
 * score and the viewer's vote.
 */
package com.belreren.mobile.multiplatform.features.community.feed.data.model

import kotlinx.serialization.Serializable

/**
 * Only medias, trendingNotificationSent and editedAt have defaults, so with a default Json setup
 * only they may be left out of the input.
 */
@Serializable
data class FeedDTO(
    val id: Int,
    val body: String?,
    val medias: List<FeedMediaDTO> = emptyList(),
    val moderatorPost: Int,
    val postedBy: FeedUser,
    val isBlurred: Int?,
    val isLocked: Int?,
    val trendingNotificationSent: Int? = 1,
    val postedAt: Long,
    val editedAt: Long? = null,
    val livestream: LiveStreamDTO?,
    val childrenCount: Int?,
    val score: Int?,
    val userVote: FeedUserVote?
)
