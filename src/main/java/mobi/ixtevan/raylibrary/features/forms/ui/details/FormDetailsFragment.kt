/*
 * Shows one submitted form with its comments, rating, status, invoices and dynamic fields.
 * onCreate reads the form and feature identifiers from the arguments. onViewCreated then shows a
 * loading overlay, wires the observers and the attach menu, and requests the submission. When
 * submittedFormDynamicResponse delivers, every section is built from viewModel.formSubmission and
 * the overlay is hidden. Users who can comment externally get a toggle between the external and
 * internal lists, while everyone else sees a single list picked by receiverType. A saved rating, a
 * status update or a reopen sets refreshOnBack, which, together with wasInAssigneeMode, decides
 * whether back opens the submissions screen.
 */
package mobi.ixtevan.raylibrary.features.forms.ui.details

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.AdapterListener
import mobi.ixtevan.raylibrary.databinding.FragmentFormDetailsBinding
import mobi.ixtevan.raylibrary.dynamic.api.post_body.Attachments
import mobi.ixtevan.raylibrary.features.forms.FormReceiveAs
import mobi.ixtevan.raylibrary.features.forms.model.Comment
import mobi.ixtevan.raylibrary.features.forms.model.FormState
import mobi.ixtevan.raylibrary.features.forms.ui.SubmitFormFragment
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.MySubmissionsActivity
import mobi.ixtevan.raylibrary.features.forms.ui.status_update.FormStatusUpdateBottomSheet
import mobi.ixtevan.raylibrary.features.forms.ui.status_update.UpdateBottomSheet
import mobi.ixtevan.raylibrary.features.invoices.utils.setupInvoicesRecycler
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.utils.kotlin.setup
import mobi.ixtevan.raylibrary.view.RayToolbar
import org.json.JSONException

/**
 * onCreate, newInstance and the status sheet bundle write and read these keys as string literals
 * with the same values, so a renamed constant must be changed at those literals as well.
 */
const val ARG_FEATURE_ID = "arg_feature_id"
const val ARG_FEATURE_NAME = "arg_feature_name"
const val ARG_FORM_TITLE = "arg_form_title"
const val ARG_WAS_IN_ASSIGNEE_MODE = "arg_was_in_assignee_mode"
const val ARG_SUBMISSIONS_TAB_INDEX = "arg_submissions_tab_index"
/**
 * These values match the commentType codes passed to postComment: 0 for external (global) and 1
 * for internal.
 */
const val GLOBAL_COMMENT = 0
const val INTERNAL_COMMENT = 1


