/*
 * Shows a form for writing a new comment or editing an existing one, with an optional voice note.
 * The factory functions put the mode, the ids and the comment to edit into the arguments bundle,
 * and onCreate reads them back. onViewCreated fills the form in edit mode and wires the toolbar
 * action to onSubmit, which passes the text and the audio path and duration to the presenter. The
 * presenter answers through onCommentAdded or onCommentEdited, which notify the callbacks held in
 * the companion object and then close the screen. hasVoiceNote tracks the recorded audio view and
 * drives both the empty-form check and which views the loader restores.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.addeditthreadcomment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.customviews.RecordVoiceBottomSheet
import mobi.ixtevan.raylibrary.customviews.recordedaudioview.RecordedAudioView
import mobi.ixtevan.raylibrary.databinding.FragmentAddEditCommentBinding
import mobi.ixtevan.raylibrary.features.comments.model.Comment
import mobi.ixtevan.raylibrary.features.comments.model.PostAudio
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class AddEditCommentFragment : Hilt_AddEditCommentFragment(), AddEditCommentContract.View,
    RecordVoiceBottomSheet.Callback, RecordedAudioView.Callback {
    override fun getGAName(): String = "Comments Screen"

    @Inject
    lateinit var presenter: AddEditCommentContract.Presenter
    private var _binding: FragmentAddEditCommentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var itemId: Int = 0
    private var parentId: Int = 0
    private var isEditComment: Boolean = false
    /**
     * Set by setupAudioView and cleared by onAudioDeleted; it lets a comment that has only a voice
     * note pass the empty-text check.
     */
    private var hasVoiceNote = false
    private var commentToEdit: Comment? = null

    private lateinit var recordVoiceSheet: RecordVoiceBottomSheet

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(if (isEditComment) R.string.edit_comment else R.string.add_comment, RayToolbar.Type.SUB, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments the defaults stay: item 0, parent 0, add mode, no comment to edit.
        // editComment never puts a parent id, so parentId reads as 0 in edit mode.
        arguments?.let {
            itemId = requireArguments().getInt(ARG_ITEM_ID)
            parentId = requireArguments().getInt(ARG_PARENT_ID)
            isEditComment = requireArguments().getBoolean(ARG_IS_EDIT_COMMENT)
            commentToEdit = requireArguments().getSerializable(ARG_COMMENT_TO_EDIT) as Comment?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddEditCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is the sheet's callback, so a finished recording arrives in
        // onVoiceRecorded.
        recordVoiceSheet = RecordVoiceBottomSheet(requireActivity(),this)
        if (isEditComment) {
            binding.commentEditText.setText(commentToEdit?.content)
            // An existing voice note goes through setupAudioView, which also sets hasVoiceNote and
            // disables the record button.
            if (commentToEdit?.audio != null) {
                setupAudioView(commentToEdit!!.audio!!)
            }
        }
        toolbar.setRightText(getString(if (isEditComment) R.string.edit else R.string.post), false) {
            // Submission is blocked only when the text is empty and there is no voice note; text
            // made only of spaces is not empty, so it is sent.
            if (binding.commentEditText.text.isNullOrEmpty() && !hasVoiceNote) {
                Toast.makeText(
                    context,
                    getString(R.string.please_fill_all_the_required_fields),
                    Toast.LENGTH_SHORT
                )
                    .show()
            } else {
                onSubmit()
            }
        }
        binding.toolbar.setBackIcon(R.drawable.ic_round_close_24)
        binding.recordAudio.setupAction(R.drawable.ic_record_voice, R.string.record_voice)
        binding.recordAudio.setOnClickListener {
            recordVoiceSheet.showAndStartRecording()
        }

        // Paired with onViewStopped in onDestroyView.
        presenter.onViewStarted()
    }

    private fun onSubmit() {
        val commentContent = binding.commentEditText.text.toString()

        if (isEditComment) {
            var isVoiceNoteTheSame = false
            // The edit is skipped only when the text matches and the audio view holds a non-null
            // path equal, ignoring case, to the original local path. If the path is null, the edit
            // is sent even when the text is unchanged.
            if (commentContent == commentToEdit?.content) {
                val filePath = binding.recordedAudioView.getFilePath()
                if (filePath != null && filePath.equals(commentToEdit?.audio?.localFilePath, true)) {
                    isVoiceNoteTheSame = true
                }
            }

            if (isVoiceNoteTheSame) {
                onBackPressed()
                return
            }
            // In edit mode this needs the bundle to have carried the comment, otherwise the !!
            // throws.
            presenter.editComment(
                commentToEdit!!,
                commentContent,
                binding.recordedAudioView.getFilePath(),
                binding.recordedAudioView.getAudioDurationInSeconds()
            )
        } else {
            presenter.addComment(
                itemId,
                parentId,
                commentContent,
                binding.recordedAudioView.getFilePath(),
                binding.recordedAudioView.getAudioDurationInSeconds()
            )
        }
        // Reached only after a request was sent; the unchanged-edit path returns before this line.
        S.hideKeyboardNew(context, binding.commentEditText)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter gets the view here, in onAttach, which runs before onCreate and the view
        // callbacks.
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The audio view is released before _binding is cleared, because binding throws once it is
        // null.
        binding.recordedAudioView.onDestroy()
        _binding = null
        presenter.onViewStopped()
        // Clearing the static callback stops it from outliving this view; composeCallback is
        // changed only through setComposeCallback.
        callback = null
    }

    override fun showLoader() {
        binding.loader.visibility = View.VISIBLE
        binding.contentGroup.visibility = View.GONE
        binding.recordedAudioView.visibility = View.GONE
    }

    override fun hideLoader() {
        binding.loader.visibility = View.GONE
        binding.contentGroup.visibility = View.VISIBLE
        // The audio view comes back only if a voice note is still attached.
        binding.recordedAudioView.visibility = if (hasVoiceNote) View.VISIBLE else View.GONE
    }


    override fun onCommentAdded(comment: Comment) {
        // parentId is 0 for a top-level comment. The Compose listener is notified only for
        // additions, not for edits.
        callback?.onCommentAdded(comment, parentId)
        composeCallback?.onCommentTriggered()
        onBackPressed()
    }

    override fun onCommentEdited(editedComment: Comment) {
        callback?.onCommentEdited(editedComment)
        onBackPressed()
    }

    override fun onVoiceRecorded(filePath: String) {
        // Any earlier recording's view is released before the new file is shown.
        binding.recordedAudioView.onDestroy() //clear old one if exist
        setupAudioView(
            PostAudio(
                localFilePath = filePath
            )
        )
    }

    private fun setupAudioView(audio: PostAudio) {
        binding.recordedAudioView.visibility = View.VISIBLE
        binding.recordedAudioView.addVerticalPadding()
        binding.recordedAudioView.setupView(audio, this)
        // With the button disabled there is at most one voice note; onAudioDeleted enables it
        // again.
        binding.recordAudio.isEnabled = false
        hasVoiceNote = true
    }

    override fun onAudioDeleted() {
        binding.recordedAudioView.visibility = View.GONE
        binding.recordedAudioView.onDestroy()
        binding.recordAudio.isEnabled = true
        hasVoiceNote = false
    }


    interface Callback {
        fun onCommentAdded(comment: Comment, parentId: Int)
        fun onCommentEdited(comment: Comment)
    }

    /** Told when a comment is added, for a Compose list that shows the commented item. */
    interface ComposeCommentsCallback {
        fun onCommentTriggered()
    }

    companion object {
        /**
         * Static, so it is shared by all instances; each factory call overwrites it, and the last
         * fragment created decides who is notified.
         */
        var callback: Callback? = null
        private var composeCallback: ComposeCommentsCallback? = null

        fun setComposeCallback(callback: ComposeCommentsCallback?) {
            composeCallback = callback
        }
        private const val ARG_ITEM_ID = "ARG_ITEM_ID"
        private const val ARG_PARENT_ID = "ARG_PARENT_ID"
        private const val ARG_IS_EDIT_COMMENT = "ARG_IS_EDIT_COMMENT"
        private const val ARG_COMMENT_TO_EDIT = "ARG_COMMENT_TO_EDIT"

        /**
         * A null parentId is stored as 0, the same value onCreate uses when nothing was given.
         */
        fun addComment(itemId: Int, parentId: Int? = null, callback: Callback?) =
            AddEditCommentFragment().apply {
                Companion.callback = callback
                arguments = Bundle().apply {
                    putInt(ARG_ITEM_ID, itemId)
                    putInt(ARG_PARENT_ID, parentId ?: 0)
                }
            }

        fun editComment(comment: Comment, callback: Callback?) =
            AddEditCommentFragment().apply {
                Companion.callback = callback
                arguments = Bundle().apply {
                    // The comment's own id is stored as the item id, and the whole Comment is
                    // serialized so that onCreate can restore it.
                    putInt(ARG_ITEM_ID, comment.id.toInt())
                    putBoolean(ARG_IS_EDIT_COMMENT, true)
                    putSerializable(ARG_COMMENT_TO_EDIT, comment)
                }
            }
    }
}
