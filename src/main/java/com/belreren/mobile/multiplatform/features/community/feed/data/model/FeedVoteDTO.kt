/*
 * Wraps one integer score as a kotlinx.serialization model with value equality.
 */
package com.belreren.mobile.multiplatform.features.community.feed.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FeedVoteDTO(
    val score: Int
)
