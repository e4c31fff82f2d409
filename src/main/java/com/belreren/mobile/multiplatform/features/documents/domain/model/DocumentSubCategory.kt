package com.belreren.mobile.multiplatform.features.documents.domain.model

/**
 * A DocumentCategory subtype that also holds its documents, empty by default.
 */
data class DocumentSubCategory(
    override val id: Int,
    override val name: String,
    val documents: List<Document> = emptyList()
) : DocumentCategory(id, name)
