/*
 * Holds one document's metadata. The display date is rebuilt on every read from the date part
 * alone, so the time of lastUpdated never appears in it.
 */
package com.belreren.mobile.multiplatform.features.documents.domain.model

import com.belreren.mobile.multiplatform.shared.utils.FormatStyle
import com.belreren.mobile.multiplatform.shared.utils.format
import kotlinx.datetime.LocalDateTime

data class Document(
    val id: Int,
    val name: String,
    val lastUpdated: LocalDateTime,
    val version: String,
    val subCategoryID: Int
) {
    val formattedLastUpdated: String
        get() = lastUpdated.date.format(FormatStyle.MEDIUM)
}
