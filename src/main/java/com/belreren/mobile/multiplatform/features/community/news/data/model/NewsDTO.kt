/*
 * Serializable news item; no field has a default, so decoding fails if any is missing.
 */
package com.belreren.mobile.multiplatform.features.community.news.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NewsDTO(
    val id: Long,
    val title: String,
    val imageMain: String,
    val date: Long,
    val authorName: String,
    val imageThumbnail: String
)
