/*
 * Holds one community media item, tagged as either an image or a video.
 */
package com.belreren.mobile.multiplatform.shared.domain.model.community.other

data class CommunityMedia(
    val type: Type,
    val id: String,
    val url: String,
    val name: String,
) {
    enum class Type {
        IMAGE,
        VIDEO,
    }
}
