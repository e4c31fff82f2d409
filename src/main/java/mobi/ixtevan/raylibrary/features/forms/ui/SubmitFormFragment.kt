/*
 * Shows a dynamic form, loads its fields through SubmitFormViewModel and sends the filled values
 * back through it. onCreate copies the launch arguments into fields. onViewCreated registers the
 * observers and then starts one of three loads: the feature's single form, an earlier submission
 * for editing, or a form by id. Every load ends in the dynamicField observer, which adds the extra
 * fields and renders them. The submittedForm, formsByCategories and multiSubscription observers
 * answer results with a success screen, a warning dialog or a subscription picker.
 */
package mobi.ixtevan.raylibrary.features.forms.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.activity.MainActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.authentication.model.UserRole
import mobi.ixtevan.raylibrary.databinding.FragmentSubmitFormBinding
import mobi.ixtevan.raylibrary.dynamic.api.post_body.Field
import mobi.ixtevan.raylibrary.dynamic.base.DynamicFieldBaseFragment
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.DynamicField
import mobi.ixtevan.raylibrary.features.coworking.api.SubscriptionErrorResponse
import mobi.ixtevan.raylibrary.features.forms.FormSuccessfullySubmittedActivity
import mobi.ixtevan.raylibrary.features.forms.ui.my_submissions.MySubmissionsActivity
import mobi.ixtevan.raylibrary.features.my_profile.model.UserProfile
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.ListItemsWithSelectionFragment
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.ViewItemListener
import mobi.ixtevan.raylibrary.`object`.Feature
import mobi.ixtevan.raylibrary.utils.RayUrlServer
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.addFragment
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * newInstance and onCreate spell these same keys as string literals, so a key renamed here must
 * also be renamed there.
 */
const val ARG_IS_ONE_FORM = "arg_is_one_form"
const val ARG_FIRST_FIELD_VALUE = "arg_first_field_value"
const val ARG_DISABLE_FIRST_FIELD = "arg_disable_first_field"
const val ARG_FEATURE = "arg_feature"
const val ARG_SUBMITTED_FORM_ID = "arg_submitted_form_id"

const val ARG_FORM_ID = "arg_form_id"

const val ARG_IS_RECEIVER = "arg_is_receiver"

/**
 * Fragment for submitting a selected form. Requires a [Feature] and formId
 */
@AndroidEntryPoint
class SubmitFormFragment : DynamicFieldBaseFragment() {

    private lateinit var binding: FragmentSubmitFormBinding
    override val viewModel: SubmitFormViewModel by viewModels()
    private lateinit var feature: Feature
    /**
     * These defaults remain when the arguments hold no Feature, because onCreate then skips every
     * assignment.
     */
    private var featureID = ""
    private var featureName = ""
    /**
     * In one-form mode, the formsByCategories observer overwrites formID and title.
     */
    private var formID = ""
    private var title = ""
    private var isReceiver = false
    private var isOneForm = false
    /**
     * A non-empty value switches both loading and submitting to the edit path.
     */
    private var submittedFormId = ""
    /**
     * Neither factory below puts these two keys, so they are set only by bundles built elsewhere
     * with the same keys.
     */
    private var disableFirstField = false
    private var firstFieldValue = ""

    companion object {
        @JvmStatic
        fun newInstance(feature: Feature, formId: String, title: String, isInput: Boolean, isOneForm: Boolean, isReceiver: Boolean): SubmitFormFragment {
            val args = Bundle().apply {
                putSerializable("arg_feature", feature)
                putString("arg_form_id", formId)
                putString("arg_title", title)
                putBoolean("arg_is_input", isInput)
                putBoolean("arg_is_receiver", isReceiver)
                putBoolean("arg_is_one_form", isOneForm)
            }
            return SubmitFormFragment().apply { arguments = args }
        }

        /**
         * Passes no form id and no isOneForm, so onViewCreated takes the edit path from the
         * non-empty submittedFormId; isInput is fixed at true.
         */
        fun newInstanceFromSubmittedForm(feature: Feature, title: String, submittedFormId: String, isReceiver: Boolean): SubmitFormFragment {
            val args = Bundle().apply {
                putSerializable("arg_feature", feature)
                putString("arg_submitted_form_id", submittedFormId)
                putString("arg_title", title)
                putBoolean("arg_is_input", true)
                putBoolean("arg_is_receiver", isReceiver)
            }
            return SubmitFormFragment().apply { arguments = args }
        }
    }

