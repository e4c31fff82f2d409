/*
 * Hosts one fragment picked from the COMMENTS_MODE extra: MODE_REPORT shows ReportItemsFragment,
 * and any other value, or none, shows CommentsFragment. The whole extras bundle becomes the
 * fragment's arguments, so the keys written by the companion launchers are exactly what the
 * fragment receives. Each launcher builds a bundle with a mode plus ids or a model object and
 * starts this activity from the given context.
 */
package mobi.ixtevan.raylibrary.features.comments.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import java.io.Serializable

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.features.comments.ui.comments.CommentsFragment
import mobi.ixtevan.raylibrary.features.comments.ui.reportitems.ReportItemsFragment
import mobi.ixtevan.raylibrary.features.discussions.model.Discussion

@AndroidEntryPoint
class CommentsActivity : Hilt_CommentsActivity() {

    override fun getContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_fragment_container
    }

    override fun toolbarConfig(): ToolbarConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, and a null intent or extras yields null, so
        // both fall to the else branch.
        when (intent?.extras?.getInt(COMMENTS_MODE)) {
            MODE_REPORT -> CommentsActivity@ replaceFragment(
                ReportItemsFragment().apply { arguments = intent.extras },
                false,
                false
            )
            else -> CommentsActivity@ replaceFragment(
                CommentsFragment().apply { arguments = intent.extras },
                false,
                false
            )
        }
    }

    companion object {
        /**
         * Only MODE_REPORT is told apart in onCreate; the other four modes all open
         * CommentsFragment.
         */
        const val COMMENTS_MODE = "COMMENTS_MODE"
        const val MODE_FEED = 1
        const val MODE_DISCUSSION = 2
        const val MODE_REPORT = 3
        const val MODE_FEED_COMMENT = 4
        const val MODE_DISCUSSION_COMMENT = 5

        /**
         * Id keys are written only for non-null values, so a reader must check the key first,
         * because getInt gives 0 when it is absent.
         */
        const val ARG_COMMENT_ID = "ARG_COMMENT_ID"
        const val ARG_DISCUSSION_ID = "ARG_DISCUSSION_ID"
        const val ARG_FEED_ID = "ARG_FEED_ID"
        const val ARG_PARENT_COMMENT_ID = "ARG_PARENT_COMMENT_ID"

        /**
         * FEED_MODEL holds a Serializable and DISCUSSION_MODEL a Parcelable, so each must be read
         * back with the matching getter.
         */
        const val FEED_MODEL = "FEED_MODEL"
        const val DISCUSSION_MODEL = "DISCUSSION_MODEL"

        @JvmStatic
        fun open(context: Context, feed: Feed) {
            val bundle = Bundle().apply {
                putInt(COMMENTS_MODE, MODE_FEED)
                putSerializable(FEED_MODEL, feed as Serializable)
            }
            Intent(context, CommentsActivity::class.java).apply {
                putExtras(bundle)
            }.run {
                context.startActivity(this)
            }

        }

        fun open(context: Context, discussion: Discussion) {
            val bundle = Bundle().apply {
                putInt(COMMENTS_MODE, MODE_DISCUSSION)
                putParcelable(DISCUSSION_MODEL, discussion)
            }
            Intent(context, CommentsActivity::class.java).apply {
                putExtras(bundle)
            }.run {
                context.startActivity(this)
            }

        }

        /**
         * Every id is optional and any mix may be given; with none, the bundle carries only the
         * report mode.
         */
        fun report(context: Context, discussionId: Int? = null, commentId: Int? = null, feedId: Int? = null) {
            val bundle = Bundle().apply {
                putInt(COMMENTS_MODE, MODE_REPORT)
                discussionId?.let { putInt(ARG_DISCUSSION_ID, it) }
                commentId?.let { putInt(ARG_COMMENT_ID, it) }
                feedId?.let { putInt(ARG_FEED_ID, it) }
            }
            Intent(context, CommentsActivity::class.java).apply {
                putExtras(bundle)
            }.run {
                context.startActivity(this)
            }
        }

        /**
         * feedId is always written; the comment and parent ids are added only when non-null.
         */
        @JvmStatic
        fun openFeedComment(context: Context, feedId: Int, commentId: Int?, commentParentId: Int?) {
            val bundle = Bundle().apply {
                putInt(COMMENTS_MODE, MODE_FEED_COMMENT)
                putInt(ARG_FEED_ID, feedId)
                commentId?.let { putInt(ARG_COMMENT_ID, it) }
                commentParentId?.let { putInt(ARG_PARENT_COMMENT_ID, it) }
            }
            Intent(context, CommentsActivity::class.java).apply {
                putExtras(bundle)
            }.run {
                context.startActivity(this)
            }
        }

        /**
         * Same as openFeedComment, but for a discussion: discussionId is required, and the comment
         * and parent ids are optional.
         */
        fun openDiscussionComment(context: Context, discussionId: Int, commentId: Int?, commentParentId: Int?) {
            val bundle = Bundle().apply {
                putInt(COMMENTS_MODE, MODE_DISCUSSION_COMMENT)
                putInt(ARG_DISCUSSION_ID, discussionId)
                commentId?.let { putInt(ARG_COMMENT_ID, it) }
                commentParentId?.let { putInt(ARG_PARENT_COMMENT_ID, it) }
            }
            Intent(context, CommentsActivity::class.java).apply {
                putExtras(bundle)
            }.run {
                context.startActivity(this)
            }
        }
    }
}
