/*
 * Declares the domain-level suspend calls for the category list, the contents of one category id,
 * and a single PDF by id, each returned as a Kotlin Result.
 */
package com.belreren.mobile.multiplatform.features.documents.domain

import com.belreren.mobile.multiplatform.features.documents.domain.model.DocumentCategory
import com.belreren.mobile.multiplatform.features.documents.domain.model.DocumentSubCategory
import com.belreren.mobile.multiplatform.features.documents.domain.model.PDFDocumentModel

interface DocumentsRepository {
    suspend fun getCategories(): Result<List<DocumentCategory>>
    /**
     * Returns sub-categories, each of which can carry its own document list.
     */
    suspend fun getDocuments(categoryId: Int): Result<List<DocumentSubCategory>>
    suspend fun getDocumentPDF(id: Int): Result<PDFDocumentModel>
}
