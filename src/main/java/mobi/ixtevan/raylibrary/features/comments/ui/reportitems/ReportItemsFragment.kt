/*
 * Shows a report form for a comment, a feed post or a discussion, chosen by which ids arrive in
 * the fragment arguments. Each string of a reasons array becomes a radio button. Picking the
 * "something else" option opens a free-text field, and any other option copies its label into that
 * field, so the field always holds the reason that is sent. The report button hands the ids and
 * that text to the injected presenter, which drives the loading and success callbacks. The
 * presenter is attached in onAttach, started at the end of onViewCreated and stopped in
 * onDestroyView.
 */
package mobi.ixtevan.raylibrary.features.comments.ui.reportitems

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton

import com.jakewharton.rxbinding2.widget.RxTextView

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseMainFragment
import mobi.ixtevan.raylibrary.databinding.FragmentReportItemsBinding
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.PostsEvents
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class ReportItemsFragment : Hilt_ReportItemsFragment(), ReportItemsContract.View, CompoundButton.OnCheckedChangeListener {

    /**
     * -1 marks an id that was not passed in the arguments.
     */
    private var discussionId: Int = -1
    private var feedId: Int = -1
    /**
     * Null means a discussion or post is being reported rather than a comment.
     */
    private var commentId: Int? = null

    companion object {
        private const val ARG_DISCUSSION_ID = "ARG_DISCUSSION_ID"
        private const val ARG_COMMENT_ID = "ARG_COMMENT_ID"
        private const val ARG_FEED_ID = "ARG_FEED_ID"

        /**
         * Only non-null ids are written to the bundle, so absent ones fall back to their defaults
         * in onCreate. For example, report(feedId = 12) leaves discussionId at -1 and commentId
         * null, so the post texts are shown and 12 is submitted.
         */
        fun report(discussionId: Int? = null, commentId: Int? = null, feedId: Int? = null
        ): ReportItemsFragment {
            val fragment = ReportItemsFragment()

            val args = Bundle()
            if (discussionId != null) args.putInt(ARG_DISCUSSION_ID, discussionId)
            if (commentId != null) args.putInt(ARG_COMMENT_ID, commentId)
                if (feedId != null) args.putInt(ARG_FEED_ID, feedId)
            fragment.arguments = args

            return fragment
        }
    }

    @Inject
    lateinit var presenter: ReportItemsContract.Presenter
    private var _binding: FragmentReportItemsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Holds the text-change subscription, cleared when the view is destroyed.
     */
    private val disposable = CompositeDisposable()


    override fun toolbarConfig(): ToolbarConfig {
        // Precedence is comment first, then post, then discussion as the fallback; onViewCreated
        // uses the same order for its texts.
        val toolbarTitleRes = when {
            commentId != null -> R.string.report_comment
            feedId != -1 -> R.string.feed__report_post_reason
            else -> R.string.report_discussion
        }
        return ToolbarConfig(toolbarTitleRes, RayToolbar.Type.MAIN, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are null when the fragment is created without report(), and the ids then keep
        // their defaults.
        if (super.getArguments() != null) {
            discussionId = requireArguments().getInt(ARG_DISCUSSION_ID, -1)
            feedId = requireArguments().getInt(ARG_FEED_ID, -1)
            // getInt without a default yields 0 for a missing key, so the next line turns 0 into
            // null. A comment id of 0 is therefore treated as no comment.
            commentId = requireArguments().getInt(ARG_COMMENT_ID)
            if (commentId == 0) commentId = null
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentReportItemsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The report button is enabled only while the reason text is non-empty. textChanges emits
        // the current text on subscribe, so an empty field starts the button disabled.
        disposable.add(
            RxTextView.textChanges(binding.reasonEditText)
                .subscribe {
                    binding.buttonReport.isEnabled = !it.isNullOrEmpty()
                }
        )

        binding.buttonReport.setOnClickListener {
            S.hideKeyboardNew(context, binding.reasonEditText)

            // The discussion id wins when it is set; otherwise the feed id is sent, which is -1 if
            // neither was given.
            presenter.submitReport(
                if (discussionId == -1) feedId else discussionId,
                commentId,
                binding.reasonEditText.text.toString()
            )
        }
        binding.buttonReport.setText(
            when {
                commentId != null -> R.string.report_comment
                feedId != -1 -> R.string.feed__report_post_reason
                else -> R.string.report_discussion
            }
        )
        binding.reportTitle.setText(
            when {
                commentId != null -> R.string.report_comment__reason
                feedId != -1 -> R.string.feed__report_post_reason
                else -> R.string.report_discussion__reason
            }
        )

        // A single LayoutParams instance with an 8dp top margin, converted to pixels, is shared by
        // every radio button.
        val buttonPadding = S.utils.dipToPixels(8f)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(0, buttonPadding, 0, 0)
        }

        // Clears the container before adding one radio button per reasons entry, each reporting
        // its checks to onCheckedChanged.
        binding.reasonsContainer.removeAllViews()
        requireContext().resources.getStringArray(R.array.report_reasons).forEach {
            binding.reasonsContainer.addView(RadioButton(context).apply {
                this.layoutParams = layoutParams
                text = it
                setOnCheckedChangeListener(this@ReportItemsFragment)
            })
        }

        // The presenter is started only after all views and listeners exist.
        presenter.onViewStarted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter receives this view as soon as the fragment attaches, which is before
        // onCreate.
        presenter.onViewAttached(this)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding, then stops the text subscription and the presenter.
        _binding = null

        disposable.clear()
        presenter.onViewStopped()
    }

    override fun getGAName(): String {
        return "Report Discussion Screen"
    }

    override fun setContentLoading() {
        // The loader replaces the form while a submission is in progress.
        binding.mainContainer.visibility = View.GONE
        binding.loader.visibility = View.VISIBLE
    }

    override fun setLoadingComplete() {
        binding.mainContainer.visibility = View.VISIBLE
        binding.loader.visibility = View.GONE
    }


    override fun onReportSuccessful() {
        // When a post (not a comment) was reported, every id that was set is announced as deleted,
        // so listeners can remove the reported post from their lists.
        if (commentId == null && feedId != -1) PostsEvents.notifyFeedDeleted(feedId!!)
        if (commentId == null && discussionId != -1) PostsEvents.notifyDiscussionDeleted(discussionId!!)
        // Shows the dialog with an empty title; its confirm action leaves the screen through
        // onBackPressed.
        DialogUtils.showConfirmationDialog(this.context, "", getString(R.string.successfully_submitted),
            {
                onBackPressed()
            })
    }

    override fun onCheckedChanged(radioButton: CompoundButton?, isChecked: Boolean) {
        // Unchecking events are ignored; only a newly checked button changes the form.
        if (isChecked && radioButton != null) {
            // Labels are compared case-insensitively with the something_else string. That option
            // empties the field, so the report button stays disabled until the user types.
            if (radioButton.text.toString().equals(getString(R.string.something_else),
                    ignoreCase = true)) {
                binding.reasonEditText.setText("")
                binding.reasonEditTextContainer.visibility = View.VISIBLE
                S.showDelayedSoftKeyboard(context, binding.reasonEditText)
            } else {
                binding.reasonEditTextContainer.visibility = View.GONE
                S.hideKeyboardNew(context, binding.reasonEditText)
                // The copied label becomes the submitted reason and enables the report button.
                binding.reasonEditText.setText(radioButton.text)
            }


        }

    }
}
