/*
 * A serializable attachment record. None of its four fields has a default, so decoding needs all
 * of them.
 */
package com.belreren.mobile.multiplatform.features.community.shared.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AttachmentDTO(
    val attachmentName: String,
    val attachmentType: String,
    val attachmentUrl: String,
    val id: Int
)
