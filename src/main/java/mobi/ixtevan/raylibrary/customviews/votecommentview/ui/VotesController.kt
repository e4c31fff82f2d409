/*
 * Keeps the up/down vote state and score for one discussion, comment or feed item shown in a
 * VoteCommentView, and sends each change to VotesService. setUpController must run first: it
 * stores the API view, model and ids, derives the state from the user's vote and draws the initial
 * count. Each click works out the new state and score locally and pushes them to the view and
 * model at once, then calls the service. A success replaces the score with the server's value,
 * while an error restores the values captured before the click.
 */
package mobi.ixtevan.raylibrary.customviews.votecommentview.ui

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.customviews.votecommentview.api.UpdateVoteResponse
import mobi.ixtevan.raylibrary.customviews.votecommentview.api.VotesService
import mobi.ixtevan.raylibrary.customviews.votecommentview.model.UserVote
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.data.api.model.feed.Feed
import mobi.ixtevan.raylibrary.features.comments.model.Comment
import mobi.ixtevan.raylibrary.features.discussions.model.Discussion
import mobi.ixtevan.raylibrary.utils.PostsEvents

class VotesController(val view: VoteCommentView) {

    // Internal vote state tracker
    enum class STATE(val value: Int) {
        UP_VOTED(1),
        NEUTRAL(0),
        DOWN_VOTED(-1);

        companion object {
            // any positive vote counts as up voted, any negative one as down voted
            fun fromInt(value: Int) = when {
                value in 1..Int.MAX_VALUE -> UP_VOTED
                value == 0 -> NEUTRAL
                else -> DOWN_VOTED
            }
        }
    }

    /**
     * Set only by setUpController; a click before setup throws when the request is built, because
     * a lateinit property has no value until assigned.
     */
    private lateinit var apiView: BaseApiView
    private var score: Int = 0
    private var state: STATE = STATE.NEUTRAL
    private var commentId: Int? = null
    private var modelId: Int = -1
    private var isPostLocked: Boolean = false
    private var notifyVotesChanges = false // triggers PostsEvents updates for discussions and feeds
    /**
     * Only Discussion, Comment and Feed are written by updateModel; any other type is stored but
     * never changed.
     */
    private var model: Any? = null // to update vote counters in models

    fun setUpController(
        apiView: BaseApiView,
        model: Any,
        modelId: Int,
        commentId: Int?,
        score: Int,
        userVote: UserVote?,
        notifyVotesChanges: Boolean,
        isPostLocked: Boolean
    ) {
        this.apiView = apiView
        this.model = model
        this.modelId = modelId
        this.commentId = commentId
        this.score = score
        this.notifyVotesChanges = notifyVotesChanges
        this.isPostLocked = isPostLocked

        // No recorded vote means NEUTRAL; otherwise the sign of the vote picks the state.
        state = if (userVote == null) STATE.NEUTRAL else STATE.fromInt(userVote.vote)

        view.setVotesCount(score)
        view.updateUiState(state)
    }


    fun onVoteUpClicked() {
        // post locked, do not proceed
        if (isPostLocked) return

        // Captured before the change so an API error can restore both exactly.
        val oldState = state
        val oldScore = score

        // The score moves by the change in vote value: from 10 and DOWN_VOTED, an up click adds 2
        // to give 12 and UP_VOTED, and a second up click takes it to 11 and NEUTRAL.
        state = when (oldState) {
            STATE.UP_VOTED -> {
                score--
                STATE.NEUTRAL
            }
            STATE.DOWN_VOTED -> {
                score += 2
                STATE.UP_VOTED
            }
            else -> { // state is neutral at this point
                score++
                STATE.UP_VOTED
            }
        }

        callUpdateVoteApi(oldState, oldScore)
    }

    fun onVoteDownClicked() {
        // post locked, do not proceed
        if (isPostLocked) return

        val oldState = state
        val oldScore = score

        // Mirror of the up vote: from UP_VOTED the score drops by 2, and from DOWN_VOTED it rises
        // by 1 back to NEUTRAL.
        state = when (oldState) {
            STATE.UP_VOTED -> {
                score -= 2
                STATE.DOWN_VOTED
            }
            STATE.DOWN_VOTED -> {
                score++
                STATE.NEUTRAL
            }
            else -> { // state is neutral at this point
                score--
                STATE.DOWN_VOTED
            }
        }

        callUpdateVoteApi(oldState, oldScore)
    }

    private fun callUpdateVoteApi(oldState: STATE, oldScore: Int) {
        // The view and model show the new vote before the request runs, so the user sees the
        // change without waiting for the response.
        view.updateUiState(state)
        view.setVotesCount(score)
        // hilt entry point
        val hiltEntryPoint = EntryPointAccessors
            .fromApplication(view.context, VotesServiceEntryPoint::class.java)

        // update model
        updateModel()

        // Sends the new state's value (1, 0 or -1), not the score difference.
        hiltEntryPoint.votesService().updateVote(modelId, state.value, commentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : SingleApiWrapper<UpdateVoteResponse>(apiView){
                override fun onApiSuccess(response: UpdateVoteResponse) {
                    // The locally computed score is replaced by the server's, while the state
                    // stays as clicked.
                    score = response.score
                    view.setVotesCount(score)
                    updateModel()
                    dispose()
                }

                override fun onApiError() {
                    super.onApiError()

                    // Roll back to the values from before the click and redraw, so the view and
                    // model match the last confirmed vote.
                    score = oldScore
                    state = oldState

                    updateModel()
                    view.updateUiState(state)
                    view.setVotesCount(score)

                    dispose()
                }
            })
    }

    /**
     * Writes the current score and vote into the bound model object so other holders of it show
     * the same counts. Only Discussion and Feed changes are broadcast through PostsEvents, and
     * only when notifyVotesChanges is set.
     */
    private fun updateModel() {
        val userVote = UserVote(state.value)
        when(model){
            is Discussion -> {
                val discussion = model as Discussion
                discussion.score = score
                discussion.userVote = userVote
                if(notifyVotesChanges) PostsEvents.notifyDiscussionUpdated(discussion)
            }
            is Comment -> {
                val comment = model as Comment
                comment.score = score
                comment.userVote = userVote
            }
            is Feed -> {
                val feed = model as Feed
                feed.score = score
                feed.userVote = userVote
                if(notifyVotesChanges) PostsEvents.notifyFeedUpdated(feed)
            }
        }

    }

    // Hilt entry point in order to access the vote service in the custom view
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface VotesServiceEntryPoint {
        /**
         * Lets the controller, which is not itself injected, fetch VotesService from the singleton
         * graph through the view's context.
         */
        fun votesService(): VotesService
    }
}
