/*
 * Holds the options for one feed query: category, sort order and date range. A default instance
 * means Explore posts, newest first, over all time.
 */
package com.belreren.mobile.multiplatform.features.community.feed.domain.model

data class FeedSorting(
    val feedCategory: FeedCategory = FeedCategory.Explore,
    val sorting: FeedSortingType = FeedSortingType.Newest,
    val dateRange: FeedDateRange = FeedDateRange.AllTime
) {
    enum class FeedCategory {
        Explore,
        Following
    }

    /**
     * Integer codes are set explicitly rather than taken from the ordinal, so reordering entries
     * does not change them.
     */
    enum class FeedSortingType(val value: Int) {
        Newest(0),
        MostLiked(1),
        MostCommented(2);
    }

    enum class FeedDateRange(val value: Int) {
        AllTime(0),
        PastDay(1),
        PastWeek(2),
        PastMonth(3),
        PastThreeMonth(4),
        PastSixMonth(5),
        PastYear(6);
    }
}
