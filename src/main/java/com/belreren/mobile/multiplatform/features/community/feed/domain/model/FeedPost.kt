/*
 * Models one feed post on top of the shared community item, passing body along as its description.
 * From its own fields it derives which date label to show and which actions a given user or
 * moderator may take. The permission checks combine ownership, the post's locked, blurred and
 * notification flags, and the moderator settings passed in, and none of them change state.
 */
package com.belreren.mobile.multiplatform.features.community.feed.domain.model

import com.belreren.mobile.multiplatform.features.community.shared.domain.model.CommunityItem
import com.belreren.mobile.multiplatform.features.community.shared.domain.model.CommunityUser
import com.belreren.mobile.multiplatform.shared.domain.model.community.other.CommunityMedia
import com.belreren.mobile.multiplatform.shared.domain.model.user.settings.FeedModeratorSettings
import com.belreren.mobile.multiplatform.shared.utils.FormatStyle
import com.belreren.mobile.multiplatform.shared.utils.format
import kotlinx.datetime.LocalDateTime

data class FeedPost(
    override val id: String,
    val body: String,
    val liveStream: FeedPostLiveStream? = null,
    override val media: List<CommunityMedia> = listOf(),
    override val user: CommunityUser,
    val postedAt: LocalDateTime,
    val updatedAt: LocalDateTime? = null,
    val isBlurred: Boolean = false,
    val isLocked: Boolean = false,
    val isTrendingNotificationSent: Boolean = true,
    val commentsCount: Int = 0,
    val postScore: Int = 0,
    val personalScore: Int = 0
) : CommunityItem(
    id,
    user = user,
    description = body,
    media = media
) {

    /**
     * Picks the label by priority: a live stream outranks an update, which outranks the post time.
     * For example, a stream with an end date yields STREAMED at that end date even when updatedAt
     * is set, while a stream without one yields LIVE with no date.
     */
    val postFormattedDate
        get() = when {
            liveStream != null -> when {
                liveStream.endDate != null -> Date(Date.DateType.STREAMED, liveStream.endDate)
                else -> Date(Date.DateType.LIVE)
            }

            updatedAt != null -> Date(Date.DateType.UPDATED, updatedAt)
            else -> Date(Date.DateType.POSTED, postedAt)
        }

    fun isOwner(userId: String) = userId == user.id

    fun canEdit(userId: String): Boolean {
        return isOwner(userId) && !isLocked
    }

    fun canDelete(userId: String): Boolean {
        return isOwner(userId)
    }

    fun canLock(moderatorFeedSettings: FeedModeratorSettings): Boolean {
        return moderatorFeedSettings.canLockPosts && !isLocked
    }

    /**
     * Owners never pass this check; their own posts go through canDelete instead.
     */
    fun canDeleteAsAdmin(userId: String, moderatorFeedSettings: FeedModeratorSettings): Boolean {
        return !isOwner(userId) && moderatorFeedSettings.canDeletePosts
    }

    /**
     * Requires at least one media item, a post not yet blurred, and a post owned by someone else.
     */
    fun canBlur(userId: String, moderatorFeedSettings: FeedModeratorSettings): Boolean {
        return !isBlurred
                && !isOwner(userId)
                && moderatorFeedSettings.canBlurPosts
                && media.isNotEmpty()
    }

    fun canSendTrendingNotification(moderatorFeedSettings: FeedModeratorSettings): Boolean {
        return moderatorFeedSettings.canSendTrendingNotifications && !isTrendingNotificationSent
    }

    data class Date(
        val type: DateType,
        val date: LocalDateTime? = null,
    ) {

        enum class DateType { POSTED, STREAMED, LIVE, UPDATED }

        /**
         * Null when no date is given, as for the LIVE label.
         */
        val formattedDate = date?.run {
            format(FormatStyle.MEDIUM)
        }
    }
}
