/*
 * Shows the detail page of one coworking resource and hands the user on to booking. The resource
 * id comes in through the arguments and the activity-scoped BookViewModel loads it. Every non-null
 * coworking it emits drives the setup chain: pricing, toolbar, the booking-field list with its
 * buttons, and finally the request for booking fields. Because the view model belongs to the
 * activity, this fragment observes the same coworking and field LiveData as other fragments of
 * that activity. The continue button opens either a configuration picker or BookFragment,
 * depending on how many configurations the coworking has.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.google.android.material.divider.MaterialDividerItemDecoration
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.base_compose.ComposeAppTheme
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import mobi.ixtevan.raylibrary.databinding.FragmentBookingDetails2Binding as FragmentBookingDetailsBinding
import mobi.ixtevan.raylibrary.features.coworking.model.Coworking
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingLocation
import mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.CoworkingConfigurationFragment
import mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.components.pricing.PriceValuesView
import mobi.ixtevan.raylibrary.features.coworking.ui.book.floorplan.FloorPlanFragment
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Argument key for the resource id. newInstance writes and onCreate reads the same string value,
 * so changing one side alone loses the id and the screen then requests resource -1.
 */
const val ARG_RESOURCE_DETAILS_ID = "arg_resource_id"

class BookingDetailsFragment : BaseFragment<BookViewModel>() {

    /**
     * Assigned in onCreateView and read by every setup step after it; it is lateinit, so touching
     * it before the view exists throws.
     */
    private lateinit var _binding: FragmentBookingDetailsBinding
    /**
     * Scoped to the host activity, so its state outlives this fragment being replaced and is
     * shared with the other fragments that activity hosts.
     */
    override val viewModel: BookViewModel by activityViewModels()
    /**
     * Stays -1 when no arguments are attached, and that value is still passed to getResource.
     */
    private var resourceId: Int = -1
    /**
     * Filled only inside the coworking observer, so pricing, toolbar and button setup must run
     * after the first non-null emission.
     */
    private lateinit var coworking: Coworking
    private var coworkingLocation: CoworkingLocation? = null

    companion object {
        @JvmStatic
        fun newInstance(resourceId: Int = -1) : BookingDetailsFragment {
            val args = Bundle()
            args.putInt("arg_resource_id", resourceId)
            return BookingDetailsFragment().apply {
                arguments = args
            }
        }
    }

