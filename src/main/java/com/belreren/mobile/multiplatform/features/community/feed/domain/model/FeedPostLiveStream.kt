/*
 * Holds a post's live stream; a null endDate means still live.
 */
package com.belreren.mobile.multiplatform.features.community.feed.domain.model

import kotlinx.datetime.LocalDateTime

data class FeedPostLiveStream(
    val id: String,
    val url: String,
    val endDate: LocalDateTime?,
)
