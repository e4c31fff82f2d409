/*
 * Describes one page of results along with the paging metadata needed to decide whether to request
 * more.
 */
package com.belreren.mobile.multiplatform.shared.data.models.paginated

interface PaginatedDTO<T> {
    val items: List<T>
    val currentPage: Int
    val lastPage: Int
    val perPage: Int
    val total: Int
    val hasMore: Boolean
}
