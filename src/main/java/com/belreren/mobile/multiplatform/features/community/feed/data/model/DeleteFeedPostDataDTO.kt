/*
 * Serializable payload naming the feed item to delete and a user id.
 */
package com.belreren.mobile.multiplatform.features.community.feed.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DeleteFeedPostDataDTO(
    val feedItemId: String,
    val userId: String
)
