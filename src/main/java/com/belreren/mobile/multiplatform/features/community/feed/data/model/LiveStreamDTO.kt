/*
 * Serializable record with a numeric id plus nullable finishedAt and youtubeLink strings.
 */
package com.belreren.mobile.multiplatform.features.community.feed.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LiveStreamDTO(
    val id: Long,
    val finishedAt: String?,
    val youtubeLink: String?,
)
