/*
 * Sends one paged list request through ListService, with the caller's URL, page number and page
 * size plus the search text.
 */
package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.data

import com.google.gson.JsonElement

import javax.inject.Inject

import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api.ListService

import retrofit2.Response

class ListDataSource @Inject constructor(private val service: ListService) {
    suspend fun getItems(page: Int, perPage: Int, searchValue: String?, url: String):
            Response<JsonElement> {
        // The same searchValue fills two arguments of getListAsync, so both get the same value,
        // including null when there is no search.
        return service.getListAsync(url, page, perPage, searchValue, searchValue)
    }
}
