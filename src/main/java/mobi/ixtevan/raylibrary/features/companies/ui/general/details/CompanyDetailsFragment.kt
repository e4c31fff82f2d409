/*
 * Displays the company currently selected in a view model shared with the hosting activity, so a
 * selection made on another screen drives what appears here. onCreateView inflates the binding,
 * and onViewCreated then registers an observer. Each emission of selectedCompany re-runs setupUI,
 * which fills in the name, the optional contact email and the logo. For users who can edit
 * members, it also adds a toolbar button that opens the edit screen.
 */
package mobi.ixtevan.raylibrary.features.companies.ui.general.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import mobi.ixtevan.raylibrary.databinding.FragmentCompanyDetailsBinding
import mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.addFragment
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class CompanyDetailsFragment :
    BaseFragment<CompaniesViewModel>() {

    private lateinit var _binding: FragmentCompanyDetailsBinding

    /**
     * Activity scope means other fragments in the same activity see and set the same
     * selectedCompany.
     */
    override val viewModel: CompaniesViewModel by activityViewModels()

    override fun toolbarConfig() =
        ToolbarConfig(getString(R.string.company_details), RayToolbar.Type.MAIN, true)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCompanyDetailsBinding.inflate(inflater, container, false).apply {
            // Lets layout expressions bound to LiveData update only while the fragment's view is
            // alive.
            lifecycleOwner = viewLifecycleOwner
        }
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObserversAndListeners()
    }

    private fun setupObserversAndListeners() {
        // Tied to the view lifecycle so the observer is removed with the view, and LiveData
        // delivers any existing value on registration.
        viewModel.selectedCompany.observe(viewLifecycleOwner) {
            setupUI()
        }
    }

    private fun setupUI() {
        // A null selection skips filling the views, but the edit button check below still runs.
        viewModel.selectedCompany.value?.let { company ->
            _binding.companyNameText.text = company.name


            // Email is shown only when present and the user can edit members
            val contactEmail = company.profile.contactEmailAddress
            if (!contactEmail.isNullOrEmpty() && viewModel.canEditMembers()) {
                _binding.companyEmailText.text = contactEmail
            } else {
                _binding.companyEmailText.setGone()
            }

            // Set logo with fallback
            _binding.companyLogoImage.setGlideImageUrl(
                company.profile.logoFileUrl,
                R.drawable.ic_companies_placeholder
            )

            _binding.company = company
        }
        // Evaluated on every emission, whether or not a company is present.
        if(viewModel.canEditMembers()) {
            _binding.toolbar.setRightButton(R.drawable.ic_baseline_edit_24) {
                addFragment(R.id.container, EditCompanyDetailsFragment())
            }
        }
    }
}
