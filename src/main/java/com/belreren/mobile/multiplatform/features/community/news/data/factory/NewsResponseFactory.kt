/*
 * Builds the news list response, returning either a flat list or a categorised one depending on
 * whether any categories came back.
 */
package com.belreren.mobile.multiplatform.features.community.news.data.factory

import com.belreren.mobile.multiplatform.features.community.news.data.model.NewsDTO
import com.belreren.mobile.multiplatform.features.community.news.domain.model.News
import com.belreren.mobile.multiplatform.features.community.shared.data.factory.CategoryListResponseFactory
import com.belreren.mobile.multiplatform.features.community.shared.data.model.CategoryDTO
import com.belreren.mobile.multiplatform.features.community.shared.domain.model.CategoryListResponse

internal class NewsResponseFactory(
    private val categoryListResponseFactory: CategoryListResponseFactory<NewsDTO, News>
) {

    fun create(selectedCategoryId: String? = null, items: List<NewsDTO>, category: List<CategoryDTO<NewsDTO>>): CategoryListResponse<News> {
        return when {
            // With no categories, the selected id is set to an empty string and each raw item is
            // mapped with the factory's item mapper. Otherwise the items argument is not used, and
            // the category factory builds the result from the categories and the selected id.
            category.isEmpty() -> CategoryListResponse(
                selectedCategoryId = "",
                categories = emptyList(),
                items = categoryListResponseFactory.itemMapper.mapFromList(items)
            )
            else -> categoryListResponseFactory.create(selectedCategoryId, category)
        }
    }

}
