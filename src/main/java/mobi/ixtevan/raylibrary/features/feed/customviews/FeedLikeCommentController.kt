/*
 * Keeps the like count and liked state of one feed post in sync between its view, the Feed object
 * and the votes API. setupController must run first, since it fills the lateinit feed and apiView
 * and seeds the counters from the feed. A like tap flips the state optimistically, writes it into
 * the Feed, redraws, then sends the vote; success adopts the server's score and failure restores
 * the saved state. Every change goes through updateFeed, which can also broadcast the updated Feed
 * through PostsEvents.
 */
package mobi.ixtevan.raylibrary.features.feed.customviews

import dagger.hilt.android.EntryPointAccessors

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.customviews.votecommentview.api.UpdateVoteResponse
import mobi.ixtevan.raylibrary.customviews.votecommentview.model.UserVote
import mobi.ixtevan.raylibrary.customviews.votecommentview.ui.VotesController
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.utils.PostsEvents

class FeedLikeCommentController(val view: FeedLikeCommentView) {

    private lateinit var feed: Feed
    private lateinit var apiView: BaseApiView
    val entryPoint: VotesController.VotesServiceEntryPoint =
            EntryPointAccessors.fromApplication(App.mContext, VotesController.VotesServiceEntryPoint::class.java)

    private var likesCount = 0
    private var isLikedByUser = false
    private var commentsCount = 0
    private var isPostLocked = false
    private var notifyVotesChanges = false

    fun setupController(apiView: BaseApiView, feed: Feed, notifyVotesChanges: Boolean, isPostLocked: Boolean) {

        this.apiView = apiView
        this.feed = feed
        this.notifyVotesChanges = notifyVotesChanges
        this.isPostLocked = isPostLocked

        likesCount = feed.score
        isLikedByUser = isFeedLikedByUser()

        view.updateLikeUiState(isLikedByUser, likesCount)

        commentsCount = feed.childrenCount
        view.updateCommentsUiState(commentsCount)
    }

    /**
     * A null userVote means not liked; only a positive vote counts, so 0 or a negative vote both
     * read as not liked.
     */
    private fun isFeedLikedByUser(): Boolean {
        feed.userVote?.let {
            return it.vote > 0
        }
        return false
    }

    fun onLikeClicked() {
        // Example: with 5 likes and not liked, a tap shows liked with 6, while 5 and false are
        // kept for rollback.
        val oldLiked = isLikedByUser
        val oldLikes = likesCount

        isLikedByUser = !oldLiked
        if (isLikedByUser) likesCount++ else likesCount--

        updateFeed()

        view.updateLikeUiState(isLikedByUser, likesCount)

        callUpdateVoteApi(oldLiked, oldLikes)

    }

    private fun callUpdateVoteApi(oldStateIsLiked: Boolean, oldStateLikesCount: Int) {

        // Sends 1 for a like and 0 for an unlike; the request runs on the io scheduler and its
        // result is handled on the main thread.
        entryPoint.votesService()
                .updateVote(feed.id, if (isLikedByUser) 1 else 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : SingleApiWrapper<UpdateVoteResponse>(apiView) {
                    override fun onApiSuccess(response: UpdateVoteResponse) {
                        // The server's score replaces the local guess, so a local 6 becomes 8 if
                        // others voted in the meantime.
                        likesCount = response.score
                        updateFeed()
                        view.updateLikeUiState(isLikedByUser, likesCount)

                        dispose()
                    }

                    override fun onApiError() {
                        super.onApiError()
                        likesCount = oldStateLikesCount
                        isLikedByUser = oldStateIsLiked
                        updateFeed()
                        view.updateLikeUiState(isLikedByUser, likesCount)
                        dispose()
                    }
                })
    }

    /**
     * Mutates the Feed passed to setupController in place, so anything else holding that object
     * sees the new score and vote.
     */
    private fun updateFeed() {
        feed.apply {
            score = likesCount
            userVote = UserVote(if (isLikedByUser) 1 else 0)
        }

        if (notifyVotesChanges) PostsEvents.notifyFeedUpdated(feed)
    }
}
