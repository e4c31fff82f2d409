package com.belreren.mobile.multiplatform.features.community.feed.data.model

import kotlinx.serialization.Serializable

/**
 * Feed sorting as the feed endpoints take it in the query: one of the three flags is 1 for the
 * chosen order, and period is the date range's value.
 */
@Serializable
data class FeedSortingParamsDTO(
    val isComments: Int,
    val isHot: Int,
    val isNew: Int,
    val period: Int,
)
