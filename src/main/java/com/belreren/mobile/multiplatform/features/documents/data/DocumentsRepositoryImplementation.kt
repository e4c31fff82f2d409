/*
 * Turns results from the injected documents API into domain results. Category lists, subcategory
 * lists and PDFs are each fetched separately. Each failed result is passed on as a failure. Only
 * getCategories changes state: it replaces the cached category DTOs that the categories property
 * exposes, so that list stays empty until the first successful call.
 */
package com.belreren.mobile.multiplatform.features.documents.data

import com.belreren.mobile.multiplatform.features.documents.data.factory.DocumentSubCategoryFactory
import com.belreren.mobile.multiplatform.features.documents.data.mappers.DocumentCategoryMapper
import com.belreren.mobile.multiplatform.features.documents.data.model.DocumentCategoryDTO
import com.belreren.mobile.multiplatform.features.documents.data.source.DocumentsApiServices
import com.belreren.mobile.multiplatform.features.documents.domain.DocumentsRepository
import com.belreren.mobile.multiplatform.features.documents.domain.model.DocumentCategory
import com.belreren.mobile.multiplatform.features.documents.domain.model.DocumentSubCategory
import com.belreren.mobile.multiplatform.features.documents.domain.model.PDFDocumentModel
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DocumentsRepositoryImplementation : DocumentsRepository, KoinComponent {
    private val api by inject<DocumentsApiServices>()
    /**
     * Holds only the most recent successful category response. A failed fetch leaves the earlier
     * contents in place.
     */
    private val mutableCategories = mutableListOf<DocumentCategoryDTO>()
    private val documentCategoryMapper = DocumentCategoryMapper()

    /**
     * Returns the backing list itself, not a snapshot, so a caller that keeps it will see later
     * refreshes.
     */
    val categories: List<DocumentCategoryDTO>
        get() = mutableCategories

    override suspend fun getDocuments(categoryId: Int): Result<List<DocumentSubCategory>> {
        val result = api.getDocuments(categoryId)
        return if (result.isSuccess) {
            val documents = result.getOrThrow()
            // Groups the flat document list into subcategories by each document's category.
            Result.success(DocumentSubCategoryFactory().create(documents))
        } else {
            // Falls back to a generic exception when the failed result carries none.
            Result.failure(result.exceptionOrNull() ?: Exception("Something went wrong"))
        }
    }

    @OptIn(ExperimentalEncodingApi::class)
    override suspend fun getDocumentPDF(id: Int): Result<PDFDocumentModel> {
        val result = api.getDocument(id)
        return if (result.isSuccess) {
            val pdf = result.getOrThrow()
            // Keeps the raw bytes and their Base64 text together, so a consumer can use whichever
            // form it needs.
            Result.success(PDFDocumentModel(pdf, Base64.encode(pdf)))
        } else {
            Result.failure<PDFDocumentModel>(result.exceptionOrNull()!!)
        }
    }

    override suspend fun getCategories(): Result<List<DocumentCategory>> {
        val result = api.getCategories()
        return if (result.isSuccess) {
            val categories = result.getOrThrow()

            // Clearing before adding keeps the cache a copy of this response alone, without
            // entries from earlier fetches.
            mutableCategories.clear()
            mutableCategories += categories
            Result.success(mutableCategories.map { documentCategoryMapper.mapFrom(it) })
        } else {
            Result.failure(result.exceptionOrNull() ?: Exception("Something went wrong"))
        }
    }
}
