package mobi.ixtevan.raylibrary.customviews.votecommentview.api

/**
 * The item's score after the vote, counting every user's votes.
 */
data class UpdateVoteResponse(
    val score: Int
)