    /**
     * The third value is true only when the bottom tabs do not include the cab_access feature.
     */
    override fun toolbarConfig() = ToolbarConfig(
        title,
        RayToolbar.Type.SUB,
        !MainActivity.bottomTabsHandler.hasFeature("cab_access"),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // On API 34 and newer the typed getSerializable overload is used, and older versions
            // use the untyped one; as? Feature turns a missing or other-typed value into null.
            val feature = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                it.getSerializable("arg_feature", Feature::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("arg_feature")
            } as? Feature
            // When no Feature is found, none of the remaining arguments are read.
            feature?.let { feat ->
                this.feature = feat
                featureID = this.feature.id
                featureName = this.feature.name
                formID = it.getString("arg_form_id", "")
                title = it.getString("arg_title", "")
                isOneForm = it.getBoolean("arg_is_one_form", false)
                isInput = it.getBoolean("arg_is_input", true)
                isReceiver = it.getBoolean("arg_is_receiver", false)
                disableFirstField = it.getBoolean("arg_disable_first_field")
                firstFieldValue = it.getString("arg_first_field_value", "")
                submittedFormId = it.getString("arg_submitted_form_id", "")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubmitFormBinding.inflate(inflater, container, false)
        // Setting the lifecycle owner lets the layout's binding expressions follow viewModel
        // LiveData for the view's lifetime.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are set up first so their handlers are in place when the requested data
        // arrives.
        setupObservers()

        // isOneForm takes precedence over submittedFormId. Only when both are unset is formID
        // loaded with S.prefs.userID.
        if (isOneForm)
            viewModel.getFormsByCategories(featureID, featureName, null)
        else if (submittedFormId.isNotEmpty())
                viewModel.getSubmittedFormDynamicFields(featureID, featureName, submittedFormId, isReceiver)
        else
            viewModel.getDynamicFieldsById(featureID, featureName, S.prefs.userID, formID)
    }

    private fun setupObservers() {
        binding.buttonSubmit.setOnClickListener {
            // Nothing is sent until checkIfAllFieldsFilled passes. The same getFieldsForSubmission
            // values then go to the edit call or the new-submission call, depending on
            // submittedFormId.
            if (checkIfAllFieldsFilled()) {
                if (submittedFormId.isNotEmpty()) {
                    viewModel.submitEditedForm(featureID, featureName, submittedFormId, getFieldsForSubmission())
                } else {
                    viewModel.submitForm(featureID, featureName, formID, getFieldsForSubmission())
                } // Submit the form data
            }
        }

        viewModel.dynamicField.observe(viewLifecycleOwner) {
            // The payload is a pair of the form and a (title, description) pair.
            val form = it.first
            val title = it.second.first
            val description = it.second.second
            // Casting to ArrayList lets the add helpers below take and return the list.
            var fields = dynamicFieldViewModel.buildDynamicFields(form?.fields) as ArrayList<DynamicField>

            // Customizations 32 and 8 are checked with domain-level priority. The description
            // field is added when 32 is set and the title field when 8 is not. Each helper
            // receives the list returned by the step before it.
            if (feature.hasCustomizationWithDomainLevelPriority(32)) {
                fields = viewModel.addDescriptionField(fields, description)
            }

            if (!feature.hasCustomizationWithDomainLevelPriority(8))
                fields = viewModel.addTitleField(fields, title)

            // Only users whose role id equals UserRole.ADMIN get the on-behalf-of field; clicking
            // it runs openUsersListScreen.
            if (viewModel.currentUserRole?.id == UserRole.ADMIN.value)
                fields = viewModel.addBehalfOfUserField(fields) { openUsersListScreen() }

            setupHeaderImage(form?.bannerImageUrl)

            // This runs after the extra fields were added. It sets isAdmin on the field at index 1
            // and replaces that field's title with firstFieldValue.
            if (disableFirstField) {
                fields[1].isAdmin = true
                fields[1].title = firstFieldValue
            }

            displayDynamicFields(fields)
            // The submit button is shown only after fields have been rendered.
            binding.buttonSubmit.setVisible()

            // In one-form mode, the toolbar gains a button that opens this feature's submissions
            // list.
            if (isOneForm) {
                binding.toolbar.setRightButton(R.drawable.ic_archive_outlined) {
                    MySubmissionsActivity.openMySubmissionsActivity(requireContext(), feature, "", isReceiver)
                }
            }
        }

        viewModel.formsByCategories.observe(viewLifecycleOwner) {
            if (!it.first?.formsInfo.isNullOrEmpty()) {
                // Only the first entry of formsInfo is used. A null or empty list goes to the
                // warning dialog instead.
                val formInfo = it.first!!.formsInfo!![0]
                // The chosen form's id, name and receiver flag replace the launch values, so later
                // submitForm calls and the success screen use them. This load passes the profile
                // id rather than S.prefs.userID.
                formID = formInfo.id.toString()
                title = formInfo.name ?: ""
                isReceiver = it.second
                binding.toolbar.setmTitleBig(title)
                viewModel.getDynamicFieldsById(featureID, featureName, S.prefs.userProfile.id.toString(), formID)
            } else {
                // The dialog cannot be cancelled, so OK is the only way out, and it also finishes
                // the host activity.
                MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialogTheme)
                    .setTitle(getString(R.string.warning))
                    .setMessage(getString(R.string.service_currently_unavailable))
                    .setNeutralButton(getString(R.string.ok)) { dialog, _ ->
                        dialog.dismiss()

                        requireActivity().finish()
                    }
                    .setCancelable(false)
                    .show()
            }
        }

        viewModel.submittedForm.observe(viewLifecycleOwner) {
                S.hideKeyboard(requireActivity())
            // The success screen receives the feature, the current title and whether the user's
            // role is admin.
            val intent = Intent(requireActivity(), FormSuccessfullySubmittedActivity::class.java)
            intent.putExtra("feature", feature)
            intent.putExtra("title", title)
            intent.putExtra("is_admin", viewModel.currentUserRole?.id == UserRole.ADMIN.value)

            // RESULT_OK is set before finish so the activity that started this screen receives it.
            requireActivity().setResult(FragmentActivity.RESULT_OK)
            requireActivity().finish()
            requireContext().startActivity(intent)
        }

        // Null values show nothing.
        viewModel.multiSubscription.observe(viewLifecycleOwner) { it?.let { showAlertDialog(it) } }
    }

