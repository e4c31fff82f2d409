/*
 * Shows the selected company's header and a two-tab info card, and redraws them each time the
 * activity-scoped view model publishes a non-null selected company. onViewCreated attaches the
 * observer and then asks the view model to fetch companies. Each selection redraws the name, logo
 * and card, and resets the General/Billing toggle to General. It also enables a company-picker
 * bottom sheet only when more than one company is loaded. The card's rows change their click
 * targets per tab: General opens company details in this activity's container, and Billing opens
 * billing addresses or company leases in other activities.
 */
package mobi.ixtevan.raylibrary.features.companies.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.activity.MainActivity
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentCompaniesBinding
import mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressFragment
import mobi.ixtevan.raylibrary.features.companies.model.Company
import mobi.ixtevan.raylibrary.features.companies.ui.billing.CompaniesBillingFragment
import mobi.ixtevan.raylibrary.features.companies.ui.general.CompaniesGeneralFragment
import mobi.ixtevan.raylibrary.features.companies.ui.general.details.CompanyDetailsFragment
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementActivity
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.addFragment
import mobi.ixtevan.raylibrary.utils.kotlin.fadeIn
import mobi.ixtevan.raylibrary.utils.kotlin.replaceFragment
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class CompaniesFragment : Hilt_CompaniesFragment<CompaniesViewModel>() {

    private lateinit var _binding: FragmentCompaniesBinding
    private val binding get() = _binding
    /**
     * Scoped to the host activity, so this instance outlives the fragment's view and is the same
     * one any other fragment of that activity gets through activityViewModels.
     */
    override val viewModel: CompaniesViewModel by activityViewModels()
    private var companiesBottomSheet: CompaniesBottomSheet? = null

    /**
     * The third argument is true only when the bottom tabs handler does not report the "companies"
     * feature.
     */
    override fun toolbarConfig() = ToolbarConfig(
        getString(R.string.companies),
        RayToolbar.Type.MAIN,
        !MainActivity.bottomTabsHandler.hasFeature("companies"),
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCompaniesBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is attached before the fetch, so a selection published as a result of the
        // fetch reaches it on this view's lifecycle.
        setupObserversAndListeners()
        viewModel.fetchCompanies()
    }

    private fun setupObserversAndListeners() {
        // Null selections are ignored, which leaves whatever UI was drawn for the previous company
        // on screen.
        viewModel.selectedCompany.observe(viewLifecycleOwner) { selectedCompany ->
            if (selectedCompany != null) {
                setupCompanyUI(selectedCompany)
                setupToggleBtns(selectedCompany)
                checkMultipleCompanies()
            }
        }
    }

    private fun setupCompanyUI(selectedCompany: Company) {
        setCardContent(selectedCompany, true)
        binding.companyNameText.text = selectedCompany.name
        binding.companyLogoImage.setGlideImageUrl(
            selectedCompany.profile.logoFileUrl, placeHolderResId = R.drawable.ic_companies_placeholder
        )
        binding.collapsingLayout.fadeIn()
    }

    private fun goToCompanyDetailsScreen() {
        addFragment(R.id.container, CompanyDetailsFragment())
    }

    private fun checkMultipleCompanies() {
        // A missing list counts as -1, so both a null list and a single company hide the picker.
        // For example, a size of 2 shows the arrow and a size of 1 hides it.
        if ((viewModel.companies.value?.size ?: -1) > 1) {
            binding.arrowDownImage.fadeIn()
            binding.companyNameText.setOnClickListener { openBottomSheet() }
            binding.arrowDownImage.setOnClickListener { openBottomSheet() }
        } else {
            binding.arrowDownImage.setGone()
            binding.companyNameText.setOnClickListener(null)
        }
    }

    private fun openBottomSheet() {
        // A fresh sheet is built on every tap, and the field holds only the most recent one.
        companiesBottomSheet = CompaniesBottomSheet()
        companiesBottomSheet?.show(parentFragmentManager, "CompaniesBottomSheet")
    }

    private fun setupToggleBtns(selectedCompany: Company) {
        // Only check events act, and the listener uses the company passed in for this selection
        // when it fills the card.
        binding.toggleBtnGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    binding.generalButton.id -> {
                        setCardContent(selectedCompany, true)
                        replaceFragment(
                            R.id.content_container, CompaniesGeneralFragment(), addToBackStack = false,
                        )
                    }

                    binding.billingButton.id -> {
                        setCardContent(selectedCompany, false)
                        replaceFragment(R.id.content_container, CompaniesBillingFragment(), addToBackStack = false)
                    }
                }
            }
        }

        // Every new selection resets to the General tab. The content is also loaded directly, so
        // it appears even when the button was already checked and no check event is raised.
        binding.generalButton.isChecked = true
        replaceFragment(R.id.content_container, CompaniesGeneralFragment(), addToBackStack = false)

        // Users for whom canEditMembers is false never see the toggle, so only the General content
        // is reachable for them.
        if (viewModel.canEditMembers()) binding.toggleBtnGroup.fadeIn()
        else binding.toggleBtnGroup.setGone()
    }

    /**
     * On General the card shows one row, with the company name, that opens the details screen. On
     * Billing it shows a title and two rows, for billing addresses and leases.
     */
    private fun setCardContent(selectedCompany: Company, isGeneralTab: Boolean) {
        if (isGeneralTab) {
            binding.item2Layout.setOnClickListener(null)
            binding.item1Layout.setOnClickListener {
                goToCompanyDetailsScreen()
            }
            binding.titleText.setGone()
            binding.item1TitleText.text = selectedCompany.name
            binding.item1SubtitleText.text = getString(R.string.view_profile)
            binding.item2Layout.setGone()
            binding.splitView.setGone()
        } else {
            binding.companyInfoCard.setOnClickListener(null)
            binding.item1Layout.setOnClickListener {
                // Opens in a separate container activity, passing only the company id, rather than
                // adding the fragment to this fragment's container.
                FragmentContainerActivity.openFragment(
                    requireContext(), BillingAddressFragment.newInstance(
                        companyId = selectedCompany.id
                    )
                )
            }
            binding.item2Layout.setOnClickListener {
                // Leases for the same company id open in their own activity.
                LeaseManagementActivity.openCompanyLeases(requireContext(), selectedCompany.id)
            }

            binding.titleText.fadeIn()
            binding.item1TitleText.text = getString(R.string.billing_addresses_book)
            binding.item1SubtitleText.text = getString(R.string.view_addresses)
            binding.item2TitleText.text = getString(R.string.leases)
            binding.item2SubtitleText.text = getString(R.string.view_leases)
            binding.splitView.fadeIn()
            binding.item2Layout.fadeIn()
        }
    }
}
