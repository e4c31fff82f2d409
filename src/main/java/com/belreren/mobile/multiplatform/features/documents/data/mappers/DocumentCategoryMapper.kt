/*
 * Copies the API category's id and name into the domain model; only the data-to-domain direction
 * is supplied, so mapTo throws.
 */
package com.belreren.mobile.multiplatform.features.documents.data.mappers

import com.belreren.mobile.multiplatform.features.documents.data.model.DocumentCategoryDTO
import com.belreren.mobile.multiplatform.features.documents.domain.model.DocumentCategory
import com.belreren.mobile.multiplatform.shared.utils.BiMapper

class DocumentCategoryMapper : BiMapper<DocumentCategoryDTO, DocumentCategory>({
    DocumentCategory(
        id = it.id,
        name = it.name,
    )
})
