/*
 * Holds a page number and page size, defaulting to 1 and 20, and renders them as string query
 * parameters.
 */
package com.belreren.mobile.multiplatform.shared.data.models.paginated

data class PaginationParams(
    val page: Int = 1,
    val perPage: Int = 20,
) {
    fun toMap() = mapOf(
        "page" to page.toString(),
        "per_page" to perPage.toString()
    )
}
