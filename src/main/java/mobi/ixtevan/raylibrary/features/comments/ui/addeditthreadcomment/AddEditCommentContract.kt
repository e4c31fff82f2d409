/*
 * Declares the contract for the add/edit comment screen: the presenter receives the submitted text
 * and an optional recorded voice note, and the view receives the resulting Comment and shows or
 * hides a loader while the request runs.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment

import android.content.Context

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter
import mobi.ixtevan.raylibrary.features.comments.model.Comment

interface AddEditCommentContract {

    interface Presenter : BasePresenter<View> {
        /**
         * The fragment passes 0 as parentId when no parent was given.
         */
        fun addComment(
            itemId: Int,
            parentId: Int,
            comment: String,
            audioFilePath: String?,
            audioDuration: Int?
        )
        fun editComment(
            originalComment: Comment,
            commentContent: String,
            newAudioFilePath: String?,
            audioDurationInSeconds: Int?
        )
    }

    interface View : BaseApiView {
        fun onCommentAdded(comment: Comment)
        fun onCommentEdited(editedComment: Comment)
        fun showLoader()
        fun hideLoader()

        fun requireContext(): Context
    }
}
