/*
 * Declares the suspend calls that fetch document categories, the documents in one category, and
 * one document's raw bytes, each wrapped in a Kotlin Result.
 */
package com.belreren.mobile.multiplatform.features.documents.data.source

import com.belreren.mobile.multiplatform.features.documents.data.model.DocumentCategoryDTO
import com.belreren.mobile.multiplatform.features.documents.data.model.DocumentDTO

interface DocumentsApiServices {
    suspend fun getCategories(): Result<List<DocumentCategoryDTO>>
    suspend fun getDocuments(categoryId: Int): Result<List<DocumentDTO>>
    suspend fun getDocument(documentId: Int): Result<ByteArray>
}
