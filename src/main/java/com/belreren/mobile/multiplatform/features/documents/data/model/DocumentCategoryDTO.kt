package com.belreren.mobile.multiplatform.features.documents.data.model

import kotlinx.serialization.Serializable

/**
 * A documents category as the API sends it, in the category list and inside each document.
 */
@Serializable
data class DocumentCategoryDTO(
    val id: Int,
    val name: String,
)
