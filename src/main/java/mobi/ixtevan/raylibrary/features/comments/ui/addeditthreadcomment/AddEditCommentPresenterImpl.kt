package mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment

import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper
import mobi.ixtevan.raylibrary.features.comments.model.Comment
import mobi.ixtevan.raylibrary.features.comments.model.CommentsRepository

/**
 * Sends a new comment or the changes to one; the loader shows while the request runs.
 */
class AddEditCommentPresenterImpl @Inject constructor(
    private val repo: CommentsRepository,
    private val disposable: CompositeDisposable
) : AddEditCommentContract.Presenter {

    /**
     * Set in onViewAttached; any call that reads view before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: AddEditCommentContract.View

    override fun onViewAttached(view: AddEditCommentContract.View) {
        this.view = view
    }

    /**
     * Nothing loads on start; requests begin only from addComment or editComment.
     */
    override fun onViewStarted() {
    }

    override fun onViewStopped() {
        // Pending requests are dropped, so a reply that arrives after stop never reaches the view.
        disposable.clear()
    }

    /**
     * An empty text is sent as no text, so a voice-only comment carries just the audio.
     */
    override fun addComment(itemId: Int, parentId: Int, comment: String, audioFilePath: String?, audioDuration: Int?) {
        // Both success and error hide it again.
        view.showLoader()
        disposable.add(
            repo.addComment(itemId, parentId, comment.takeIf { it.isNotEmpty() }, audioFilePath, audioDuration)
                .subscribeWith(object : SingleApiWrapper<Comment>(view) {
                    override fun onApiSuccess(response: Comment) {
                        view.hideLoader()
                        view.onCommentAdded(response)
                    }

                    override fun onApiError() {
                        // The base error handling runs first, then the loader is hidden.
                        super.onApiError()
                        view.hideLoader()
                    }
                })
        )
    }

    /**
     * The original voice note is kept when its file is still the one attached; a different file
     * replaces it and no file removes it.
     */
    override fun editComment(originalComment: Comment, commentContent: String, newAudioFilePath: String?, audioDurationInSeconds: Int?) {
        val originalAudio = originalComment.audio
        // Paths are compared ignoring case. Example: original /a/Note.m4a and new /a/note.m4a
        // count as the same file, so nothing is uploaded.
        val keepsOriginalAudio = newAudioFilePath != null && originalAudio != null &&
                newAudioFilePath.equals(originalAudio.localFilePath, true)

        view.showLoader()
        // Kept audio sends the original and a null path and duration. Otherwise no original is
        // sent, and the new file, if any, is uploaded. The id must fit in an Int, since toInt
        // keeps only the low 32 bits.
        disposable.add(
            repo.editComment(
                originalComment.itemId.toString(),
                originalComment.id.toInt(),
                commentContent.takeIf { it.isNotEmpty() },
                if (keepsOriginalAudio) originalAudio else null,
                if (keepsOriginalAudio) null else newAudioFilePath,
                if (keepsOriginalAudio) null else audioDurationInSeconds
            ).subscribeWith(object : SingleApiWrapper<Comment>(view) {
                override fun onApiSuccess(response: Comment) {
                    view.hideLoader()
                    view.onCommentEdited(response)
                }

                override fun onApiError() {
                    super.onApiError()
                    view.hideLoader()
                }
            })
        )
    }
}
