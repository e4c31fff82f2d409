/*
 * Hosts the form for posting a new discussion or editing an existing one, and the companion
 * factories choose the mode through the fragment arguments. onCreate reads the arguments,
 * onViewCreated fills the form, and the toolbar action sends the title, body and optional voice
 * note to the injected presenter. The presenter switches the loading views and calls back on
 * success, which closes the screen. The topic picker, the voice recording sheet and the recorded
 * audio view report back through the callback interfaces this fragment implements.
 */
package mobi.ixtevan.raylibrary.features.discussions.ui.adddiscussion

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.customviews.RecordVoiceBottomSheet
import mobi.ixtevan.raylibrary.customviews.recordedaudioview.RecordedAudioUtils
import mobi.ixtevan.raylibrary.customviews.recordedaudioview.RecordedAudioView
import mobi.ixtevan.raylibrary.databinding.FragmentAddDiscussionBinding
import mobi.ixtevan.raylibrary.features.comments.model.PostAudio
import mobi.ixtevan.raylibrary.features.discussions.model.Discussion
import mobi.ixtevan.raylibrary.features.discussions.model.DiscussionTopic
import mobi.ixtevan.raylibrary.features.discussions.ui.discussiontopics.DiscussionTopicsFragment
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class AddDiscussionFragment : Hilt_AddDiscussionFragment(), AddDiscussionContract.View, DiscussionTopicsFragment.Callback,
                              RecordVoiceBottomSheet.Callback, RecordedAudioView.Callback {

    /**
     * Topic passed in by addDiscussion; it is applied only when the fragment is not in edit mode.
     */
    private var preSelectedTopic: DiscussionTopic? = null

    override fun getGAName(): String = "Add Discussion Screen"

    @Inject
    lateinit var presenter: AddDiscussionContract.Presenter


    /**
     * The title and the back-enabled sub toolbar depend on isEditMode, which is read from the
     * arguments.
     */
    override fun toolbarConfig(): ToolbarConfig{
        return ToolbarConfig(
            if (isEditMode) R.string.discussion else R.string.add_discussion,
            RayToolbar.Type.SUB,
            true
        )
    }
    /**
     * -1 means no topic is chosen yet, and onPostDiscussionClicked refuses to post in that state.
     */
    private var topicId = -1
    private var _binding: FragmentAddDiscussionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private var _discussion: Discussion? = null
    private var isEditMode = false
    private var hasVoiceNote = false

    private lateinit var recordVoiceSheet: RecordVoiceBottomSheet


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragments built by addDiscussion with no topic have no arguments, so the fields keep
        // their defaults and the screen runs in add mode.
        if (arguments != null) {
            _discussion=requireArguments().getParcelable<Discussion>(ARG_DISCUSSION)
            isEditMode=requireArguments().getBoolean(ARG_IS_EDIT_MODE)
            preSelectedTopic = requireArguments().getParcelable(ARG_SELECTED_TOPIC)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAddDiscussionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet is created per view and reports back through onVoiceRecorded.
        recordVoiceSheet = RecordVoiceBottomSheet(requireActivity(), this)
        binding.userName.text = S.prefs.userProfile.profile.fullname
        val discussion = _discussion
        // Edit mode fills the form from the stored discussion and locks the title. It never sets a
        // click listener on the topic container, so the topic cannot be changed.
        if (isEditMode && discussion != null) {
            discussion.topic?.let { onTopicSelected(it) }
            binding.discussionTitle.setText(discussion.title)
            binding.discussionTitle.isEnabled = false
            binding.discussionBody.setText(discussion.body)
            discussion.audio?.let {
                setupAudioView(it)
            }

        } else {
            binding.selectedTopicContainer.setOnClickListener {
                S.hideKeyboardNew(context, binding.discussionTitle)
                addFragment(DiscussionTopicsFragment.newInstance(this))
            }
            preSelectedTopic?.let { onTopicSelected(it) }

        }
        // The right toolbar action reads "edit" or "post" and sends to the handler for the current
        // mode.
        toolbar.setRightText(
            if (isEditMode) getString(R.string.edit) else getString(R.string.post),
            false
        ) {
            if (isEditMode)
                onEditDiscussionClicked()
            else onPostDiscussionClicked()
        }
        binding.recordAudio.setupAction(R.drawable.ic_record_voice, R.string.record_voice)
        binding.recordAudio.setOnClickListener { recordVoiceSheet.showAndStartRecording() }
        // Called last, after the view and the toolbar are set up, so the presenter can start work
        // on a fully built view.
        presenter.onViewStarted()

    }

    private fun onPostDiscussionClicked() {
        // The body and the voice note are optional; only the topic and the title are required.
        if (topicId == -1 || binding.discussionTitle.text.isNullOrEmpty()) {
            Toast.makeText(
                context, getString(R.string.please_fill_all_the_required_fields), Toast.LENGTH_SHORT
            ).show()
        } else {
            S.hideKeyboardNew(context, binding.discussionTitle)
            presenter.addDiscussion(
                topicId,
                binding.discussionTitle.text.toString(),
                binding.discussionBody.text.toString(),
                binding.recordedAudioView.getFilePath(),
                binding.recordedAudioView.getAudioDurationInSeconds()
            )
        }
    }

    private fun onEditDiscussionClicked() {
        // A discussion with no body counts as an empty string when compared with the edited text.
        val discussionBody = _discussion!!.body ?: ""
        S.hideKeyboardNew(context, binding.discussionBody)
        // The screen closes without a request only when the body is unchanged and the audio path
        // matches the original's local path, ignoring case. If the audio view has no file path,
        // the comparison yields null rather than true, so the edit request is sent.
        if (discussionBody == binding.discussionBody.text.toString() && binding.recordedAudioView.getFilePath()?.equals(_discussion!!.audio?.localFilePath, ignoreCase = true) == true) {
            onBackPressed()
        } else {
            presenter.editDiscussion(
                _discussion!!,
                binding.discussionBody.text.toString(),
                binding.recordedAudioView.getFilePath(),
                binding.recordedAudioView.getAudioDurationInSeconds()
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view is attached here, before onViewCreated calls onViewStarted, and onDestroyView
        // calls onViewStopped.
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pauses any audio that is still playing before the binding is dropped.
        RecordedAudioUtils.currentPlayingPresenter?.pausePlayer()
        _binding = null
        presenter.onViewStopped()
    }

    /**
     * Used both by the topic picker and internally to show a preset or existing topic, and records
     * its id for the post check.
     */
    override fun onTopicSelected(topic: DiscussionTopic) {
        topicId = topic.id
        binding.icon.setImageUrl(topic.imageUrl, R.drawable.place_holder)
        binding.topicTitle.text = topic.name
    }

    /**
     * While a request runs, the form and the record button are hidden so they cannot be used again
     * until setLoadingComplete.
     */
    override fun setContentLoading() {
        binding.contentContainer.visibility = View.GONE
        binding.recordAudio.visibility = View.GONE
        binding.loader.visibility = View.VISIBLE
    }

    override fun setLoadingComplete() {
        binding.contentContainer.visibility = View.VISIBLE
        binding.recordAudio.visibility = View.VISIBLE
        binding.loader.visibility = View.GONE
    }

    override fun onDiscussionAdded() {
        onBackPressed()
    }

    override fun onDiscussionEdited() {
        onBackPressed()
    }

    override fun showError() {
        DialogUtils.showMessage(context, getString(R.string.error_posting_discussion))
    }

    override fun onVoiceRecorded(filePath: String) {
        // Tears down any earlier audio setup before a new recording replaces it.
        binding.recordedAudioView.onDestroy()
        setupAudioView(PostAudio(localFilePath = filePath))

    }

    private fun setupAudioView(audio: PostAudio) {
        binding.recordedAudioView.visibility = View.VISIBLE
        binding.recordedAudioView.addVerticalPadding()
        binding.recordedAudioView.setupView(audio, this)
        // Disabling the record button allows only one voice note at a time; onAudioDeleted enables
        // it again.
        binding.recordAudio.isEnabled = false
        hasVoiceNote = true
    }

    override fun onAudioDeleted() {
        binding.recordedAudioView.visibility = View.GONE
        binding.recordedAudioView.onDestroy()
        binding.recordAudio.isEnabled = true
        hasVoiceNote = false
    }
    companion object {
        private const val ARG_DISCUSSION = "ARG_DISCUSSION"
        private const val ARG_IS_EDIT_MODE = "ARG_IS_EDIT_MODE"
        private const val ARG_SELECTED_TOPIC = "ARG_SELECTED_TOPIC"

        /**
         * Puts the arguments bundle in place only when a topic is given.
         */
        fun addDiscussion(selectedTopic: DiscussionTopic? = null) = AddDiscussionFragment().apply {
            selectedTopic?.let {
                val bundle = Bundle()
                bundle.putParcelable(ARG_SELECTED_TOPIC, it) // 'it' refers to selectedTopic inside the let block
                arguments = bundle
            }
        }


        /**
         * Always sets the edit flag together with the discussion, so edit mode in onViewCreated
         * has data to fill the form.
         */
        fun editDiscussion(discussion: Discussion) = AddDiscussionFragment().apply {
            val args = Bundle()
            args.putParcelable(ARG_DISCUSSION, discussion)
            args.putBoolean(ARG_IS_EDIT_MODE, true)
            arguments = args
        }
    }

}
