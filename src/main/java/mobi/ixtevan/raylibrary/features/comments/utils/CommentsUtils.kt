/*
 * Flattens a comment tree into one display list, depth-first, with a "more replies" placeholder
 * after each comment whose replies are not all loaded. Flattening also writes each comment's
 * depth, which the placeholder and colour helpers then read. Also formats author names,
 * abbreviates counts and maps thread depth to a colour resource.
 */
package mobi.ixtevan.raylibrary.features.comments.utils

import android.content.Context

import androidx.annotation.ColorRes

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.contacts.ContactsStore
import mobi.ixtevan.raylibrary.features.comments.model.Comment
import mobi.ixtevan.raylibrary.features.comments.model.CommentReplies
import mobi.ixtevan.raylibrary.`object`.chat.User

object CommentsUtils {
    const val SPACE_BETWEEN_THREAD_LEVELS = 42

    /**
     * The result mixes Comment and CommentReplies items, hence Any. For example, a comment A with
     * one loaded reply B and childrenCount 3 yields [A at depth 0, B at depth 1, placeholder for A
     * saying 2 more at depth 1].
     */
    fun flattenThreadedComments(context: Context,
        comments: List<Comment>,
        depth: Int = 0
    ): ArrayList<Any> {
        val flattenedComments = arrayListOf<Any>()
        comments.forEach { notThreadedComment ->
            notThreadedComment.depth = depth

            flattenedComments.add(notThreadedComment)

            if (!notThreadedComment.comments.isNullOrEmpty()) {
                flattenedComments.addAll(flattenThreadedComments(context,
                    notThreadedComment.comments!!,
                    depth + 1
                ))
            }

            addViewMoreRepliesView(context, notThreadedComment, flattenedComments)
        }

        return flattenedComments
    }

    fun addViewMoreRepliesView(context: Context,
        comment: Comment,
        flattenedComments: ArrayList<Any>,
        addToPosition: Int? = null,
        newPageToLoad: Int = 1
    ) {
        // Replies still unloaded are childrenCount minus the loaded list size, and a null list
        // counts as 0. A result of zero or less adds nothing.
        val repliesLeft =
            (comment.childrenCount - (comment.comments?.size ?: 0))

        if (repliesLeft > 0) {
            // The singular string is used for exactly one reply. The placeholder sits one level
            // deeper than its parent so it lines up with the replies.
            val replies = CommentReplies(comment.id.toInt(),
                if (repliesLeft == 1) context.getString(R.string.one_more_reply)
                else context.getString(R.string.v1_more_replies, repliesLeft),
                newPageToLoad,
                comment.depth + 1
            )
            // With addToPosition, the placeholder is inserted at that index, shifting later items,
            // instead of being appended.
            if (addToPosition != null) flattenedComments.add(addToPosition, replies)
            else flattenedComments.add(replies)
        }
    }

    fun getAuthorName(context: Context, userId: String): String {
        // Resolves the user through the contacts store; a null result falls through to the
        // unknown-user text.
        return getAuthorName(context, ContactsStore.getInstance().getContactByUID(userId))
    }

    fun getAuthorName(context: Context, authorUser: User?): String {

        return if (authorUser != null) {
            // The full name is used only when both first and last names are non-empty; otherwise
            // the trimmed nickname is returned.
            if (!authorUser.fname.isNullOrEmpty() && !authorUser.lname.isNullOrEmpty()) {
                "${authorUser.fname.trim()} ${authorUser.lname.trim()}"
            } else {
                authorUser.nickname.trim()
            }
        } else {
            context.getString(R.string.unknown_user)
        }
    }

    /**
     * Counts are rounded down to whole thousands ("K", 250000 gives "250K"), millions ("M") or
     * billions ("B") from 1000 up; 0 gives "0" and negative numbers are returned unchanged.
     */
    fun abbreviatedNumber(number: Int): String {
        // Integer division truncates, so 99_999 gives "99K" and 2_345_678 gives "2M".
        return when {
            number in 1..999 -> number.toString()
            number in 1_000..99999 -> "${number / 1_000}K"
            number in 100_000..999_999 -> "${number / 1_000}K"
            number in 1_000_000..999_999_999 -> "${number / 1_000_000}M"
            number in 1_000_000_000..999_999_999_999L -> "${number / 1_000_000_000}B"
            number in -999_999_999_999..-1 -> "$number"
            else -> "0"
        }
    }

    @ColorRes
    fun getColorForDepth(depth: Int): Int {
        // Depth 0 is white. Depths 1 to 21 cycle through three colours, so depth 5 shares a colour
        // with 2 and 8. Deeper or negative depths are gray.
        return when (depth) {
            0 -> R.color.white
            1, 4, 7, 10, 13, 16, 19 -> R.color.color_45BFD1
            2, 5, 8, 11, 14, 17, 20 -> R.color.color_63D47A
            3, 6, 9, 12, 15, 18, 21 -> R.color.color_E7C19E
            else -> R.color.gray
        }
    }
}
