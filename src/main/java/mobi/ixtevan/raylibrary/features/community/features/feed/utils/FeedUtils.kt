/*
 * Maps feed sorting choices to Android string resource IDs for display, and copies the app's
 * moderator permissions into the shared module's FeedModeratorSettings.
 */
package mobi.ixtevan.raylibrary.features.community.features.feed.utils

import com.belreren.mobile.multiplatform.features.community.feed.domain.model.FeedSorting
import com.belreren.mobile.multiplatform.shared.domain.model.user.settings.FeedModeratorSettings
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.moderation.model.ModeratorSettings

/**
 * The when has no else branch, so as an expression it must cover every date range; adding a range
 * means adding its string here.
 */
fun FeedSorting.FeedDateRange.toRes() = when (this) {
    FeedSorting.FeedDateRange.AllTime -> R.string.all_time
    FeedSorting.FeedDateRange.PastDay -> R.string.past_day
    FeedSorting.FeedDateRange.PastWeek -> R.string.past_week
    FeedSorting.FeedDateRange.PastMonth -> R.string.past_month
    FeedSorting.FeedDateRange.PastThreeMonth -> R.string.past_3_months
    FeedSorting.FeedDateRange.PastSixMonth -> R.string.past_6_months
    FeedSorting.FeedDateRange.PastYear -> R.string.past_year
}

/**
 * Also exhaustive without else: each sorting type needs its own string resource.
 */
fun FeedSorting.FeedSortingType.toRes() = when (this) {
    FeedSorting.FeedSortingType.Newest -> R.string.newest
    FeedSorting.FeedSortingType.MostLiked -> R.string.most_liked
    FeedSorting.FeedSortingType.MostCommented -> R.string.most_commented
}

/**
 * A null input returns FeedModeratorSettings built with its own defaults; otherwise each
 * permission is copied field by field, with isGlobalMod feeding isGlobalModeratorSettings.
 */
fun setupKmmFeedModeratorSettings(settings: ModeratorSettings?): FeedModeratorSettings {
    return if (settings != null) {
        FeedModeratorSettings(
            canDeletePosts = settings.canDeletePosts,
            canDeleteComments = settings.canDeleteComments,
            canLockPosts = settings.canLockPosts,
            canBlurPosts = settings.canBlurPosts,
            canSendTrendingNotifications = settings.canSendTrendingNotifications,
            isGlobalModeratorSettings = settings.isGlobalMod
        )
    } else FeedModeratorSettings()
}
