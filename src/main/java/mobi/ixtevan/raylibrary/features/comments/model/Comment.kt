package mobi.ixtevan.raylibrary.features.comments.model

import java.io.Serializable
import mobi.ixtevan.raylibrary.common.model.PostedBy
import mobi.ixtevan.raylibrary.customviews.votecommentview.model.UserVote

/**
 * A comment in a post's or discussion's thread. comments holds the replies loaded so far, while
 * childrenCount is the number of replies on the server. depth is not sent by the server; it is
 * set on the client when the thread is flattened for display.
 */
data class Comment(
    val id: Long,
    val itemId: Long,
    val userId: String,
    var content: String?,
    var audio: PostAudio? = null,
    var edited: Boolean = false,
    val createdAt: Long = 0,
    var score: Int = 0,
    var userVote: UserVote? = null,
    var childrenCount: Int = 0,
    var comments: ArrayList<Comment>? = null,
    val postedBy: PostedBy? = null,
    val moderatorComment: Boolean = false,
    val isDeleted: Boolean = false,
    val deletedBy: Int? = null,
    var depth: Int = 0
) : Serializable {
    /**
     * An alias of edited that reads the same field, so setting edited changes this too.
     */
    val isEdited: Boolean get() = edited
}
