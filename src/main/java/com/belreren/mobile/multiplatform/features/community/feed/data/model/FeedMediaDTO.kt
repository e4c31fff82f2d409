/*
 * Serializable feed media record; all four fields are required and non-null when decoded.
 */
package com.belreren.mobile.multiplatform.features.community.feed.data.model

import kotlinx.serialization.Serializable

@Serializable
data class FeedMediaDTO(
    val type: String,
    val id: Long,
    val url: String,
    val name: String,
)
