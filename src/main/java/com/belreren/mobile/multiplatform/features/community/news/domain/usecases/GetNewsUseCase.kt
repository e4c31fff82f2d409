/*
 * Gives callers two ways to fetch news: one returns Kotlin's Result, the other converts that
 * result with toResultIOS. Both take the category before the query and forward to the repository.
 */
package com.belreren.mobile.multiplatform.features.community.news.domain.usecases

import com.belreren.mobile.multiplatform.features.community.news.domain.NewsRepository
import com.belreren.mobile.multiplatform.features.community.news.domain.model.News
import com.belreren.mobile.multiplatform.features.community.shared.domain.model.CategoryListResponse
import com.belreren.mobile.multiplatform.shared.utils.ResultIOS
import com.belreren.mobile.multiplatform.shared.utils.toResultIOS
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetNewsUseCase: KoinComponent {
    /**
     * Koin resolves this lazily on first access, so a NewsRepository binding must be registered
     * before any fetch runs.
     */
    val repository: NewsRepository by inject()

    suspend fun getNews(
        categoryId: String? = null,
        query: String? = null
    ): Result<CategoryListResponse<News>>{
        // The repository takes the query first, then the category
        return repository.getNews(query, categoryId)
    }
    /**
     * Delegates to getNews with the same argument order, so both entry points fetch the same way
     * and differ only in the result wrapper.
     */
    suspend fun getNewsIOS(
        categoryId: String? = null,
        query: String? = null
    ): ResultIOS<CategoryListResponse<News>>{
        return getNews(categoryId, query).toResultIOS()
    }
}
