/*
 * A serializable news category as decoded from the API; when the news field is missing it decodes
 * as an empty list.
 */
package com.belreren.mobile.multiplatform.features.community.news.data.model

import com.belreren.mobile.multiplatform.features.community.shared.data.model.CategoryDTO
import kotlinx.serialization.Serializable

@Serializable
data class NewsCategoryDTO(
    val id: Int,
    val title: String,
    val news: List<NewsDTO> = emptyList()
) {
    /**
     * Converts to the shared category shape, passing the news list through unmapped.
     */
    fun toCategoryDTO() = CategoryDTO(
        id = id,
        title = title,
        items = this.news
    )
}
