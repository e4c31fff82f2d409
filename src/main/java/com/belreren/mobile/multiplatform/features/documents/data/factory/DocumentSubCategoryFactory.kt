/*
 * Builds subcategories by grouping document DTOs on their category. Each document is mapped to its
 * domain form along the way.
 */
package com.belreren.mobile.multiplatform.features.documents.data.factory

import com.belreren.mobile.multiplatform.features.documents.data.mappers.DocumentMapper
import com.belreren.mobile.multiplatform.features.documents.data.model.DocumentDTO
import com.belreren.mobile.multiplatform.features.documents.domain.model.DocumentSubCategory

class DocumentSubCategoryFactory {

    private val documentMapper = DocumentMapper()

    /**
     * groupBy keeps the order in which each category is first seen. For example, documents in
     * categories A, B, A give [A with 2 documents, B with 1].
     */
    fun create(documents: List<DocumentDTO>): List<DocumentSubCategory> =
        documents.groupBy { document ->
            document.category
        }.map { (key, documentsDTO) ->
            DocumentSubCategory(key.id, key.name, documentsDTO.map { documentMapper.mapFrom(it) })
        }
}
