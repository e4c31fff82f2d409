/*
 * Holds one page of items, its page position and whether more items follow.
 */
package com.belreren.mobile.multiplatform.shared.domain.model.paginated

data class Paginated<T>(
    val items: List<T>,
    val currentPage: Int,
    val lastPage: Int,
    val hasMore: Boolean
)
