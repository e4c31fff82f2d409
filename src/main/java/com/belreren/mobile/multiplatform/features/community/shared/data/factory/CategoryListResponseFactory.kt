/*
 * Builds a CategoryListResponse from category DTOs. Every category becomes a CommunityCategory
 * with its id turned to text. Only one category is chosen, and only its items are converted
 * through the injected BiMapper.
 */
package com.belreren.mobile.multiplatform.features.community.shared.data.factory

import com.belreren.mobile.multiplatform.features.community.shared.data.model.CategoryDTO
import com.belreren.mobile.multiplatform.features.community.shared.domain.model.CategoryListResponse
import com.belreren.mobile.multiplatform.features.community.shared.domain.model.CommunityCategory
import com.belreren.mobile.multiplatform.shared.utils.BiMapper

class CategoryListResponseFactory<DTO, Model>(
    val itemMapper: BiMapper<DTO, Model>
) {

    fun create(
        selectedCategoryId: String? = null,
        categoriesDTO: List<CategoryDTO<DTO>>
    ): CategoryListResponse<Model> {

        // Ids are compared as text, so a selectedCategoryId of "7" matches a DTO whose id is 7. A
        // null selectedCategoryId matches nothing.
        val searchedCategory = categoriesDTO.firstOrNull {
            it.id.toString() == selectedCategoryId
        }
        val defaultCategory = categoriesDTO.firstOrNull()

        // With no match the first category is used. With an empty list both values are null.
        val selectedCategory = searchedCategory ?: defaultCategory
        val categories = categoriesDTO.map {
            CommunityCategory(
                id = it.id.toString(),
                title = it.title,
            )
        }
        // With no selected category there are no items to map.
        val items: List<DTO> = selectedCategory?.items ?: listOf()
        return CategoryListResponse(
            selectedCategory?.id.toString(),
            categories,
            itemMapper.mapFromList(items)
        )
    }
}
