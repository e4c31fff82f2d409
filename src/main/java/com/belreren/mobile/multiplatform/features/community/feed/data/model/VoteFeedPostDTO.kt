package com.belreren.mobile.multiplatform.features.community.feed.data.model

import kotlinx.serialization.Serializable

/**
 * Represents a single vote payload for a given item.
 */
@Serializable
data class VoteFeedPostDTO(
    val itemId: String,
    val userId: String,
    val vote: Int
)