@AndroidEntryPoint
open class FormDetailsFragment(
) : Hilt_FormDetailsFragment(), PopupMenu.OnMenuItemClickListener {
    lateinit var binding: FragmentFormDetailsBinding
    override val viewModel: FormDetailsViewModel by viewModels()
    private lateinit var commentsAdapter: FormCommentsAdapter
    /**
     * Stays 0 when the arguments carry no form id, because Bundle.getInt defaults to 0.
     */
    var formId: Int = 0
    private var title: String = ""
    var featureId: String = ""
    var feature: Feature? = null
    var featureName: String = ""
    /**
     * Set to true after a rating is saved, a status update is applied, or the submission is
     * reopened. It is read only by the back-press callback.
     */
    var refreshOnBack: Boolean = false
    var wasInAssigneeMode: Boolean = false
    /**
     * Sent to the server and to MySubmissionsActivity as the integer 1 or 0.
     */
    var fetchAsReceiver = false


    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
            resources.getString(R.string.submission_details),
            RayToolbar.Type.SUB,
            true,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            formId = it.getInt("arg_form_id")
            title = it.getString("arg_form_title", "")
            featureId = it.getString("arg_feature_id", "")
            featureName = it.getString("arg_feature_name", "")
            wasInAssigneeMode = it.getBoolean("arg_was_in_assignee_mode", false)
            fetchAsReceiver = it.getBoolean("arg_is_receiver", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentFormDetailsBinding.inflate(inflater, container, false)
        // The layout binds to the dynamic field view model. A lifecycle owner is required so
        // LiveData-backed binding expressions update while the view is alive.
        binding.dynamicViewModel = dynamicFieldViewModel
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The overlay stays up until the submittedFormDynamicResponse observer hides it after all
        // sections are built.
        dynamicFieldViewModel.showLoadingOverlay.value = true

        // setupFeatureInfo must run before fetchFormById, because an empty featureName argument is
        // filled from the feature here and then sent with the request.
        setupFeatureInfo()
        setupObservers()
        setAttachmentListener()
        fetchFormById()
    }

    /**
     * For example, a fragment opened with fetchAsReceiver true requests the form with receiver
     * flag 1.
     */
    open fun fetchFormById() = viewModel.getSubmittedFormById(
        formId, featureName, featureId, if (fetchAsReceiver) 1 else 0
    )

    private fun setupFeatureInfo() {
        feature = DomainManager.getActiveDomain().getFeatureByID(featureId)

        // A name passed in the arguments wins. Only an empty one falls back to the feature's name,
        // and it stays "" when the feature id is not found.
        if (featureName.isEmpty()) {
            featureName = feature?.name ?: ""
        }
    }

    private fun setupObservers() {
        // A non-null response means the rating was stored. The bar becomes read-only, the submit
        // text is hidden, and the list is marked for refresh on back.
        viewModel.setRatingResponse.observe(viewLifecycleOwner) { response ->
            response?.let {
                binding.submitRatingText.visibility = View.GONE
                binding.starRatingBar.setIsIndicator(true)
                refreshOnBack = true
            }
        }
        // Every section is built here rather than in onViewCreated because each one reads
        // viewModel.formSubmission, which is only filled once this response arrives.
        viewModel.submittedFormDynamicResponse.observe(viewLifecycleOwner) {
            val dynamicFields = dynamicFieldViewModel.buildDynamicFields(it.form.fields)

            binding.apply {
                // Inside apply, a bare viewModel would mean the binding's own variable, so the
                // fragment's view model is named through this@FormDetailsFragment.
                viewModel = this@FormDetailsFragment.viewModel

                setupToolbar()
                // setupComments creates commentsAdapter, and setupListeners enables posting after
                // it, so the addedComment observer never runs before the lateinit adapter exists.
                setupComments()
                setupStarRating()
                setupStatusChip()
                setupInvoicesRecycler(
                    requireContext(),
                    invoicesLabelText,
                    invoicesRecycler,
                    this@FormDetailsFragment.viewModel.formSubmission.outstandingInvoices
                )
                setupInvoicesRecycler(
                    requireContext(),
                    paidInvoicesLabelText,
                    paidInvoicesRecycler,
                    this@FormDetailsFragment.viewModel.formSubmission.paidInvoices,
                    paidInvoicesDivider
                )
                displayDynamicFields(dynamicFields)
                setupListeners()

                dynamicFieldViewModel.showLoadingOverlay.value = false
            }
        }

        // After a comment is posted, the input, attachment count and pending attachments are reset
        // and the new comment is added to the view model's lists. Then only the list currently on
        // screen is redrawn: the checked toggle side when external commenting is allowed,
        // otherwise the list picked by receiverType.
        viewModel.addedComment.observe(viewLifecycleOwner) {
            binding.editTextMessageSection.text?.clear()
            binding.textViewAttachmentsCount.setGone()
            viewModel.resetAttachments()
            viewModel.addComments(it)

            if (viewModel.canExternalComment()) {
                if (binding.externalCommentsButton.isChecked) {
                    updateCommentsListInToggle(viewModel.getExternalComments())
                } else {
                    updateCommentsListInToggle(
                        viewModel.getInternalComments(),
                        isExternal = false
                    )
                }
            } else {
                // Managers and assignees see internal comments. Every other receiver type, admin
                // included, sees external ones.
                if (listOf(
                        FormReceiveAs.RECEIVE_AS_MANAGER,
                        FormReceiveAs.RECEIVE_AS_ASSIGNEE
                    ).contains(viewModel.receiverType)
                ) {
                    updateCommentsList(viewModel.getInternalComments().toMutableList())
                } else {
                    updateCommentsList(viewModel.getExternalComments().toMutableList())
                }
            }
        }

        // A successful reopen marks the list for refresh and then dispatches back, so the decision
        // goes through the callback registered below.
        viewModel.reopenedSubmitted.observe(viewLifecycleOwner) { reopened ->
            if (reopened) {
                refreshOnBack = true

                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        // Each picked image is recorded twice: as a url/type/name JSON object and as an
        // Attachments entry. The second list is the one postComment sends. The count label then
        // shows the running total, for example 2 after two images.
        dynamicFieldViewModel.uploadImage.observe(viewLifecycleOwner) {
            val path = it.path
            val filename = it.filename
            // The extension keeps its leading dot, so "scan.png" gives ".png". A filename with no
            // dot gives an empty extension.
            val dotIndex = it.filename.lastIndexOf('.')
            val extension = if (dotIndex >= 0) filename.substring(dotIndex) else ""
            val imageJsonObject = JsonObject()
            try {
                imageJsonObject.addProperty("url", path)
                imageJsonObject.addProperty("type", extension)
                imageJsonObject.addProperty("name", filename)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            viewModel.attachmentsJSONArray.add(imageJsonObject)
            viewModel.attachmentsArray.add(
                Attachments(
                    path,
                    extension,
                    getString(R.string.attachment)
                )
            )
            viewModel.attachmentsCount += 1
            binding.textViewAttachmentsCount.text = getString(
                R.string.forms__v1_attachments, viewModel.attachmentsCount
            )
            binding.textViewAttachmentsCount.setVisible()
        }
        // set visibilities
        binding.addCommentOuterSection.setVisible()
        // At first only the add-comment prompt is shown. Tapping it hides the prompt and reveals
        // the input, the attach button and the post label.
        binding.imageButtonAttach.setGone()
        binding.messageInput.setGone()
        binding.postLabelText.setGone()

        binding.addCommentLayout.setOnClickListener {
            binding.addCommentOuterSection.setGone()

            binding.imageButtonAttach.setVisible()
            binding.messageInput.setVisible()
            binding.postLabelText.setVisible()
        }

        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher

        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
        // With refreshOnBack and wasInAssigneeMode both true, back opens MySubmissionsActivity
        // instead of leaving.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (refreshOnBack && wasInAssigneeMode) {
                        MySubmissionsActivity.openMySubmissionsActivity(
                            requireContext(),
                            feature,
                            getString(R.string.my_requests),
                            fetchAsReceiver,
                            if (fetchAsReceiver) 1 else 0
                        )
                    } else {
                        // The callback disables itself before dispatching back again. Otherwise
                        // the dispatcher would call this same callback in a loop instead of
                        // reaching the next handler or the activity default.
                        isEnabled = false

                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }
            })
    }

    /**
     * The chip only gets a click action when the view model allows status updates. The sheet's
     * callback replaces formSubmission, redraws the rating, and calls invalidateAll so every
     * binding expression re-reads the new submission.
     */
    open fun setupStatusChip() {
        if (viewModel.canUpdateSubmissionStatus()) {
            binding.statusChangeChip.setOnClickListener {
                FormStatusUpdateBottomSheet(UpdateBottomSheet {
                    viewModel.formSubmission = it

                    setupStarRating()

                    binding.invalidateAll()

                    refreshOnBack = true
                }, viewModel.formSubmission).apply {
                    val bundle = Bundle().apply {
                        // These keys match the ones this fragment reads in onCreate.
                        putInt("arg_form_id", formId)
                        putString("arg_feature_id", featureId)
                        putString("arg_feature_name", featureName)
                    }

                    arguments = bundle
                }.show(requireActivity().supportFragmentManager, FormDetailsFragment::class.java.name)
            }
        }
    }

    /**
     * A rating of 0 means unrated, and the bar stays interactive. The submit text appears only
     * while the chosen rating is above 0, and the value is sent truncated, so 3.5 stars is sent as
     * 3. A nonzero rating is shown read-only. When rating is not allowed, the title, bar and
     * submit text are all hidden.
     */
    fun setupStarRating() {
        // Null when the feature or its settings are missing. canStarRating receives the nullable
        // value as is.
        val isRatingEnabled = feature?.settings?.isCanStarRating

        if (viewModel.canStarRating(isRatingEnabled)) {
            if (viewModel.formSubmission.rating == 0) {
                binding.starRatingBar.setOnRatingBarChangeListener { _, rating, _ ->
                    if (rating > 0) {
                        binding.submitRatingText.setVisible()
                    } else {
                        binding.submitRatingText.setGone()
                    }
                }

                binding.submitRatingText.setOnClickListener {
                    viewModel.setRating(
                        formId.toString(),
                        featureName,
                        featureId,
                        binding.starRatingBar.rating.toInt()
                    )
                }

                binding.starRatingBar.progressTintList =
                    ColorStateList.valueOf(MaterialColors.getColor(binding.starRatingBar, R.attr.colorPrimary))
            } else {
                binding.starRatingBar.rating = viewModel.formSubmission.rating.toFloat()
                binding.starRatingBar.setIsIndicator(true)

                binding.submitRatingText.setGone()
            }
        } else {
            binding.ratingTitleText.setGone()
            binding.starRatingBar.setGone()
            binding.submitRatingText.setGone()
        }
    }

    private fun setupToolbar() {
        // Reopen is offered only when the submission is closed, the feature explicitly allows it
        // (a null setting counts as no), and the app configuration allows it.
        if (viewModel.formSubmission.formState.isClosed &&
            feature?.settings?.isReopen == true &&
            AppConfig.allowReopeningSubmissions
        ) {
            binding.toolbar.setRightText(getString(R.string.reopen), false) {
                viewModel.reopenSubmitted(
                    viewModel.formSubmission.id,
                    featureName,
                    featureId,
                )
            }
        }

        // Editing is offered only for new or confirmed submissions that allow edits after
        // submission. A tap does nothing when the feature was not found.
        if (listOf(
                FormState.IS_NEW,
                FormState.IS_CONFIRMED,
            ).contains(viewModel.formSubmission.formState) &&
            viewModel.formSubmission.canEditAfterSubmission()
        ) {
            toolbar?.setRightButton(R.drawable.ic_edit_outlined) {
                if (feature != null) {
                    val bundle = SubmitFormFragment.newInstanceFromSubmittedForm(
                        feature!!,
                        title,
                        formId.toString(),
                        fetchAsReceiver
                    )

                    FragmentContainerActivity.openFragment(requireContext(), bundle)
                }
            }
        }
    }

    /**
     * The popup is built once and reused on every tap. Its item clicks go to onMenuItemClick on
     * this fragment.
     */
    private fun setAttachmentListener() {
        // PopupMenu
        val popup = PopupMenu(requireContext(), binding.imageButtonAttach)
        // Inflating the Popup using xml file
        popup.menuInflater.inflate(R.menu.attach_comment_menu, popup.menu)
        // Registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(this)

        binding.imageButtonAttach.setOnClickListener {
            popup.show()
        }
    }

    /**
     * The trim only decides whether there is anything to post, so whitespace-only input shows the
     * snackbar. postComment then sends the field's untrimmed text.
     */
    private fun setupListeners() {
        binding.postLabelText.setOnClickListener {
            val input = binding.editTextMessageSection.text?.trim()

            if (!input.isNullOrEmpty()) {
                when {
                    viewModel.canExternalComment() -> {
                        when {
                            binding.externalCommentsButton.isChecked -> {
                                postComment(0)
                            }

                            else -> {
                                postComment(1)
                            }
                        }
                    }

                    else -> {
                        // With no else branch, a receiver type outside these five posts nothing.
                        when (viewModel.receiverType) {
                            FormReceiveAs.RECEIVE_AS_MANAGER,
                            FormReceiveAs.RECEIVE_AS_ADMIN,
                            FormReceiveAs.RECEIVE_AS_ASSIGNEE,
                                -> {
                                postComment(1)
                            }

                            FormReceiveAs.RECEIVE_AS_REGULAR,
                            FormReceiveAs.RECEIVE_AS_VIEWER,
                                -> {
                                postComment(0)
                            }
                        }
                    }
                }
            } else {
                viewModel.showSnackBarInt.postValue(R.string.add_a_comment_first)
            }
        }
    }

    /**
     * The positive button posts the comment as internal (1), the negative button as external (0),
     * and the neutral button just closes the dialog.
     */
    private fun showCommentTypePickerDialog() {
        val builder = MaterialAlertDialogBuilder(requireContext())

        builder.apply {
            setTitle(getString(R.string.post_comment_as))
            setMessage(getString(R.string.forms__post_type_desc))
            setNeutralButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            setPositiveButton(getString(R.string.internal)) { _, _ ->
                postComment(1)
            }
            setNegativeButton(getString(R.string.external)) { _, _ ->
                postComment(0)
            }
        }

        builder.show()
    }

    private fun setupComments(comment: Comment? = null) {
        val viewModel: FormDetailsViewModel = viewModel

        // When the form state does not allow updates, the add-comment prompt is hidden. Otherwise
        // its text depends on the role and viewers lose it. An admin without external commenting
        // matches no branch, so the prompt keeps its layout text.
        when (!viewModel.isFormStateValidForUpdate()) {
            true -> {
                binding.addCommentOuterSection.setGone()
            }

            else -> {
                when {
                    viewModel.canExternalComment() || viewModel.receiverType == FormReceiveAs.RECEIVE_AS_REGULAR -> {
                        binding.addCommentOuterSection.text =
                            resources.getString(R.string.add_comments)
                    }

                    listOf(
                        FormReceiveAs.RECEIVE_AS_MANAGER, FormReceiveAs.RECEIVE_AS_ASSIGNEE
                    ).contains(viewModel.receiverType) -> {
                        binding.addCommentOuterSection.text =
                            resources.getString(R.string.add_internal_comment)
                    }

                    viewModel.receiverType == FormReceiveAs.RECEIVE_AS_VIEWER -> {
                        binding.addCommentOuterSection.setGone()
                    }
                }
            }
        }

        // A new adapter is created each time the submission response arrives, and it replaces the
        // recycler's previous one.
        commentsAdapter = FormCommentsAdapter(
            AdapterListener()
        )

        binding.commentsRecycler.setup(commentsAdapter)

        viewModel.addComments(comment)

        if (viewModel.canExternalComment()) {
            // Only the button being checked is handled, so the unchecked event from the other
            // button in the group causes no second redraw.
            binding.commentsToggleButton.addOnButtonCheckedListener { _, checkedId, isChecked ->
                if (isChecked) {
                    when (checkedId) {
                        binding.externalCommentsButton.id -> {
                            updateCommentsListInToggle(viewModel.getExternalComments())
                        }

                        binding.internalCommentsButton.id -> {
                            updateCommentsListInToggle(
                                viewModel.getInternalComments(),
                                isExternal = false
                            )
                        }
                    }
                }
            }

            // The external side is checked first, and the list is drawn explicitly, so it shows
            // even if no checked event is delivered.
            binding.externalCommentsButton.isChecked = true
            updateCommentsListInToggle(viewModel.getExternalComments())

            binding.commentsLabelText.setGone()
            binding.commentsToggleButton.setVisible()
            binding.commentsLayout.setVisible()
        } else {
            // With no toggle, the section is hidden when both lists are empty. Managers and
            // assignees get internal comments, and regular users and viewers get external ones.
            // Any other type, such as admin, falls to else and the section is hidden.
            when {
                (viewModel.getInternalComments().isEmpty() && viewModel.getExternalComments().isEmpty()) -> {
                    binding.commentsLayout.setGone()
                }

                (viewModel.receiverType in listOf(
                    FormReceiveAs.RECEIVE_AS_MANAGER, FormReceiveAs.RECEIVE_AS_ASSIGNEE
                )
                        ) -> {
                    updateCommentsList(viewModel.getInternalComments().toMutableList())
                }

                (viewModel.receiverType in listOf(
                    FormReceiveAs.RECEIVE_AS_REGULAR, FormReceiveAs.RECEIVE_AS_VIEWER
                )
                        ) -> {
                    updateCommentsList(viewModel.getExternalComments().toMutableList())
                }

                else -> {
                    binding.commentsLayout.setGone()
                }
            }
        }
    }

    /**
     * Single-list mode shows the plain comments label in place of the toggle.
     */
    private fun updateCommentsList(comments: List<Comment>) {
        commentsAdapter.submitList(comments)

        binding.commentsLabelText.setVisible()
        binding.commentsToggleButton.setGone()

        binding.commentsLayout.setVisible()
    }

    private fun updateCommentsListInToggle(
        comments: List<Comment>,
        isExternal: Boolean = true
    ) {
        // An empty tab clears the adapter and shows a tab-specific message. For example, an empty
        // internal list shows the no-internal-comments text rather than stale rows from the other
        // tab.
        when (comments.isEmpty()) {
            true -> {
                commentsAdapter.submitList(emptyList())
                binding.commentsRecycler.setGone()

                binding.noCommentsText.text =
                    getString(
                        if (isExternal) R.string.no_external_comments else R.string.no_internal_comments
                    )
                binding.noCommentsText.setVisible()
            }

            else -> {
                binding.commentsRecycler.setVisible()
                binding.noCommentsText.setGone()

                // The adapter receives a fresh list copy rather than the view model's list.
                commentsAdapter.submitList(comments.toMutableList())
            }
        }
    }

    /**
     * The picker offers only camera capture and gallery, and it is told not to upload.
     */
    private fun openImagePicker() {
        val intent = Intent(requireContext(), RayMediaPickerActivity::class.java)
        val types = arrayListOf<Int>()

        types.add(RayMediaPickerActivity.MediaAction.CAMERA_TAKE.value)
        types.add(RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.value)

        intent.putIntegerArrayListExtra(
            "dialog_items", types
        )
        intent.putExtra("should_upload", false)

        startImageForResult.launch(intent)
    }

    // commentType: 0 = external comment, 1 = internal comment
    open fun postComment(commentType: Int) {
        // The comment is sent with every attachment gathered since the last reset and the given
        // type code. The last argument is always false here.
        viewModel.addComment(
            featureId,
            featureName,
            formId.toString(),
            binding.editTextMessageSection.text.toString(),
            viewModel.attachmentsArray,
            commentType,
            false
        )
    }

    /**
     * Every item returns false. Only the picture item acts, by opening the image picker, and the
     * file item does nothing.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.action_send_picture -> {
                openImagePicker()
                false
            }

            R.id.action_send_file -> {
                false
            }

            else -> {
                false
            }
        }
    }

    companion object {
        /**
         * newInstance writes the same keys that onCreate reads, and fetchAsReceiver is stored
         * under arg_is_receiver. The feature id and name default to "", so onCreate's fallback to
         * the feature's name applies.
         */
        @JvmStatic
        fun newInstance(
            formId: Int,
            formTitle: String,
            featureId: String = "",
            featureName: String = "",
            fetchAsReceiver: Boolean = false,
            wasInAssigneeMode: Boolean = false,
        ): FormDetailsFragment {
            val args = Bundle().apply {
                putInt("arg_form_id", formId)
                putString("arg_form_title", formTitle)
                putString("arg_feature_id", featureId)
                putString("arg_feature_name", featureName)
                putBoolean("arg_is_receiver", fetchAsReceiver)
                putBoolean("arg_was_in_assignee_mode", wasInAssigneeMode)
            }

            return FormDetailsFragment(
            ).apply {
                arguments = args
            }
        }
    }
}
