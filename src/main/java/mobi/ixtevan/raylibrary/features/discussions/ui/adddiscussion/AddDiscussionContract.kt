/*
 * Defines the view and presenter pair for creating or editing a discussion. The presenter receives
 * the form values and answers through the view's loading, success and error callbacks.
 */
package mobi.ixtevan.raylibrary.features.discussions.ui.adddiscussion

import mobi.ixtevan.raylibrary.base.BaseApiView
import mobi.ixtevan.raylibrary.base.BasePresenter
import mobi.ixtevan.raylibrary.features.discussions.model.Discussion

interface AddDiscussionContract {

    interface View : BaseApiView {
        fun setContentLoading()
        fun setLoadingComplete()
        fun onDiscussionAdded()
        fun onDiscussionEdited()
        fun showError()
    }

    interface Presenter : BasePresenter<View> {
        fun addDiscussion(
            topicId: Int,
            title: String,
            body: String?,
            audioFilePath: String?,
            audioDuration: Int?,
        )

        /**
         * Editing passes the existing discussion plus only the new body and audio, so the title
         * and topic are not passed here.
         */
        fun editDiscussion(
            discussion: Discussion,
            newBody: String,
            newAudioFilePath: String?,
            audioDurationInSeconds: Int?,

            )

    }
}
