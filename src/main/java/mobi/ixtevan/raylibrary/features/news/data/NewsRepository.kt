/*
 * Wraps each NewsDataSource call in the inherited safeApiCall, so callers get a Result instead of
 * a raw Response. Hilt injects the data source and hands the application context on to
 * BaseRepository. A nested entry point lets code outside constructor injection read the Gson bound
 * in the singleton component.
 */
package mobi.ixtevan.raylibrary.features.news.data

import android.content.Context

import com.google.gson.Gson

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Inject

import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.news.api.NewsCategoriesResponse
import mobi.ixtevan.raylibrary.features.news.api.NewsItemDetailResponse
import mobi.ixtevan.raylibrary.features.news.api.NewsItemsResponse

class NewsRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val newsDataSource: NewsDataSource
) : BaseRepository(context) {

    suspend fun fetchNewsItem(categoryId: Int? = null, page: Int? = null, valueSearch: String? = null): Result<NewsItemsResponse> {
        // The request is passed as a lambda, so it is made only if and when safeApiCall invokes
        // it.
        return safeApiCall {
            newsDataSource.getNewsItems(categoryId, page, valueSearch)
        }
    }

    suspend fun fetchNewsItemDetails(id: Int): Result<NewsItemDetailResponse> {
        return safeApiCall {
            newsDataSource.getNewsDetails(id)
        }
    }

    suspend fun fetchNews(isAdvancedSearch: Int?): Result<NewsCategoriesResponse> {
        return safeApiCall {
            newsDataSource.getNews(isAdvancedSearch)
        }
    }

    /**
     * Read through Hilt's EntryPointAccessors with the application context to obtain the singleton
     * Gson where it cannot be injected.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface GsonEntryPoint {
        fun gsonEntryPoint(): Gson
    }
}
