/*
 * Shows and edits the selected company's name and logo on a screen that shares its
 * CompaniesViewModel with the host activity. onCreateView binds the layout to that view model.
 * onViewCreated fills the fields, wires the listeners, and refills the fields whenever
 * selectedCompany changes. A new logo comes back from RayMediaPickerActivity as a local path,
 * which is stored on the view model and shown from disk. Removal and submit are handed to the view
 * model, and address editing opens a separate fragment in R.id.container.
 */
package mobi.ixtevan.raylibrary.features.companies.ui.general.details

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentEditCompanyDetailsBinding
import mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.addFragment
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class EditCompanyDetailsFragment : BaseFragment<CompaniesViewModel>() {

    private lateinit var _binding: FragmentEditCompanyDetailsBinding

    /**
     * activityViewModels scopes the instance to the activity, so the picked path and removal state
     * live as long as the activity, not this fragment.
     */
    override val viewModel: CompaniesViewModel by activityViewModels()

    // Receives the local path of the logo picked in the media picker
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // Only results that carry a "path" extra are used. An OK result without one is
                // dropped without a log.
                if (result.data != null && result.data!!.hasExtra("path")) {
                    viewModel.companyLogoFilePath = result.data?.getStringExtra("path")
                    updateCompanyLogo()
                    // The buttons follow the new local path rather than the remote URL, so picking
                    // a file shows "Change" and makes the remove button visible.
                    updateEditBtns(viewModel.companyLogoFilePath)
                }
            } else {
                Log.d(EditCompanyDetailsFragment::class.java.simpleName, "No attachment data")
            }
        }

    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(
            getString(R.string.company_details),
            RayToolbar.Type.MAIN,
            true
        )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEditCompanyDetailsBinding.inflate(inflater, container, false)
        // Tying the binding to the view lifecycle lets LiveData used in the layout update it and
        // stop once the view is destroyed.
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = viewModel

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupObserversAndListeners()
    }

    private fun setupObserversAndListeners() {
        // observe delivers the current value at once, so when a company is already selected
        // setupUI runs a second time right after the call in onViewCreated.
        viewModel.selectedCompany.observe(viewLifecycleOwner) { setupUI() }

        _binding.submitBtn.setOnClickListener { viewModel.editCompanyDetails() }

        _binding.addressEdit.setOnClickListener {
            val fragment = EditCompanyAddressDialogFragment()
            addFragment(R.id.container, fragment)
        }

        _binding.changeLogoBtn.setOnClickListener {
            val intent = Intent(requireContext(), RayMediaPickerActivity::class.java).apply {
                // The picker is limited to two actions, camera and gallery, and its reply arrives
                // in startForResult.
                putIntegerArrayListExtra("dialog_items", arrayListOf(RayMediaPickerActivity.MediaAction.CAMERA_TAKE.value, RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.value))
                putExtra("should_upload", false)
                putExtra("dialog_type", RayMediaPickerActivity.DialogType.BOTTOM_SHEET.value)
            }
            startForResult.launch(intent)
        }

        _binding.removeLogoBtn.setOnClickListener {
            // The removal state must be set before updateCompanyLogo, which reads
            // isCompanyLogoRemoved. The remove button is only disabled here, not hidden.
            viewModel.removeCurrentLogo()
            updateCompanyLogo()
        }
    }

    private fun setupUI() {
        // With no selected company the fields keep their contents, but setCompanyDetailFields
        // still runs.
        viewModel.selectedCompany.value?.let { company ->

            _binding.companyNameText.setText(company.name)

            _binding.companyLogoImage.setGlideImageUrl(company.profile.logoFileUrl, R.drawable.ic_companies_placeholder)

            updateEditBtns(company.profile.logoFileUrl)
        }
        viewModel.setCompanyDetailFields()
    }

    private fun updateEditBtns(logoUrl: String?) {
        // Null and "" both count as no logo. Either one shows "Add company logo" with no icon and
        // hides the remove button.
        if (logoUrl.isNullOrEmpty()) {
            _binding.changeLogoBtn.text = "Add company logo"
            _binding.changeLogoBtn.icon = null
            _binding.removeLogoBtn.setGone()
        } else {
            _binding.removeLogoBtn.setVisible()
            _binding.changeLogoBtn.text = getString(R.string.change)
            _binding.changeLogoBtn.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_edit_outlined)
        }
    }

    private fun updateCompanyLogo() {
        // The removed state takes priority over a picked path. When neither applies, a null path
        // leaves the current image as it is, yet removal is still enabled.
        if (viewModel.isCompanyLogoRemoved()) {
            _binding.companyLogoImage.setImageDrawable(ContextCompat.getDrawable(requireContext(),R.drawable.ic_companies_placeholder))
            _binding.removeLogoBtn.isEnabled = false
        } else {
            viewModel.companyLogoFilePath?.let {
                _binding.companyLogoImage.setImageURI(Uri.parse(it))
            }
            _binding.removeLogoBtn.isEnabled = true
        }
    }
}
