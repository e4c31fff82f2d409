/*
 * Presenter for adding or editing a discussion. onViewAttached must run before addDiscussion or
 * editDiscussion, because both use the lateinit view. Each request goes through
 * DiscussionsRepository and is held in the shared CompositeDisposable. Its SingleApiWrapper ends
 * the loading state before it either shows an error or signals success. Stopping the view clears
 * the disposable, which drops any request still running along with its callbacks.
 */
package mobi.ixtevan.raylibrary.features.discussions.ui.adddiscussion

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.discussions.model.Discussion
import mobi.ixtevan.raylibrary.features.discussions.model.DiscussionsRepository
import mobi.ixtevan.raylibrary.utils.PostsEvents

/**
 * Posts a new discussion or the changes to one, and tells the discussion lists about it.
 */
class AddDiscussionPresenterImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repo: DiscussionsRepository,
    private val disposable: CompositeDisposable
) : AddDiscussionContract.Presenter {

    private lateinit var view: AddDiscussionContract.View

    override fun onViewAttached(view: AddDiscussionContract.View) {
        this.view = view
    }

    override fun onViewStarted() {
    }

    override fun onViewStopped() {
        disposable.clear()
    }

    override fun addDiscussion(topicId: Int, title: String, body: String?, audioFilePath: String?, audioDuration: Int?) {
        view.setContentLoading()
        // A null body is sent as an empty string, so the repository always receives text.
        disposable.add(repo.addDiscussion(topicId, title, body ?: "", audioFilePath, audioDuration)
            .subscribeWith(object : SingleApiWrapper<Discussion>(view) {
                override fun onApiSuccess(response: Discussion) {
                    view.setLoadingComplete()
                    // The event only signals that a discussion was added; the new discussion
                    // itself is not sent with it.
                    PostsEvents.onDiscussionAdded.onNext(true)
                    view.onDiscussionAdded()
                }

                override fun onApiError() {
                    view.setLoadingComplete()
                    view.showError()
                }
            }))
    }

    /**
     * The original voice note is kept when its file is still the one attached; a different file
     * replaces it and no file removes it.
     */
    override fun editDiscussion(discussion: Discussion, newBody: String, newAudioFilePath: String?, audioDurationInSeconds: Int?) {
        val originalAudio = discussion.audio
        // The paths are compared ignoring case. If the original has /a.m4a and the new path is
        // /A.M4A, the original audio is sent with no file and no duration. A new path of /b.m4a
        // sends that file and its duration, with no original. A null path sends neither.
        val keepsOriginalAudio = newAudioFilePath != null && originalAudio != null &&
                newAudioFilePath.equals(originalAudio.localFilePath, true)

        view.setContentLoading()
        disposable.add(repo.editDiscussion(
            discussion.topicId,
            discussion.id,
            newBody,
            if (keepsOriginalAudio) originalAudio else null,
            if (keepsOriginalAudio) null else newAudioFilePath,
            if (keepsOriginalAudio) null else audioDurationInSeconds
        ).subscribeWith(object : SingleApiWrapper<Discussion>(view) {
            override fun onApiSuccess(response: Discussion) {
                view.setLoadingComplete()
                // The discussion returned by the server is published, not the local one, so lists
                // show the saved state.
                PostsEvents.notifyDiscussionUpdated(response)
                view.onDiscussionEdited()
            }

            override fun onApiError() {
                view.setLoadingComplete()
                view.showError()
            }
        }))
    }
}
