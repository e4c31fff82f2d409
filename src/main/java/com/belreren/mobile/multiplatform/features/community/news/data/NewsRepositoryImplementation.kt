/*
 * Fetches news from the injected community API for the given query and turns a successful reply
 * into a category list response through the news response factory. The category id is never sent
 * to the API. It only reaches the factory as the selected category. A failed result passes through
 * unchanged, because only the success value is mapped.
 */
package com.belreren.mobile.multiplatform.features.community.news.data

import com.belreren.mobile.multiplatform.features.community.news.data.factory.NewsResponseFactory
import com.belreren.mobile.multiplatform.features.community.news.data.mappers.NewsMapper
import com.belreren.mobile.multiplatform.features.community.news.domain.NewsRepository
import com.belreren.mobile.multiplatform.features.community.news.domain.model.News
import com.belreren.mobile.multiplatform.features.community.shared.data.factory.CategoryListResponseFactory
import com.belreren.mobile.multiplatform.features.community.shared.data.source.CommunityApiServices
import com.belreren.mobile.multiplatform.features.community.shared.domain.model.CategoryListResponse

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class NewsRepositoryImplementation : NewsRepository,
    KoinComponent {

    private val api: CommunityApiServices by inject()
    private val newsMapper = NewsMapper()
    /**
     * This comes after newsMapper because property initializers run top to bottom, so the mapper
     * already exists when it is passed in. The factory therefore holds the same mapper instance
     * for flat and categorised items.
     */
    private val newsResponseFactory = NewsResponseFactory(
        categoryListResponseFactory = CategoryListResponseFactory(
            itemMapper = newsMapper
        )
    )

    override suspend fun getNews(
        query: String?,
        categoryId: String?
    ): Result<CategoryListResponse<News>> = api.getNews(
        query
    ).map { response ->
        newsResponseFactory.create(
            selectedCategoryId = categoryId,
            items = response.news,
            category = response.toCategoryDTO()
        )
    }

}
