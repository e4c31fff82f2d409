/*
 * Converts API documents to their domain form; like the category mapper it passes only mapFrom, so
 * mapTo throws UnsupportedOperationException.
 */
package com.belreren.mobile.multiplatform.features.documents.data.mappers

import com.belreren.mobile.multiplatform.features.documents.data.model.DocumentDTO
import com.belreren.mobile.multiplatform.features.documents.domain.model.Document
import com.belreren.mobile.multiplatform.shared.utils.BiMapper
import com.belreren.mobile.multiplatform.shared.utils.fromTimeStampToDateTime

class DocumentMapper : BiMapper<DocumentDTO, Document>({
    /**
     * The nested category is reduced to its id, and lastUpdated 86400 becomes 1970-01-02T00:00
     * when the device zone is UTC, shifted by the zone otherwise.
     */
    Document(
        id = it.id,
        name = it.name,
        lastUpdated = it.lastUpdated.fromTimeStampToDateTime(),
        version = it.version,
        subCategoryID = it.category.id,
    )
})
