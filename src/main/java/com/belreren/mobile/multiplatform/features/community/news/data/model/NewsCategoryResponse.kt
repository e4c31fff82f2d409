/*
 * Decodes a news payload of categories and news items, where absent fields become empty lists, and
 * maps categories to the shared CategoryDTO form.
 */
package com.belreren.mobile.multiplatform.features.community.news.data.model

import com.belreren.mobile.multiplatform.features.community.shared.data.model.CategoryDTO
import kotlinx.serialization.Serializable

@Serializable
data class NewsCategoryResponse(
    val categories: List<NewsCategoryDTO> = emptyList(),
    val news: List<NewsDTO> = emptyList()
) {
    /**
     * Keeps category order and count; the top-level news list is not used here.
     */
    fun toCategoryDTO(): List<CategoryDTO<NewsDTO>> {
        return categories.map { it.toCategoryDTO() }
    }
}
