/*
 * Forwards each news request unchanged to the injected NewsService and returns the raw Retrofit
 * Response, doing no error handling of its own, so callers such as NewsRepository must handle it.
 */
package mobi.ixtevan.raylibrary.features.news.data

import javax.inject.Inject

import mobi.ixtevan.raylibrary.features.news.api.NewsCategoriesResponse
import mobi.ixtevan.raylibrary.features.news.api.NewsItemDetailResponse
import mobi.ixtevan.raylibrary.features.news.api.NewsItemsResponse
import mobi.ixtevan.raylibrary.features.news.api.NewsService

import retrofit2.Response

class NewsDataSource @Inject constructor(private val service: NewsService) {

    /**
     * All three filters default to null, so callers pass only the ones they need, and each is
     * handed to the service by name as is.
     */
    suspend fun getNewsItems(
        categoryId: Int? = null,
        page: Int? = null,
        valueSearch: String? = null
    ): Response<NewsItemsResponse> {
        return service.getNewsItems(categoryId = categoryId, page = page, valueSearch = valueSearch)
    }

    suspend fun getNewsDetails(id: Int): Response<NewsItemDetailResponse> {
        return service.getNewsDetails(id = id)
    }

    suspend fun getNews(advancedSearch: Int?): Response<NewsCategoriesResponse> {
        return service.getNews(advanceSearch = advancedSearch)
    }

}
