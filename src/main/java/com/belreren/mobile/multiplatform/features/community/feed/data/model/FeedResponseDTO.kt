/*
 * Serializable feed page that meets the shared PaginatedDTO contract and carries livestream
 * entries beside the regular page items.
 */
package com.belreren.mobile.multiplatform.features.community.feed.data.model

import com.belreren.mobile.multiplatform.shared.data.models.paginated.PaginatedDTO
import kotlinx.serialization.Serializable

/**
 * When absent from decoded input, total defaults to zero and items and livestreams to empty lists.
 */
@Serializable
data class FeedResponseDTO(
    override val hasMore: Boolean,
    override val total: Int = 0,
    override val perPage: Int,
    override val currentPage: Int,
    override val lastPage: Int,
    override val items: List<FeedDTO> = emptyList(),
    val livestreams: List<FeedDTO> = emptyList()
) : PaginatedDTO<FeedDTO>
