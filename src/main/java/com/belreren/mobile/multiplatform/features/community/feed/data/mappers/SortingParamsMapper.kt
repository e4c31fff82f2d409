/*
 * Turns a domain FeedSorting choice into the request flags that FeedSortingParamsDTO holds.
 * MostCommented, MostLiked and Newest each set exactly one of isComments, isHot or isNew to 1. Any
 * other sorting value leaves all three at 0, and the date range passes through as its value.
 */
package com.belreren.mobile.multiplatform.features.community.feed.data.mappers

import com.belreren.mobile.multiplatform.features.community.feed.data.model.FeedSortingParamsDTO
import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedSorting
import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedSorting.FeedSortingType
import com.belreren.mobile.multiplatform.shared.utils.BiMapper

class SortingParamsMapper: BiMapper<FeedSorting, FeedSortingParamsDTO>(
    mapFrom = {
        FeedSortingParamsDTO(
            isComments = if (it.sorting == FeedSortingType.MostCommented) 1 else 0,
            isHot = if (it.sorting == FeedSortingType.MostLiked) 1 else 0,
            isNew = if (it.sorting == FeedSortingType.Newest) 1 else 0,
            period = it.dateRange.value
        )
    }
)
