/*
 * Shows one list of landlord payments, either collected payments or checks of a given status,
 * chosen through factory arguments. The injected presenter is attached in onAttach, started once
 * the recycler has its adapter, and stopped in onDestroyView. The presenter pushes pages back
 * through setPayments and addPayments and can read the mode through getStatus and isChecksMode.
 * Scroll-to-bottom events from the adapter go back to the presenter.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.landlordpayments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.BaseFragment
import mobi.ixtevan.raylibrary.databinding.FragmentLandlordPaymentsBinding
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.paymentdetails.PaymentDetailsAdapter
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class LandlordPaymentsFragment : Hilt_LandlordPaymentsFragment(), LandlordPaymentsContract.View, PaymentDetailsAdapter.Callback {

    private var _binding: FragmentLandlordPaymentsBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: LandlordPaymentsContract.Presenter

    /**
     * Created with the fragment, so it outlives a destroyed and recreated view; the adapter calls
     * back into this fragment.
     */
    private val adapter = PaymentDetailsAdapter(this)

    private var status = 2 // collected payments by default
    /**
     * Both fields are overwritten from arguments in onCreate and keep these defaults when no
     * arguments were set.
     */
    private var isChecksMode = false

    companion object {
        private const val ARG_STATUS = "ARG_STATUS"
        private const val ARG_IS_CHECKS_MODE = "ARG_IS_CHECKS_MODE"

        @JvmStatic
        fun openCollectedPaymentsMode() : LandlordPaymentsFragment {
            return newInstance(2, false)
        }

        @JvmStatic
        fun openChecksMode(checkStatus : Int) : LandlordPaymentsFragment {
            return newInstance(checkStatus, true)
        }

        /**
         * The mode travels in the arguments bundle, which the platform restores when the fragment
         * is recreated, unlike plain constructor fields.
         */
        private fun newInstance(status: Int, isChecksMode : Boolean): LandlordPaymentsFragment {
            val fragment = LandlordPaymentsFragment()
            val args = Bundle()
            args.putInt(ARG_STATUS, status)
            args.putBoolean(ARG_IS_CHECKS_MODE, isChecksMode)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the bundle lacks a key, getInt yields 0 and getBoolean yields false, not the field
        // defaults.
        arguments?.let {
            status = requireArguments().getInt(ARG_STATUS)
            isChecksMode = requireArguments().getBoolean(ARG_IS_CHECKS_MODE)
        }
    }

    override fun getGAName(): String {
        return "Landlord Payments Screen"
    }

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(getString(R.string.payments), RayToolbar.Type.SUB, true)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLandlordPaymentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.setAdapter(adapter)
        binding.recycler.setHasFixedSize(true)
        binding.recycler.addItemDecoration()

        // Called after the adapter is set, so a page the presenter delivers right away has a list
        // to land in.
        presenter.onViewStarted()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onViewCreated, so the presenter already holds this view when
        // onViewStarted is called.
        presenter.onViewAttached(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopped before the binding is cleared, while view methods can still reach the recycler.
        presenter.onViewStopped()
        _binding = null
    }

    override fun setContentLoading() {
        binding.recycler.setContentLoading()
    }

    override fun setError(errorMessage: Int) {
        binding.recycler.setError(getString(errorMessage))
    }


    override fun setPayments(payments: List<Any>, hasMore: Boolean) {
        // An empty page shows a no-items message and leaves the adapter alone, so any earlier rows
        // stay in it.
        if (payments.isEmpty()) {
            binding.recycler.setError(getString(R.string.no_items_found))
        } else {
            binding.recycler.setLoadingComplete(false)
            adapter.setList(payments, hasMore)
        }
    }

    override fun addPayments(payments: List<Any>, hasMore: Boolean) {
        // Appends with no empty check, unlike setPayments.
        adapter.addToList(payments, hasMore)
    }

    override fun getStatus(): Int {
        return status
    }

    override fun isChecksMode(): Boolean {
        return isChecksMode
    }

    override fun onScrolledToBottom() {
        presenter.onScrolledToBottom()
    }

}