    private fun setupHeaderImage(headerImageUrl: String?) {
        // A null or blank URL leaves the header image's visibility unchanged. A failed load swaps
        // in the placeholder drawable.
        headerImageUrl?.let { url ->
            if (url.isNotBlank()) {
                binding.headerImage.setVisible()
                binding.headerImage.setGlideImageUrl(url,
                    failureCallback = {
                        binding.headerImage.setImageResource(R.drawable.ic_companies_placeholder)
                    })
            }
        }
    }

    private fun showAlertDialog(subscriptionErrorResponse: SubscriptionErrorResponse) {
        // The items keep the order of data, so the index passed to the choice listener maps
        // straight back to an entry; for example, tapping the second title sends data[1].optionId.
        val items: Array<String> = subscriptionErrorResponse.data.map { it.title }.toTypedArray()
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(subscriptionErrorResponse.title)
        builder.setPositiveButton("OK", null)
        builder.setNegativeButton("Cancel") { _, _ ->
            // Handle cancel button click
            viewModel.clearMultiSubscription()
        }

        // Set the list of options and specify the initial selected position (-1 means no initial selection)
        builder.setSingleChoiceItems(items, -1) { _, which ->
            // Handle selected item
            val selectedOption = subscriptionErrorResponse.data[which].optionId
            viewModel.setSubscriptionChoice(selectedOption)
        }

        // Keeps the dialog open when the user taps outside of it
        builder.setCancelable(false)

        val dialog = builder.create()
        // The positive button's listener is replaced once the dialog shows, so tapping OK
        // resubmits the form with the chosen option before dismissing. The null listener passed to
        // setPositiveButton earlier would only dismiss.
        dialog.setOnShowListener {
            val okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            okButton.setOnClickListener {
                viewModel.submitForm(featureID, featureName, formID, getFieldsForSubmission())
                dialog.dismiss()
            }
        }
        dialog.show()
    }


    /**
     * Opens the users list screen.
     * This method constructs the URL for fetching users list and opens a fragment to display the list.
     */
    private fun openUsersListScreen() {
        // The selector URL is the raw main server URL followed by a fixed CMS path.
        val usersListUrl = RayUrlServer.getMainUrlRaw() + "/cms/v1/Users/GetUsersForSelector"
        val title = resources.getString(R.string.select_user)

        val fragment = ListItemsWithSelectionFragment.newInstance(
            usersListUrl,
            title,
            typeToken = BehalfOfUsersTypeToken(),
            viewItemListener = ViewItemListener { item ->
                val clickableTextView = getDynamicMaterialClickableTextViewFromId("on_behalf_of_clickable_textview_id")

                // If the item is not a UserProfile, the field gets an empty value and the text box
                // is set to null.
                val user = item as? UserProfile

                // Update the ID of the behalf of user submission
                clickableTextView?.field =
                    Field(
                        "on_behalf_of_clickable_textview_id",
                        arrayListOf(user?.userId?.toString() ?: "")
                    )

                // Update the display name of the behalf of user submission in the text field
                clickableTextView?.binding?.textEdit?.setText(user?.displayName)

                parentFragmentManager.popBackStack()
            }
        )

        // The list is added into main_layout above this form, and the pick handler's popBackStack
        // returns to the form.
        addFragment(R.id.main_layout, fragment)
    }
}
