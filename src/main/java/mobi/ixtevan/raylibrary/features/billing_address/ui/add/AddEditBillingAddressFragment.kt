/*
 * Shows a form for adding a billing address, or for editing one passed in through the fragment
 * arguments, with the layout bound to a BillingAddressViewModel. onCreate seeds the view model
 * from the arguments before any view exists, so toolbarConfig and setupUI can tell edit from add
 * by whether billingAddressDM is set. The Save action and the default switch call into the view
 * model, and its LiveData results drive the screen: it pops back after an add or delete and locks
 * the switch once an address is default. The country comes from a searchable picker whose choice
 * returns through the CallBack.
 */
package mobi.ixtevan.raylibrary.features.billing_address.ui.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import mobi.ixtevan.raylibrary.common.searchablelistpicker.model.SearchablePickerItem
import mobi.ixtevan.raylibrary.common.searchablelistpicker.ui.SearchableListPickerFragment
import mobi.ixtevan.raylibrary.databinding.AddBillingAddressBinding
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.setEndIconOrDefaultClear
import mobi.ixtevan.raylibrary.features.billing_address.model.BillingAddress
import mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.addFragment
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class AddEditBillingAddressFragment: BaseFragment<BillingAddressViewModel>(),
        SearchableListPickerFragment.CallBack {

    companion object {
        private const val ARG_BILLING_ADDRESS_ITEM = "arg_billing_address_item"
        private const val ARG_COMPANY_ID = "arg_company_id"

        /**
         * Each argument is stored only when non-null, so in add mode onCreate finds no address key
         * and leaves the view model empty.
         */
        fun newInstance(companyId: Int?, billingAddress: BillingAddress?) = AddEditBillingAddressFragment().apply {
            arguments = Bundle().apply {
                billingAddress ?.let { putParcelable(ARG_BILLING_ADDRESS_ITEM, it) }
                companyId ?.let { putInt(ARG_COMPANY_ID, it) }
            }
        }
    }

    private var _binding: AddBillingAddressBinding? = null

    override val viewModel: BillingAddressViewModel by viewModels()

    override fun toolbarConfig(): ToolbarConfig {
        // In the code here, billingAddressDM is set only from the arguments in onCreate, so a
        // non-null value selects the edit title.
        val title = if (viewModel.billingAddressDM != null) {
            resources.getString(R.string.edit_billing_address)
        } else {
            resources.getString(R.string.add_billing_address)
        }

        return ToolbarConfig(title, RayToolbar.Type.MAIN, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /** Setups the argument values passed in from [newInstance]. */
        arguments?.let {
            // This marks the address as the one being edited and posts its values into the view
            // model's fields, so the bound form opens filled in.
            it.getParcelable<BillingAddress?>(ARG_BILLING_ADDRESS_ITEM) ?. let { viewModel.billingAddressDM = it; viewModel.postValues(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = AddBillingAddressBinding.inflate(inflater, container, false)
        _binding?.viewModel = viewModel
        _binding?.lifecycleOwner = viewLifecycleOwner
        // The super view is used only if the binding is null, and the !! throws if that is null as
        // well.
        return _binding?.root ?: super.onCreateView(inflater, container, savedInstanceState)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These setup steps read _binding, so they must run after onCreateView has inflated it.
        setupToolbar()
        setupObserversAndListeners()
        setupUI()
    }

    private fun setupUI() {
        // Set a lock on editing the default billing address when they are in the Edit screen.
        val billingAddress = viewModel.billingAddressDM
        // Only an address that is already default is locked, so new or non-default addresses keep
        // the switch usable.
        if (billingAddress?.default == true) {
            _binding?.setDefaultSwitch?.isChecked = true
            _binding?.setDefaultSwitch?.isEnabled = false
        }
    }

    private fun setupObserversAndListeners() {
        viewModel.addBillingAddress.observe(viewLifecycleOwner) {
            parentFragmentManager.popBackStack()
        }

        viewModel.deleteBillingAddress.observe(viewLifecycleOwner) {
            parentFragmentManager.popBackStack()
        }

        viewModel.country.observe(viewLifecycleOwner) {
            // it?.isEmpty() != false is true for both null and empty text, so the arrow shows
            // until a country is chosen, and then the default clear icon shows.
            if (it?.isEmpty() != false) {
                _binding?.countryTextInputLayout?.setEndIconOrDefaultClear(R.drawable.ic_notif_arrow_right)
            } else {
                _binding?.countryTextInputLayout?.setEndIconOrDefaultClear()
            }
        }

        // Any emission locks the switch on, as setupUI does, so a default address can't be
        // switched off from this screen.
        viewModel.setDefault.observe(viewLifecycleOwner) {
            _binding?.setDefaultSwitch?.isChecked = true
            _binding?.setDefaultSwitch?.isEnabled = false
        }

        _binding?.countryEditText?.setOnClickListener {
            addFragment(R.id.container, SearchableListPickerFragment.newInstance(viewModel.countryListNationality, this))
        }

        // In add mode billingAddressDM is null and a click sends nothing, so the switch state is
        // applied only when the address is saved.
        _binding?.setDefaultSwitch?.setOnClickListener {
            viewModel.billingAddressDM?.let {
                val id = it.userBillingAddress.billingAddressId
                viewModel.setDefault(id, getSwitchState())
            }
        }
    }

    /** Binds the toolbar click events to the ViewModel functions */
    private fun setupToolbar() {
        // Save reads the switch as a boolean, so a new address can be made default when it is
        // created.
        _binding?.toolbar?.setRightText(getString(R.string.save), false) { _ ->
            viewModel.addAndUpdate(false, _binding?.setDefaultSwitch?.isChecked == true)
        }
    }

    /** Shows a confirmation dialog when attempting to delete a billing address.  */
    private fun showDeleteConfirmationDialog(billingAddress: BillingAddress) {
        DialogUtils.showConfirmationWithNegativeBtnDialog(
            context,
            resources.getString(R.string.delete_billing_address),
            resources.getString(R.string.please_change),
            resources.getString(R.string.delete)
        ) {
            // This runs after the user confirms: a default address is not deleted, and a Pair of
            // null and the warning text is posted instead.
            if (billingAddress.default) {
                viewModel.showWarningDialog.postValue(null to resources.getString(R.string.please_change_default_billing_address_before_deleting))
                return@showConfirmationWithNegativeBtnDialog
            }

            viewModel.deleteBillingAddress(billingAddress.id)
        }
    }

    override fun onPickerItemSelected(selectedItem: SearchablePickerItem?) {
        selectedItem ?. let {
            // The title is split on two spaces and the second part kept, so "X  France" sets
            // "France"; a title without that separator makes index 1 throw.
            viewModel.country.value = it.title.split("  ")[1]
        }
    }

    /**
     * Gives the switch state as the 1 or 0 that setDefault takes.
     */
    private fun getSwitchState() = if (_binding?.setDefaultSwitch?.isChecked == true) 1 else 0

}
