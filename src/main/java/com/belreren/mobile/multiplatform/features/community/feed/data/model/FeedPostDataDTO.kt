/*
 * Serializable pair of item and user ids, both required as strings.
 */
package com.belreren.mobile.multiplatform.features.community.feed.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FeedPostDataDTO(
    val itemId: String,
    val userId: String,
)
