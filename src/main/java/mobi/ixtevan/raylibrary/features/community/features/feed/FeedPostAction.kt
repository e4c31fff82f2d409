/*
 * Lists the actions a user can take on one feed post as a sealed hierarchy, so a when over them
 * must handle every case. These cover moderation, reporting, voting and taps on the post. Menu
 * actions get their label from toTitleRes.
 */
package mobi.ixtevan.raylibrary.features.community.features.feed

import mobi.ixtevan.raylibrary.R

sealed class FeedPostAction {
    data object Block : FeedPostAction()
    data object Blur : FeedPostAction()
    data object Delete : FeedPostAction()
    data object DeleteAsAdmin : FeedPostAction()
    data object DismissReport : FeedPostAction()

    data object Edit : FeedPostAction()
    data object Lock : FeedPostAction()
    data class Like(val vote: Int) : FeedPostAction()
    data object Report : FeedPostAction()
    /**
     * The reason arrives as an Int when it is picked and as a String when the report is submitted.
     */
    data class SelectReportReason(val reason: Int) : FeedPostAction()
    data object SendTrendingNotification : FeedPostAction()
    data class SubmitReport(val reason: String) : FeedPostAction()

    // Taps on a post in the list.
    data object OnTapItem : FeedPostAction()
    data object OnTapLike : FeedPostAction()
    data object OnTapUnlike : FeedPostAction()
    data object OnTapReply : FeedPostAction()
    data object OnTapUser : FeedPostAction()
    /**
     * Opens (true) or closes (false) the post's action menu sheet.
     */
    data class ReportStateTap(val isShowBottomSheet: Boolean) : FeedPostAction()

    companion object {
        /**
         * Only the eight menu actions have their own title. Like, DismissReport, the tap events
         * and any new action fall to R.string.error until they get a branch here.
         */
        fun FeedPostAction.toTitleRes(): Int = when (this) {
            is Edit -> R.string.edit
            is Delete -> R.string.delete
            is Lock -> R.string.lock
            is Blur -> R.string.mark_as_sensitive
            is SendTrendingNotification -> R.string.send_trending_notification
            is Report -> R.string.report
            is Block -> R.string.block
            is DeleteAsAdmin -> R.string.delete_as_moderator
            else -> R.string.error
        }

    }
}
