/*
 * Shows one delivery in a data-bound layout, with a button that opens a QR code bottom sheet. The
 * fragment is built either from a full Delivery through newInstance or from an id through
 * openDelivery, which hands it to FragmentContainerActivity. onCreate passes whichever argument is
 * present to the view model. onViewCreated then observes the delivery and fetches it only when no
 * value is held yet. A passed Delivery, or one the view model kept across recreation, therefore
 * skips the network call.
 */
package mobi.ixtevan.raylibrary.features.delivery.ui.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.common.ui.QRCodeBottomSheet
import mobi.ixtevan.raylibrary.databinding.FragmentDeliveryDetailsBinding
import mobi.ixtevan.raylibrary.features.delivery.model.Delivery
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Delivery details
 *
 */
@AndroidEntryPoint
class DeliveryDetailsFragment() : Hilt_DeliveryDetailsFragment() {

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
            getString(R.string.delivery),
            RayToolbar.Type.MAIN, true
        )
    }

    /**
     * Assigned in onCreateView and used by setupObservers, so nothing may touch it before the view
     * exists.
     */
    private lateinit var _binding: FragmentDeliveryDetailsBinding

    override val viewModel: DeliveryDetailsViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance(delivery: Delivery): DeliveryDetailsFragment {
            val args = Bundle()
            // This key must match the one onCreate reads back.
            args.putParcelable("arg_delivery", delivery)
            val fragment = DeliveryDetailsFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun openDelivery(context: Context, id: Int) {
            val args = Bundle()
            // Only the id is passed here, so the details screen must load the delivery itself.
            args.putInt("arg_delivery_id", id)
            val fragment = DeliveryDetailsFragment()
            fragment.arguments = args
            FragmentContainerActivity.openFragment(context, fragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val delivery = it.getParcelable<Delivery>("arg_delivery")
            if (delivery != null) {
                viewModel.setDelivery(delivery)
            } else {
                // Reached only when no Delivery was passed. A missing id falls back to -1, the
                // same value the view model starts with.
                viewModel.deliveryId = it.getInt("arg_delivery_id", -1)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDeliveryDetailsBinding.inflate(inflater, container, false)
        // Lets LiveData expressions in the layout follow the view's lifecycle rather than the
        // fragment's.
        _binding.lifecycleOwner = this.viewLifecycleOwner
        _binding.viewModel = viewModel

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        if (viewModel.delivery.value == null) {
            viewModel.fetchDelivery()
        }
    }

    fun setupObservers() {
        // The view lifecycle owner stops updates once the view is destroyed, while the fragment
        // itself may live on.
        viewModel.delivery.observe(viewLifecycleOwner) { delivery ->
            _binding.delivery = delivery
        }
        _binding.buttonShowQr.setOnClickListener {
            // If no delivery has loaded yet, the sheet shows the error text in place of a code.
            val code = viewModel.delivery.value?.deliveryCode ?: getString(R.string.error)
            val message = getString(R.string.delivery__package_code_message)
            val bottomSheetFragment = QRCodeBottomSheet(code, message)
            bottomSheetFragment.show(childFragmentManager, bottomSheetFragment.tag)
        }
    }
}
