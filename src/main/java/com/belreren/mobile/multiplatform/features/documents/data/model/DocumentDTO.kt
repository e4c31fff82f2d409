package com.belreren.mobile.multiplatform.features.documents.data.model

import kotlinx.serialization.Serializable

/**
 * One document of a category; category is the sub-category it is grouped under, and lastUpdated
 * a Unix timestamp in seconds.
 */
@Serializable
data class DocumentDTO(
    val id: Int,
    val name: String,
    val lastUpdated: Long,
    val version: String,
    val category: DocumentCategoryDTO,
)
