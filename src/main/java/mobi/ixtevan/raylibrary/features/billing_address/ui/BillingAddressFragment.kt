/*
 * Lists billing addresses from a BillingAddressViewModel scoped to the activity, so the instance
 * and its billingAddressDM outlive this fragment's view while AddBillingAddressFragment is on top.
 * billingAddressDM is set just before that screen opens: null from the add button, or the tapped
 * address from a row. The list is fetched from the first page when the view is created, after
 * setDefault or deleteBillingAddress emits, and on any back-stack change that leaves this fragment
 * last in the parent manager. Each emission replaces the adapter's whole copy of the list.
 */
package mobi.ixtevan.raylibrary.features.billing_address.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import mobi.ixtevan.raylibrary.databinding.FragmentBillingAddressBinding
import mobi.ixtevan.raylibrary.databinding.ItemBillingAddressBinding
import mobi.ixtevan.raylibrary.features.billing_address.model.BillingAddress
import mobi.ixtevan.raylibrary.features.billing_address.ui.add.AddBillingAddressFragment
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.addFragment
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * The user's (or a company's) billing address book: tap an address to edit it, its chip to make it
 * the default, the button to add one. The first page loads again when the book is back on top,
 * and after a default is set or an address deleted.
 */
@AndroidEntryPoint
class BillingAddressFragment : Hilt_BillingAddressFragment() {

    companion object {
        private const val ARG_COMPANY_ID = "arg_company_id"

        @JvmStatic
        fun newInstance(companyId: Int?) = BillingAddressFragment().apply {
            // The key is left out when companyId is null, and onCreate reads that back as null; an
            // id of 0 is stored like any other id.
            arguments = Bundle().apply { companyId?.let { putInt(ARG_COMPANY_ID, it) } }
        }
    }

    private var _binding: FragmentBillingAddressBinding? = null
    private val adapter = BillingAddressAdapter()
    private var companyId: Int? = null
    /**
     * Runs on every back-stack change of the parent manager, but reloads only when this fragment
     * is the last one listed, such as after the screen above it is popped. It is added in
     * onViewCreated and removed in onDestroyView, so no listener outlives the view.
     */
    private val reloadOnTop = FragmentManager.OnBackStackChangedListener {
        if (parentFragmentManager.fragments.lastOrNull() === this) viewModel.getBillingAddresses(true)
    }

    override val viewModel: BillingAddressViewModel by activityViewModels()

    override fun toolbarConfig(): ToolbarConfig =
        ToolbarConfig(getString(R.string.billing_addresses_book), RayToolbar.Type.MAIN, true)

    override fun getGAName(): String = "Billing Addresses Screen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The containsKey check is needed because getInt returns 0 for a missing key, which would
        // turn "no company" into company 0.
        companyId = arguments?.takeIf { it.containsKey(ARG_COMPANY_ID) }?.getInt(ARG_COMPANY_ID)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentBillingAddressBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early if there is no binding; onCreateView normally sets it just before this
        // call.
        val binding = _binding ?: return
        binding.billingAddressRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.billingAddressRecyclerview.adapter = adapter
        binding.addFAB.setOnClickListener {
            // Cleared so that no address picked earlier from a row is still held when the add
            // screen opens.
            viewModel.billingAddressDM = null
            addFragment(R.id.container, AddBillingAddressFragment())
        }

        // Only the first element of the pair, the address list, is used, and submit replaces all
        // rows.
        viewModel.billingAddress.observe(viewLifecycleOwner) { adapter.submit(it.first) }
        // Both the set-default and delete results trigger a reload from the first page, whatever
        // value they carry.
        viewModel.setDefault.observe(viewLifecycleOwner) { viewModel.getBillingAddresses(true) }
        viewModel.deleteBillingAddress.observe(viewLifecycleOwner) { viewModel.getBillingAddresses(true) }
        parentFragmentManager.addOnBackStackChangedListener(reloadOnTop)
        // Initial load, passing the same true that every reload in this fragment passes.
        viewModel.getBillingAddresses(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        parentFragmentManager.removeOnBackStackChangedListener(reloadOnTop)
        // Dropping the binding lets the view be collected while the fragment itself stays on the
        // back stack.
        _binding = null
    }

    /**
     * Inner, so that rows can reach the fragment's viewModel and addFragment.
     */
    private inner class BillingAddressAdapter : RecyclerView.Adapter<BillingAddressAdapter.ViewHolder>() {

        private val items = mutableListOf<BillingAddress>()

        fun submit(addresses: List<BillingAddress>) {
            items.clear()
            items.addAll(addresses)
            // Refreshes every row; no diffing is done.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemBillingAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val address = items[position]
            with(holder.binding) {
                entityNameText.text = address.entityName
                // Empty parts are skipped. Building "B2" with an empty floor shows "B2", and with
                // both empty the line is blank.
                buildingFloorText.text = listOf(address.building, address.floor).filter { it.isNotEmpty() }.joinToString(", ")
                streetText.text = address.street
                countryCityText.text = listOf(address.city, address.country).filter { it.isNotEmpty() }.joinToString(", ")
                taxNumberText.text = address.taxNumber
                setDefaultChip.isChecked = address.default
                // The default address's chip is checked and disabled, so only a non-default
                // address can be made default; the click listener checks the same flag again.
                setDefaultChip.isEnabled = !address.default
                setDefaultChip.setOnClickListener {
                    // The id comes from the nested userBillingAddress, not from the address row
                    // itself.
                    if (!address.default) viewModel.setDefault(address.userBillingAddress.billingAddressId, 1)
                }
                root.setOnClickListener {
                    // Hands the tapped address to the edit screen through the shared ViewModel
                    // before opening it.
                    viewModel.billingAddressDM = address
                    addFragment(R.id.container, AddBillingAddressFragment())
                }
            }
        }

        inner class ViewHolder(val binding: ItemBillingAddressBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
