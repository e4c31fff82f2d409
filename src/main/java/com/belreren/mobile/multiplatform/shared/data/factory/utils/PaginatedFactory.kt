/*
 * Builds a growing list from successive pages. Each page's DTO items are mapped and appended to a
 * cache, and a page number of 1 or below clears the cache first. Each result pairs a copy of the
 * whole cache with that page's metadata.
 */
package com.belreren.mobile.multiplatform.shared.data.factory.utils

import com.belreren.mobile.multiplatform.shared.data.models.paginated.PaginatedDTO
import com.belreren.mobile.multiplatform.shared.domain.model.paginated.Paginated
import com.belreren.mobile.multiplatform.shared.utils.BiMapper

class PaginatedFactory<DTO, DomainModel>(
    private val mapper: BiMapper<DTO, DomainModel>
) {

    private val _cache: MutableList<DomainModel> = mutableListOf()
    val cache: List<DomainModel> get() { return _cache.toList() }

    fun clear() {
        _cache.clear()
    }

    fun remove(item: DomainModel) {
        _cache.remove(item)
    }

    /**
     * Replaces only the first item equal to oldItem; if none matches, the cache is left unchanged.
     */
    fun update(oldItem: DomainModel, newItem: DomainModel) {
        _cache.indexOf(oldItem).takeIf { it != -1 }?.let { index ->
            _cache[index] = newItem
        }
    }

    fun create(dto: PaginatedDTO<DTO>): Paginated<DomainModel> {
        if (dto.currentPage <= 1) {
            clear()
        }
        _cache.addAll(mapper.mapFromList(dto.items))

        return dto.toPaginated(_cache.toList())
    }

    /**
     * Pinned items are added only on a first page, ahead of its items. For example, 2 pinned and
     * 10 items give 12, and page 2 then appends 10 more for 22.
     */
    fun createWithPinned(dto: PaginatedDTO<DTO>, pinned: List<DTO>): Paginated<DomainModel> {
        if (dto.currentPage <= 1) {
            clear()
            _cache.addAll(mapper.mapFromList(pinned))
        }
        _cache.addAll(mapper.mapFromList(dto.items))

        return dto.toPaginated(_cache.toList())
    }

    private fun PaginatedDTO<DTO>.toPaginated(items: List<DomainModel>): Paginated<DomainModel> {
        return Paginated(items, this.currentPage, this.lastPage, this.hasMore)
    }
}
