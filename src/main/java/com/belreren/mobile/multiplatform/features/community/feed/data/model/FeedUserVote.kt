/*
 * Holds one integer vote that kotlinx.serialization can encode and decode.
 */
package com.belreren.mobile.multiplatform.features.community.feed.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FeedUserVote(
    val vote: Int
)
