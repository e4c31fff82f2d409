/*
 * Screen for adding a visitor or editing an existing one. It reads a visitor and an edit flag from
 * its arguments and binds its layout to AddVisitorViewModel, into which photo, picker and submit
 * events are fed. onCreate reads the arguments, onCreateView passes the visitor to the view model,
 * and onViewCreated wires listeners and observers and starts getVisitorSettingsAndIdPhoto. Each
 * visitorSettings emission runs setupUI, which prefills edit-mode fields. The country code and
 * nationality pickers share one callback, so countryPickerMode records which field is being
 * picked. A non-null addVisitorStatus hands the result to the parent fragment manager and closes
 * the screen.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_visitor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity.MediaAction
import mobi.ixtevan.raylibrary.common.searchablelistpicker.model.SearchablePickerItem
import mobi.ixtevan.raylibrary.common.searchablelistpicker.ui.SearchableListPickerFragment
import mobi.ixtevan.raylibrary.customviews.imagethumbnail.MediaThumbnailView
import mobi.ixtevan.raylibrary.databinding.FragmentAddVisitor2Binding
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.setEndIconOrDefaultClear
import mobi.ixtevan.raylibrary.features.visitor_management.model.Visitor
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.addFragment
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class AddVisitorFragment : Hilt_AddVisitorFragment(),
    MediaThumbnailView.Callback, SearchableListPickerFragment.CallBack {

    /**
     * Scoped to this fragment, so picker fragments added on top see the same instance only through
     * the callbacks below.
     */
    override val viewModel: AddVisitorViewModel by viewModels()
    /**
     * Assigned in onCreateView; every helper reads it, so none of them may run before the view
     * exists.
     */
    private lateinit var _binding: FragmentAddVisitor2Binding
    /**
     * Set only when the arguments carry a visitor. In edit mode it supplies the prefilled names,
     * email and ID number, and the id sent to editVisitor.
     */
    private var visitorItem: Visitor? = null
    private var isEdit: Boolean = false

    /**
     * Reads isEdit, which is only correct once onCreate has read the arguments.
     */
    override fun toolbarConfig() = ToolbarConfig(
        if (isEdit) getString(R.string.edit_visitor) else getString(R.string.add_visitors),
        RayToolbar.Type.MAIN, true
    )

    companion object {
        // The argument keys here must match those read in onCreate; with no parameters this opens
        // add mode with no visitor.
        fun newInstance(visitorItem: Visitor? = null, isEdit: Boolean = false): AddVisitorFragment {
            val args = Bundle()
            args.putParcelable("args_visitor_item", visitorItem)
            args.putBoolean("args_is_edit", isEdit)
            val fragment = AddVisitorFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Only assigns when a visitor is present, so visitorItem otherwise keeps its null
            // default; the edit flag defaults to false when absent.
            it.getParcelable<Visitor>("args_visitor_item")?.let { visitor ->
                visitorItem = visitor
            }
            isEdit = it.getBoolean("args_is_edit")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddVisitor2Binding.inflate(inflater, container, false)
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = viewModel
        // The visitor reaches the view model before onViewCreated triggers
        // getVisitorSettingsAndIdPhoto.
        viewModel.visitorItem = visitorItem
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupObservers()
        setupSubmitBtn()
        // Observers are registered first, so the settings emission this starts reaches setupUI.
        viewModel.getVisitorSettingsAndIdPhoto()
    }

    private fun setupSubmitBtn() {
        _binding.submitButton.text = if (isEdit) getString(R.string.save) else getString(R.string.submit)
    }

    /**
     * Registered as a property initializer, during construction, as the Activity Result API
     * requires. A returned path is stored even when the action is not a camera one, but only
     * CAMERA_TAKE and CAMERA_GALLERY show the thumbnail.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // A missing "type" extra reads as 0, which is then mapped through
                // MediaAction.fromInt.
                val type = result.data?.getIntExtra("type", 0)
                if (result.data?.hasExtra("path") == true) {
                    viewModel.filePath = result.data?.getStringExtra("path")
                }
                val action: MediaAction? = type?.let { MediaAction.fromInt(it) }
                if (action == MediaAction.CAMERA_TAKE
                    || action == MediaAction.CAMERA_GALLERY
                ) handleCameraAction()
            } else Log.d(
                AddVisitorFragment::class.simpleName,
                "No attachment data"
            )
        }

    /**
     * Replaces the add button with a thumbnail of the picked file and marks a file as present;
     * without a stored path nothing changes.
     */
    private fun handleCameraAction() {
        if (viewModel.filePath != null) {
            _binding.thumbnailImage.setImage(Uri.parse(viewModel.filePath), this)
            _binding.thumbnailImage.setVisible()
            _binding.addImage.setGone()
            viewModel.isFileUploaded.value = true
        }
    }

    /**
     * Edit-mode counterpart of handleCameraAction, showing the image the view model already holds
     * for the visitor rather than a newly picked path.
     */
    private fun setExistingImage() {
        val visitorImage = viewModel.visitorImage
        if (visitorImage != null) {
            _binding.thumbnailImage.setImage(visitorImage, this)
            _binding.thumbnailImage.setVisible()
            _binding.addImage.setGone()
            viewModel.isFileUploaded.value = true
        }
    }

    private fun setupListeners() {

        _binding.addImage.setOnClickListener {
            // The picker opens only while no file is chosen; onRemoveMedia clears filePath so a
            // new one can be picked.
            if (viewModel.filePath == null) {
                val intent =
                    Intent(App.mContext, RayMediaPickerActivity::class.java).apply {
                        putIntegerArrayListExtra(
                            "dialog_items",
                            viewModel.getDialogItems()
                        )
                        putExtra("should_upload", false)
                        putExtra(
                            "dialog_type",
                            RayMediaPickerActivity.DialogType.BOTTOM_SHEET.value
                        )
                    }
                startForResult.launch(intent)
            }
        }

        _binding.submitButton.setOnClickListener {
            // Marks that submission was attempted before the view model validates or sends
            // anything.
            viewModel.isSubmission.value = true
            if (viewModel.isValidPhoneNumber()) _binding.phoneHelperText.setGone()
            if (isEdit)
                // Without a visitor the id falls back to -1, and an unset isFileRemoved counts as
                // false.
                viewModel.editVisitor(visitorItem?.id ?: -1, viewModel.isFileRemoved.value ?: false)
            else viewModel.addNewVisitor()
        }

        _binding.countryCodeEditText.setOnClickListener {
            // The mode must be set before the picker opens, because onPickerItemSelected passes it
            // to the view model to decide which field the choice fills.
            viewModel.countryPickerMode = CountryPickerMode.PHONE_NUMBER_CODE
            addFragment(R.id.add_visitor_layout, SearchableListPickerFragment.newInstance(
                    viewModel.countryListPhoneNumber,
                    this@AddVisitorFragment
                )
            )
        }

        _binding.countryCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            // Emptying the field clears the posted code and restores the drop-down arrow. Any
            // other text, except the placeholder string, shows the clear icon; text equal to the
            // placeholder leaves the icon as is. Helper visibility is then recomputed.
            override fun afterTextChanged(p0: Editable?) {
                if (p0.toString().isEmpty()) {
                    viewModel.visitorPhoneNumberCodePostStr = ""
                    _binding.countryCodeInput.setEndIconOrDefaultClear(R.drawable.ic_arrow_down)
                } else if (_binding.countryCodeEditText.text.toString() != resources.getString(R.string.country_code))
                    _binding.countryCodeInput.setEndIconOrDefaultClear()

                validateHelperText()
            }
        })

        _binding.phoneNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                validateHelperText()
            }
        })

        _binding.nationalityEditText.setOnClickListener {
            viewModel.countryPickerMode = CountryPickerMode.NATIONALITY
            addFragment(R.id.add_visitor_layout, SearchableListPickerFragment.newInstance(
                    viewModel.countryListNationality,
                    this@AddVisitorFragment
                )
            )
        }

        _binding.nationalityEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // Same icon handling as the country code field, but the early return skips the
                // clear icon, and nationality changes never touch the phone helper text.
                if (p0.toString().isEmpty()) {
                    viewModel.visitorNationalityPostStr = ""
                    _binding.nationalityInput.setEndIconOrDefaultClear(R.drawable.ic_arrow_down)
                    return
                }
                if (_binding.nationalityEditText.text.toString() != resources.getString(R.string.nationality))
                    _binding.nationalityInput.setEndIconOrDefaultClear()
            }
        })
    }

    private fun setupObservers() {
        // Null is ignored, so only a completed add or edit closes the screen. The result is sent
        // to the parent as a single-element list under "add_selection_items_key", a success
        // message is queued, and the fragment pops itself.
        viewModel.addVisitorStatus.observe(viewLifecycleOwner) {
            if (it != null) {
                parentFragmentManager.setFragmentResult(
                    "add_selection_items_key",
                    bundleOf
                        (
                        "add_selection_items_bundle" to listOf(
                            it
                        )
                    )
                )
                viewModel.showSnackBarInt.value = R.string.successfully_submitted
                parentFragmentManager.popBackStack()
            }
        }

        // Runs on every settings emission, so edit-mode fields are rewritten with the visitor's
        // values each time settings arrive.
        viewModel.visitorSettings.observe(viewLifecycleOwner) { setupUI() }
    }

    /**
     * Shared by both pickers; the view model routes the selection using the stored
     * countryPickerMode.
     */
    override fun onPickerItemSelected(selectedItem: SearchablePickerItem?) {
        viewModel.handlePickerItemSelected(selectedItem, viewModel.countryPickerMode)
    }

    private fun setupUI() {
        // The title is built from the app-level context rather than the fragment's.
        _binding.requiredTitleText.text = "* ${App.mContext.getString(R.string.required)}"

        if (isEdit) {
            setExistingImage()
            viewModel.setEditModeNationality()
            viewModel.setEditModePhoneNumber()
            viewModel.visitorFirstName.value = visitorItem?.firstNameVisitor
            viewModel.visitorLastName.value = visitorItem?.lastNameVisitor
            viewModel.visitorEmail.value = visitorItem?.email
            viewModel.visitorIdNum.value = visitorItem?.idNum
        }
    }

    /**
     * Restores the add button and clears the stored path. It also sets isFileRemoved, which the
     * submit handler passes to editVisitor.
     */
    override fun onRemoveMedia(view: MediaThumbnailView) {
        _binding.thumbnailImage.setGone()
        _binding.addImage.setVisible()
        viewModel.filePath = null
        viewModel.isFileUploaded.value = false
        viewModel.isFileRemoved.value = true
    }

    /**
     * Validate helper text
     */
    private fun validateHelperText() {
        // The helper shows only when neither the country code nor the phone input has an error;
        // TextUtils.isEmpty treats a null error as empty.
        if (TextUtils.isEmpty(_binding.countryCodeInput.error) && TextUtils.isEmpty(_binding.phoneNumberInput.error))
            _binding.phoneHelperText.setVisible()
        else _binding.phoneHelperText.setGone()
    }
}
