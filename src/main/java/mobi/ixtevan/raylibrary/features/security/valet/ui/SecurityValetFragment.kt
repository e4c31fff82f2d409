/*
 * Shows the valet car list for security staff, lets them filter it by vehicle status with chips,
 * and advances a car's status by tapping its row. A car that is ready to hand over is matched by
 * scanning a barcode, once the scanner module install request succeeds. The list is filled from
 * the view model's cars LiveData: an empty adapter gets its list replaced, and a non-empty one
 * gets rows appended. Every reload path empties the adapter first and then calls fetchValet(true).
 * The filter mode and the status changes go through the view model.
 */
package mobi.ixtevan.raylibrary.features.security.valet.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.activity.MainActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentSecurityValetBinding
import mobi.ixtevan.raylibrary.features.security.visits.ui.details.SecurityVisitDetailsFragment
import mobi.ixtevan.raylibrary.features.security.visits.ui.details.SecurityVisitDetailsViewModel
import mobi.ixtevan.raylibrary.features.visitor_management.model.VehicleStatus
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.addFragment
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class SecurityValetFragment :
    Hilt_SecurityValetFragment() {
    private val valetViewModel by viewModels<SecurityValetViewModel>()
    /**
     * Scoped to the activity, so a vehicle status change made on the visit details screen reaches
     * this fragment and triggers a reload here.
     */
    private val visitDetailsViewModel by activityViewModels<SecurityVisitDetailsViewModel>()
    private lateinit var _binding: FragmentSecurityValetBinding
    private lateinit var valetAdapter: SecurityValetAdapter

    /**
     * The third argument is true when the bottom tabs handler does not have the "security.valet"
     * feature.
     */
    override fun toolbarConfig() = ToolbarConfig(
        getString(R.string.valet),
        RayToolbar.Type.MAIN,
        !MainActivity.bottomTabsHandler.hasFeature("security.valet"),

        )

    override val viewModel: SecurityValetViewModel
        get() = valetViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentSecurityValetBinding.inflate(inflater, container, false)
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = viewModel
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler is set up before the observers because the cars observer reads the lateinit
        // valetAdapter, which would throw if LiveData delivered a value before it was assigned.
        setupRecycler()
        setupObservers()
        setupFilterChips()
        viewModel.fetchValet(true)


    }


    private fun setupObservers() {
        visitDetailsViewModel.vehicleStatusUpdate.observe(viewLifecycleOwner) { status ->
            if (status != null) {
                refreshValetData()
            }
        }
        viewModel.carStatusUpdate.observe(viewLifecycleOwner) {
            if (it) {
                refreshValetData()
            }
        }
        viewModel.visitItem.observe(viewLifecycleOwner) {
            // The emitted visit is passed on with a non-null assertion to open its details screen.
            openVisitDetails(it!!)
        }

        viewModel.showNoData.observe(viewLifecycleOwner) {
            // The empty-state text depends on the active filter; ALL falls through to the generic
            // no-cars message.
            if (it == true)
                _binding.noDataText.text =
                    when (viewModel.valetFilterMode) {
                        ValetFilterCriteria.PARKED -> getString(R.string.valet__no_parked_cars)
                        ValetFilterCriteria.REQUESTED -> getString(R.string.valet__no_requested_cars)
                        ValetFilterCriteria.PREPARING -> getString(R.string.valet__no_preparing_cars)
                        ValetFilterCriteria.READY -> getString(R.string.valet__no_ready_cars)
                        else -> getString(R.string.valet__no_cars)
                    }

        }

        // The pair's first value is the list of cars, and its second value goes to the adapter
        // unchanged. Which branch runs depends on whether the adapter is empty, and
        // refreshValetData empties it on purpose.
        viewModel.cars.observe(viewLifecycleOwner) { data ->
            data?.let {
                if (valetAdapter.itemCount == 0) {
                    valetAdapter.setList(
                        if (viewModel.valetFilterMode == ValetFilterCriteria.ALL) {
                            // Status labels are added only in ALL mode, where cars of every status
                            // are mixed in one list.
                            viewModel.addStatusLabel(data.first)
                        } else {
                            data.first
                        }, data.second, viewModel.valetFilterMode == ValetFilterCriteria.ALL
                    )
                } else {
                    val updatedData =
                        (if (viewModel.valetFilterMode == ValetFilterCriteria.ALL) {
                            // When appending in ALL mode, the rows already shown are passed in
                            // with the new page, so the labelling can take the existing rows into
                            // account.
                            viewModel.addStatusLabel(data.first, valetAdapter.dataSet)
                        } else {
                            data.first
                        })
                    valetAdapter.addToList(updatedData, data.second)
                }

            }

        }
        _binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is hidden at once, because the reload runs through refreshValetData and
            // not through the swipe layout's own state.
            _binding.swipeRefreshLayout.isRefreshing = false
            refreshValetData()
        }
    }

    /**
     * Clearing the adapter makes the next cars emission take the replace branch instead of
     * appending to stale rows. The adapter is then set on the recycler again before
     * fetchValet(true) asks for a fresh list.
     */
    private fun refreshValetData() {
        valetAdapter.setList(emptyList())
        _binding.valetRecycler.setAdapter(valetAdapter)
        viewModel.fetchValet(true)

    }

    private fun setupFilterChips() {
        // The ALL chip is checked before the listener is attached, so this first check does not
        // fire a refresh; the first fetch comes from onViewCreated.
        _binding.allChip.isChecked = true
        _binding.valetChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            when (checkedIds[0]) {
                R.id.requested_chip -> viewModel.valetFilterMode =
                    ValetFilterCriteria.REQUESTED
                R.id.preparing_chip -> viewModel.valetFilterMode =
                    ValetFilterCriteria.PREPARING
                R.id.ready_chip -> viewModel.valetFilterMode = ValetFilterCriteria.READY
                R.id.parked_chip -> viewModel.valetFilterMode = ValetFilterCriteria.PARKED
                else -> {
                    viewModel.valetFilterMode = ValetFilterCriteria.ALL
                }
            }
            // Each filter change discards the current rows and fetches again under the new mode.
            refreshValetData()
        }
    }

    private fun setupRecycler() {
        _binding.valetRecycler.clipToPadding = false
        // The first lambda is called with the tapped car and moves it one step through the valet
        // flow. For example, a REQUESTED car becomes PREPARING, and a PREPARING car becomes READY.
        // The second lambda calls fetchValet with its default argument, unlike the refresh path,
        // which passes true.
        valetAdapter = SecurityValetAdapter(
            SecurityValetListener({
                when (it.vehicleStatus) {

                    VehicleStatus.PREPARING -> viewModel.editVehicleStatus(
                        it.id.toString(), VehicleStatus.READY
                    )
                    VehicleStatus.REQUESTED -> viewModel.editVehicleStatus(
                        it.id.toString(), VehicleStatus.PREPARING
                    )
                    // Cars with no status and cars already handed over both start a new cycle as
                    // DROPPED_OFF.
                    VehicleStatus.NONE, VehicleStatus.HANDED_OVER -> {
                        viewModel.editVehicleStatus(
                            it.id.toString(), VehicleStatus.DROPPED_OFF
                        )
                    }
                    VehicleStatus.READY -> {
                        // READY cars are not changed directly; the barcode scan that follows may
                        // look up a visit by its code.
                        sendMLBarcodeModuleInstallRequest()
                    }
                    VehicleStatus.DROPPED_OFF -> {
                        // Requesting a parked car needs confirmation. The message names the first
                        // visitor of the car's last active visit, or an empty name if there is
                        // none.
                        DialogUtils.showConfirmationWithNegativeBtnAndIconDialog(
                            requireContext(),
                            null,
                            getString(
                                R.string.valet__request_car_message_v1,
                                it.lastActiveVisit?.visitVisitors?.getOrNull(
                                    0
                                )?.visitor?.fullName ?: ""
                            ),
                            null,
                            getString(R.string.request),
                            {
                                viewModel.editVehicleStatus(
                                    it.id.toString(), VehicleStatus.REQUESTED
                                )
                            },
                            getString(R.string.cancel),
                            {},
                            true
                        )
                    }
                }
            }, {
                viewModel.fetchValet()
            })
        )
        _binding.valetRecycler.setAdapter(valetAdapter)
    }

    /**
     * The barcode scanner client is sent as an optional module to the module install client.
     * Failures are logged and shown as a toast with the exception's message, or with its string
     * form when the message is null.
     */
    private fun sendMLBarcodeModuleInstallRequest() {

        val moduleInstallClient = ModuleInstall.getClient(requireActivity())
        val optionalModuleApi = GmsBarcodeScanning.getClient(requireContext())
        val moduleInstallRequest =
            ModuleInstallRequest.newBuilder().addApi(optionalModuleApi).build()

        moduleInstallClient.installModules(moduleInstallRequest).addOnSuccessListener {
                if (it.areModulesAlreadyInstalled()) {
                    // The scanner starts from here only when the result reports that the modules
                    // were already installed.
                    startBarcodeScanner()
                }
            }.addOnFailureListener { e ->
                Log.d("ModuleInstall", e.stackTraceToString())
                viewModel.showToast.value = e.localizedMessage ?: e.toString()
            }


    }

    private fun startBarcodeScanner() {

        // Auto zoom lets the scanner zoom in on small or distant codes.
        val options = GmsBarcodeScannerOptions.Builder().enableAutoZoom().build()

        val scanner = GmsBarcodeScanning.getClient(requireContext(), options)

        scanner.startScan().addOnSuccessListener { barcode ->
            val rawCode = barcode.rawValue
            // A null or blank raw value shows the invalid snackbar; any other value is used to
            // look up a visit by that code.
            if (rawCode.isNullOrBlank()) {
                viewModel.showSnackBarInt.value = R.string.invalid
            } else {
                viewModel.fetchVisitByCode(rawCode)
            }
        }.addOnCanceledListener {

        }.addOnFailureListener { e ->
            Log.d("GmsBarcodeScanning", e.stackTraceToString())
        }
    }


    /**
     * The details fragment is added to the main activity container with the given visit.
     */
    private fun openVisitDetails(visitItem: VisitItem) {
        addFragment(
            R.id.main_activity_container,
            SecurityVisitDetailsFragment.newInstance(visitItem)
        )
    }
}
