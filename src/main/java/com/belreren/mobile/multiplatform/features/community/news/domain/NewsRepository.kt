/*
 * Defines the contract for fetching news, optionally filtered by search text and category, with
 * failures carried in a Result.
 */
package com.belreren.mobile.multiplatform.features.community.news.domain

import com.belreren.mobile.multiplatform.features.community.news.domain.model.News
import com.belreren.mobile.multiplatform.features.community.shared.domain.model.CategoryListResponse

interface NewsRepository {

    suspend fun getNews(
        query: String? = null,
        categoryId: String? = null,
    ): Result<CategoryListResponse<News>>

}
