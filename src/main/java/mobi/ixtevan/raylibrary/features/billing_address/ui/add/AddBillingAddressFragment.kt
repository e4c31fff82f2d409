/*
 * Screen for adding or editing a billing address, bound to a view model that it shares with its
 * host activity. Whether that view model holds an existing address (billingAddressDM) decides the
 * toolbar title, whether the form is prefilled, and whether the toolbar offers a save/delete menu
 * or a plain save action. Saves and deletes go through the view model, and the screen closes when
 * the view model reports the result. onCreateView has to run before onViewCreated, because it
 * creates the binding that every later step reads.
 */
package mobi.ixtevan.raylibrary.features.billing_address.ui.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.AddBillingAddressBinding
import mobi.ixtevan.raylibrary.features.billing_address.model.BillingAddress
import mobi.ixtevan.raylibrary.features.billing_address.ui.BillingAddressViewModel
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class AddBillingAddressFragment : Hilt_AddBillingAddressFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: AddBillingAddressBinding

    /**
     * Scoped to the activity, so this screen shares one instance, including billingAddressDM, with
     * the other fragments of that activity.
     */
    override val viewModel: BillingAddressViewModel by activityViewModels()

    /**
     * A null billingAddressDM means add mode; anything else gives the edit title.
     */
    override fun toolbarConfig() = ToolbarConfig(
        if (viewModel.billingAddressDM == null)
            resources.getString(R.string.add_billing_address)
        else
            resources.getString(R.string.edit_billing_address),
        RayToolbar.Type.MAIN,
        true
    )

    override fun getGAName() = "Save Billing Addresses Screen"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AddBillingAddressBinding.inflate(inflater, container, false)


        // In edit mode the form fields are filled from the stored address, and the default switch
        // is set directly from its flag.
        viewModel.billingAddressDM?.let {
            viewModel.postValues(it)
            _binding.setDefaultSwitch.isChecked = it.default
        }

        _binding.viewModel = viewModel
        _binding.lifecycleOwner = viewLifecycleOwner

        return _binding.root
    }

    private fun setupObserversAndListeners() {

        // Once an add or update result arrives, the screen is left by a back press.
        viewModel.addBillingAddress.observe(viewLifecycleOwner) {
            requireActivity().onBackPressed()
        }

        viewModel.deleteBillingAddress.observe(viewLifecycleOwner) {
            parentFragmentManager.popBackStack()
        }

        viewModel.billingAddressDM?.let {
            viewModel.postValues(it)
        }

        // For an existing address, each switch tap sends the new default state straight away as 1
        // or 0. In add mode nothing is sent here, and the switch is only read when saving.
        _binding.setDefaultSwitch.setOnClickListener {
            viewModel.billingAddressDM?.let {
                viewModel.setDefault(it.userBillingAddress.billingAddressId, switchState)
            }
        }

        // Appends an asterisk to the country field's label.
        _binding
            .countryTextInputLayout.hint = "${getString(R.string.country)}*"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupObserversAndListeners()

    }

    // Editing an existing address shows a save/delete menu; a new address only gets a save action.
    private fun setupToolbar() {
        viewModel.billingAddressDM?.let {
            _binding.toolbar.setRightButton(R.drawable.ic_toolbar_more) {
                val popup = PopupMenu(requireContext(), _binding.toolbar.getRightButton())
                popup.menuInflater.inflate(R.menu.save_edit_menu, popup.menu)
                popup.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.save_menu_item -> {
                            viewModel.addAndUpdate(false, _binding.setDefaultSwitch.isChecked)
                        }
                        R.id.delete_menu_item -> {
                            viewModel.billingAddressDM?.let { dm ->
                                buildDialog(dm)
                            }
                        }
                    }
                    // Returning true marks every menu click as handled, including ids that match
                    // no branch.
                    true
                }
                popup.show()
            }

        } ?: run {
            _binding.toolbar.setRightText(getString(R.string.save), false) {
                viewModel.addAndUpdate(false, _binding.setDefaultSwitch.isChecked)
            }
        }
    }

    private fun buildDialog(billingAddress: BillingAddress) {
        DialogUtils.showConfirmationWithNegativeBtnDialog(
            context,
            resources.getString(R.string.delete_billing_address),
            resources.getString(R.string.please_change),
            resources.getString(R.string.delete)
        ) {
            // A default address is never deleted; the user is asked to pick another default first.
            // Any other address is deleted and the screen pops at once, without waiting for the
            // delete observer.
            if (!billingAddress.userBillingAddress.isDefault()) {
                viewModel.deleteBillingAddress(billingAddress.id)
                parentFragmentManager.popBackStack()
            } else {
                viewModel.showToast.postValue(resources.getString(R.string.please_change_default_billing_address_before_deleting))
            }

        }
    }

    /**
     * Converts the switch to the integer that setDefault takes: checked gives 1, unchecked gives
     * 0.
     */
    private val switchState: Int
        get() = if (_binding.setDefaultSwitch.isChecked) 1 else 0
}
