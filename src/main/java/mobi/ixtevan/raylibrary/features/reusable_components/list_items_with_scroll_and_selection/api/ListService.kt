/*
 * Retrofit endpoint for paged list searches where each call passes the full URL; results come back
 * as raw JSON for the caller to parse.
 */
package mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.api

import com.google.gson.JsonElement
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ListService {

    /**
     * Defaults request page 1 with 10 items; Retrofit leaves out either search parameter when it
     * is null.
     */
    @GET
    suspend fun getListAsync(
        @Url baseUrl: String,
        @Query("page") page: Int = 1,
        @Query("per_page") perPage: Int = 10,
        @Query("value_search") valueSearch: String?,
        @Query("search_value") searchValue: String?
    ): Response<JsonElement>
}
