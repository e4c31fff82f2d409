/*
 * Serializable payload pairing an item and user with a free-text report reason.
 */
package com.belreren.mobile.multiplatform.features.community.feed.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ReportFeedPostDTO(
    val itemId: String,
    val userId: String,
    val reason: String
)