    override fun toolbarConfig(): ToolbarConfig {
        // Starts with an empty title; setupToolbar later puts the coworking name in the large
        // title.
        return ToolbarConfig("", RayToolbar.Type.MAIN, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A bundle without the key also yields -1.
            resourceId = it.getInt("arg_resource_id", -1)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBookingDetailsBinding.inflate(inflater, container, false)
        _binding.viewModel = viewModel
        // Lets LiveData used by the layout's binding expressions update only while the view
        // lifecycle is active.
        _binding.lifecycleOwner = viewLifecycleOwner
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCoworkingData()
    }

    private fun setupCoworkingData() {
        // Starts the load before observing; LiveData hands a new observer its latest value, so an
        // emission that lands in between is not lost.
        viewModel.getResource(resourceId)
        viewModel.coworking.observe(viewLifecycleOwner) { coworking ->
            if (coworking != null) {
                this.coworking = coworking
                coworkingLocation = viewModel.coworkingLocation()
                setupPricing()
                setupToolbar()
                setupRecyclerAndObservers()
                // Requested last, after setupRecyclerAndObservers has attached the bookingFields
                // observer that fills the list.
                viewModel.getBookingFields_2()
            }
        }
    }

    private fun setupPricing() {
        // Pricing is only shown when there is exactly one configuration
        val coworkingPricingScheme = coworking.configurations.orEmpty().takeIf { it.size == 1 }?.first()?.pricingScheme
        val binding = _binding
        binding.priceLayout.isVisible = coworkingPricingScheme != null

        // Compose content is set only when there is a scheme; otherwise the layout just stays
        // hidden.
        coworkingPricingScheme?.let { pricingScheme ->
            binding.priceLayout.setContent {
                ComposeAppTheme {
                    PriceValuesView(pricing = pricingScheme)
                }
            }
        }
    }

    private fun setupToolbar() {
        // Reads the current LiveData value rather than the coworking field; both hold the same
        // object here, because this runs inside the observer. The map button is added only when a
        // floor plan URL exists.
        viewModel.coworking.value?.floorPlanUrl?.let { floorPlanUrl ->
            _binding.toolbar.setRightButton(R.drawable.ic_map_outlined) {
                FragmentContainerActivity.openFragment(requireContext(),
                    // This program's floor plan shows the space's static plan.
                    FloorPlanFragment.newInstance(getString(R.string.floor_plan), floorPlanUrl))
            }
        }
        // The big title is left unset when the name is null.
        viewModel.coworking.value?.name?.let {
            _binding.toolbar.setmTitleBig(it)
        }
    }

    private fun setupRecyclerAndObservers() {
        val listener = BookListener { _ -> }

        val adapter = BookingAdapter(listener, requireActivity().supportFragmentManager)
        // Zero insets let each divider span the full width, and the last row gets no divider.
        val itemDecoration = MaterialDividerItemDecoration(requireContext(), MaterialDividerItemDecoration.VERTICAL).apply {
            dividerInsetStart = S.utils.dipToPixels(0f)
            dividerInsetEnd = S.utils.dipToPixels(0f)
            isLastItemDecorated = false
        }

        _binding.bookingFieldsRecycler.adapter = adapter
        _binding.bookingFieldsRecycler.addCustomItemDecoration(itemDecoration)
        // Lets RecyclerView skip re-measuring itself when the list contents change.
        _binding.bookingFieldsRecycler.setHasFixedSize(true)
        _binding.bookingFieldsRecycler.setNestedScrollingEnabledForRecycler(false)
        // Each new field list is diffed in by the adapter; a null list leaves the current rows in
        // place.
        viewModel.bookingFields.observe(viewLifecycleOwner) { fetchedBookingFields ->
            fetchedBookingFields?.let {
                adapter.submitList(it)

            }
            // The approval notice is revealed on each emission for which the view model reports
            // that admin approval is needed.
            if (viewModel.bookingRequiresAdminApproval()) {
                _binding.infoCard.infoText.text = getString(R.string.coworking__booking_pending_rejected)
                _binding.infoCard.root.setVisible()
            }
        }

        // Tapping the image reuses the floor-plan screen to show the coworking image, titled with
        // the coworking name. Nothing happens when there is no image URL.
        _binding.coworkingImage.setOnClickListener {
            viewModel.coworking.value?.imageUrl?.let { imageUrl ->
                FragmentContainerActivity.openFragment(requireContext(), FloorPlanFragment.newInstance(
                    coworking.name, imageUrl))
            }
        }

        _binding.goToBookBtn.let { button ->
            if (this::coworking.isInitialized) {
                button.text = getString(R.string.verb__continue)
                button.setOnClickListener {
                    // Null or empty configurations make the tap do nothing. More than one opens
                    // the configuration picker with the whole coworking, and exactly one opens
                    // BookFragment directly. Example: three configurations lead to
                    // CoworkingConfigurationFragment, one leads to BookFragment.
                    coworking.configurations.orEmpty().ifEmpty { null }?.let { configurations ->
                        context.let { context ->
                            val fragment = if (configurations.size > 1) {
                                CoworkingConfigurationFragment.newInstance(this.coworking)
                            } else {
                                val firstConfiguration = configurations.first()
                                // The copy carries the single configuration's booking policy and
                                // pricing scheme, so BookFragment gets them without the picker
                                // step; the stored coworking field keeps its own values.
                                BookFragment.newInstance(this.coworking.copy(
                                        bookingPolicy = firstConfiguration.bookingPolicy,
                                        pricingScheme = firstConfiguration.pricingScheme
                                ))
                            }

                            FragmentContainerActivity.openFragment(context, fragment)
                        }
                    }
                }
            } else {
                button.text = ""
            }
        }

        _binding.bookmarkImage.setOnClickListener {
            // Bookmark state is handled by the view model; the layout is bound to it via
            // _binding.viewModel.
            viewModel.onBookmarkClicked()
        }

        // Capacity is hidden only when mode is not 1 and bookableThroughSubResource equals 1.
        // Example: mode 1 shows it whatever the flag is; mode 2 with the flag at 1 hides it; mode
        // 2 with the flag at 0 shows it.
        if (coworking.mode == 1 || coworking.bookableThroughSubResource != 1) {
            _binding.capacityImage.setVisible()
            _binding.capacityText.setVisible()
        } else {
            _binding.capacityImage.setGone()
            _binding.capacityText.setGone()
        }
    }

}
