/*
 * Declares the Retrofit endpoints for news categories, single news details and paged news items,
 * with each call returning the wrapped HTTP response. Each domainId default is evaluated at every
 * call, so it follows the active domain.
 */
package mobi.ixtevan.raylibrary.features.news.api

import mobi.ixtevan.raylibrary.Domain.DomainManager

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsService {

    @GET("v1/News/Get")
    suspend fun getNews(@Query("domain_id") domainId: String = DomainManager.getActiveDomainId(), @Query("advanced_search") advanceSearch: Int?): Response<NewsCategoriesResponse>

    @GET("v1/News/Details")
    suspend fun getNewsDetails(@Query("domain_id") domainId: String = DomainManager.getActiveDomainId(), @Query("news_id") id: Int): Response<NewsItemDetailResponse>

    /**
     * This shares its path with getNews. Retrofit leaves out any query parameter whose value is
     * null, so only the filters that are given get sent.
     */
    @GET("v1/News/Get")
    suspend fun getNewsItems(@Query("domain_id") domainId: String = DomainManager.getActiveDomainId(), @Query("category_id") categoryId: Int? = null, @Query("current_page") page: Int? = null, @Query("value_search") valueSearch: String? = null): Response<NewsItemsResponse>

}
