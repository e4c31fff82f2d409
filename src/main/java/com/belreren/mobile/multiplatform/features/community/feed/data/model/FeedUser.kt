package com.belreren.mobile.multiplatform.features.community.feed.data.model

import kotlinx.serialization.Serializable

/**
 * Author of a feed post as the feed endpoints send it; only the first name is required.
 */
@Serializable
data class FeedUser(
    val userId: Long,
    val fname: String,
    val lname: String? = null,
    val image: String? = null,
    val about: String? = null,
)
