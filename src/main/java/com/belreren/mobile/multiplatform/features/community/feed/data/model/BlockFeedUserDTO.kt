/*
 * Serializable body naming a user and the user that user blocks.
 */
package com.belreren.mobile.multiplatform.features.community.feed.data.model

import kotlinx.serialization.Serializable

@Serializable
data class BlockFeedUserDTO(
    val userId: String,
    val blockedUserId: String
)
