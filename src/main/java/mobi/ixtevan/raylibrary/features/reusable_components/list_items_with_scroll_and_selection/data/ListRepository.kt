/*
 * Gives ViewModel callers the paged list fetch as a Result instead of a raw Retrofit Response:
 * ListDataSource makes the request and BaseRepository, built with the application context, wraps
 * it.
 */
package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.data

import android.content.Context

import com.google.gson.JsonElement

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import mobi.ixtevan.raylibrary.base_mvvm.BaseRepository
import mobi.ixtevan.raylibrary.common.api.Result

class ListRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val dataSource: ListDataSource,
) : BaseRepository(context) {

    suspend fun getItems(page: Int, perPage: Int, searchValue: String?, url: String):
            Result<JsonElement?> {
        // safeApiCall from BaseRepository takes the call as a lambda, so getItems returns
        // Result<JsonElement?> rather than Response<JsonElement>.
        return safeApiCall { dataSource.getItems(page, perPage, searchValue, url) }
    }
}
