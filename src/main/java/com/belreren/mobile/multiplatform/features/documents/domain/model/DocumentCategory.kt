package com.belreren.mobile.multiplatform.features.documents.domain.model

/**
 * A documents category; open so that a sub-category can be shown wherever a category is.
 */
open class DocumentCategory(
    open val id: Int,
    open val name: String,
)
