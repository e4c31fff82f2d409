/*
 * Models a named file linked by URL to community content, typed by AttachmentType.
 */
package com.belreren.mobile.multiplatform.features.community.shared.domain.model

data class Attachment(
    val id: Int,
    val name: String,
    val url: String,
    val type: AttachmentType,
) {

    enum class AttachmentType(val type: String) {
        PDF("pdf"),
    }
}
