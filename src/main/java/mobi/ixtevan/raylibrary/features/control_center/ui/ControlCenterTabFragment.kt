/*
 * Renders the access tab from the active domain's feature flags, showing only the matching
 * sections and wiring door access, access codes, Wi-Fi access and valet parking to
 * ControlCenterViewModel. For door access, Bluetooth and location broadcasts call
 * checkReadyToScan, whose DoorBeaconState drives updateUI: blocking states stop scanning and show
 * a permission prompt, while SCAN starts a RayBeaconProvider. The provider's ranged beacons flow
 * back through handleNewBeacons into the available and pinned lists shown in two DoorsAdapter
 * grids. Valet state is repainted on each emission and persisted in shared preferences, so the
 * last step reappears when the view is rebuilt.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.Domain.DomainManager
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.Permission
import mobi.ixtevan.raylibrary.base_mvvm.PermissionManager
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.AdapterListener
import mobi.ixtevan.raylibrary.databinding.FragmentActionCenterBinding
import mobi.ixtevan.raylibrary.`object`.RayBeacon
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.fadeIn
import mobi.ixtevan.raylibrary.utils.kotlin.fadeOut
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar


const val PINNED_DOORS_SHARED_PREFS_KEY = "pinned_doors_shared_prefs_key"

/**
 * Holds the same string as the companion's GLOBAL_COUNTER_SP_KEY, so either name reads and writes
 * one preference entry.
 */
const val GLOBAL_COUNTER_SHARED_PREFS_KEY = "global_counter_shared_prefs_key"

/**
 * Same string as the companion's VALET_SP_KEY, so both refer to the stored valet step.
 */
const val VALET_ACCESS_STATE = "valet_access_state"

/**
 * Implements BeaconsListener so the RayBeaconProvider it creates reports ranged beacons straight
 * back to this fragment.
 */
@AndroidEntryPoint
class ControlCenterTabFragment :
    Hilt_ControlCenterTabFragment<ControlCenterViewModel>(),
    RayBeaconProvider.BeaconsListener {

    /**
     * Both adapters are assigned near the end of setupObserversAndListeners, after the observers
     * that call submitList on them. LiveData delivers values only once the view lifecycle is
     * started, which comes after onViewCreated returns, so both are set by the first delivery.
     */
    private lateinit var pinnedDoorsAdapter: DoorsAdapter
    private lateinit var availableDoorsAdapter: DoorsAdapter

    private var permissionManager = PermissionManager.from(this)

    /**
     * Non-null only while a provider exists. startBeaconDetection creates one only when this is
     * null, and stopBeaconScannerAndResetBeacons clears it, so repeated SCAN states do not restart
     * ranging.
     */
    private var beaconRangeDetector: RayBeaconProvider? = null

    /**
     * Set when each receiver is registered, which happens only with door access. onDestroy uses
     * these flags to unregister only what was registered, since unregistering an unknown receiver
     * throws IllegalArgumentException.
     */
    private var isBteReceiverRegistered: Boolean = false
    private var isLocationReceiverRegistered: Boolean = false

    /**
     * Filled once by checkEnabledFeatures, before any observer or view setup reads them.
     */
    private var hasAccessCode = false
    private var hasDoorAccess = false
    private var hasGrantWifi = false
    private var hasValetAccess = false

    /**
     * Any Bluetooth adapter state change, on or off, re-runs the readiness check, which can move
     * doorBeaconsState to BLUETOOTH_OFF or back to SCAN.
     */
    private val mBteReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                viewModel.checkReadyToScan(this@ControlCenterTabFragment)
            }
        }
    }

    /**
     * Fires when location providers are toggled, so the tab can leave or enter LOCATION_OFF while
     * it stays open.
     */
    private val mLocationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            if (intent.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                viewModel.checkReadyToScan(this@ControlCenterTabFragment)
            }
        }
    }

    /**
     * Handed to turnOnBteService. Its result callback is empty, so any resulting Bluetooth state
     * change is picked up by mBteReceiver instead.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    override fun toolbarConfig() =
        ToolbarConfig(
            R.string.access,
            RayToolbar.Type.MAIN,
            false,
        )

    override val viewModel by viewModels<ControlCenterViewModel>()

    /**
     * RECEIVER_NOT_EXPORTED still receives system broadcasts such as ACTION_STATE_CHANGED, while
     * other apps cannot send to this receiver.
     */
    private fun registerBteBroadcastReceiver() {
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        ContextCompat.registerReceiver(
            /* context = */ requireContext(),
            /* receiver = */ mBteReceiver,
            /* filter = */ filter,
            /* flags = */ ContextCompat.RECEIVER_NOT_EXPORTED,
        )
        // Marks the receiver for removal in onDestroy.
        isBteReceiverRegistered = true
    }

    /**
     * Registered next to the Bluetooth receiver in setupViewsBasedOnFeatures, with the same export
     * flag, and removed in onDestroy.
     */
    private fun registerLocationBroadcastReceiver() {
        val filter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        ContextCompat.registerReceiver(
            /* context = */ requireContext(),
            /* receiver = */ mLocationReceiver,
            /* filter = */ filter,
            /* flags = */ ContextCompat.RECEIVER_NOT_EXPORTED,
        )
        isLocationReceiverRegistered = true
    }

    /**
     * Set in onCreateView; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentActionCenterBinding
    private val binding
        get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentActionCenterBinding.inflate(
            inflater,
            container,
            false,
        )
        return binding.root
    }

    /**
     * The order matters. The flags must be known before setupObserversAndListeners decides whether
     * to observe doorBeaconsState. setupViewsBasedOnFeatures comes last because it registers
     * receivers and calls checkReadyToScan once adapters and observers exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkEnabledFeatures()
        setupObserversAndListeners()
        setupViewsBasedOnFeatures()
    }

    /**
     * Only key presence is checked and the map's values are ignored, so a listed feature counts as
     * enabled whatever its value.
     */
    private fun checkEnabledFeatures() {
        val features = DomainManager.getActiveDomain().features
        hasDoorAccess = features.containsKey("door_access")
        hasAccessCode = features.containsKey("grant_access")
        hasGrantWifi = features.containsKey("grant_wifi")
        hasValetAccess = features.containsKey("valet")
    }

    private fun setupObserversAndListeners() {
        // Toggles the shared progress indicator for every request the view model reports as
        // loading.
        viewModel.showLoading.observe(viewLifecycleOwner) {
            binding.loadingProgress.visibility = if (it) View.VISIBLE else View.GONE
        }

        // The first element is the dialog title and may be null, as in the pinned-limit warning
        // below. A null message falls back to the generic retry text, and the empty trailing
        // lambda means the dialog only informs.
        viewModel.showWarningDialog.observe(viewLifecycleOwner) {
            DialogUtils.showConfirmationDialog(
                requireContext(),
                it.first,
                it.second ?: getString(R.string.error_again),
                true,
            ) { }
        }

        // Carries a string resource id, resolved here with getString.
        viewModel.showSnackBarInt.observe(viewLifecycleOwner) {
            Snackbar.make(requireView(), getString(it), Snackbar.LENGTH_LONG).show()
        }

        // Null messages are skipped, so a cleared value shows nothing.
        viewModel.showSnackBar.observe(viewLifecycleOwner) {
            it?.let {
                Snackbar.make(requireView(), it, Snackbar.LENGTH_LONG).show()
            }
        }

        // Every valet state emission repaints all three valet cards through setupValetUI.
        viewModel.valetState.observe(viewLifecycleOwner) {
            setupValetUI(it)
        }

        // An empty list returns early and shows no dialog. The chosen id lives in subscriptionId,
        // which both button lambdas capture. setCancelable(false) forces the user to press OK or
        // Cancel.
        viewModel.valetSubscriptions.observe(viewLifecycleOwner) {
            if (it.isEmpty()) return@observe
            val displayOptions = it.map { it.display }.toTypedArray()
            var subscriptionId: String = ""
            val dialogBuilder = MaterialAlertDialogBuilder(requireContext()).apply {
                setTitle(getString(R.string.select_a_subscription))
                setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                    if (subscriptionId.isNotEmpty()) viewModel.dropOffCar(subscriptionId)
                    dialog.dismiss()
                }
                setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
                // -1 starts with no row checked; picking a row stores that row's subscriptionId
                // for the OK button.
                setSingleChoiceItems(displayOptions, -1) { _, which ->
                    subscriptionId = it[which].subscriptionId
                }
                setCancelable(false)
            }
            dialogBuilder.show()
        }

        // Without door access this observer is never registered, so updateUI never runs and beacon
        // scanning never starts.
        if (hasDoorAccess) viewModel.doorBeaconsState.observe(viewLifecycleOwner) {
            updateUI(it)
        }

        // Each new count is written to preferences.
        viewModel.globalBeaconCounter.observe(viewLifecycleOwner) { counter ->
            SharedPreferencesHelper.put(
                GLOBAL_COUNTER_SP_KEY,
                counter,
            )

            // Uses equality, not a threshold. If the counter goes from 3 to 4, every pinned beacon
            // that is not still BEACON_LOADING becomes BEACON_DISABLED; a later emission above 4
            // does not run this loop again.
            if (counter == GLOBAL_BEACON_COUNTER_LIMIT) {
                viewModel.pinnedBeacons.value?.forEach {
                    if (it.state != BeaconState.BEACON_LOADING) {
                        viewModel.updatePinnedBeaconState(
                            BeaconState.BEACON_DISABLED,
                            it,
                        )
                    }
                }
            }
        }

        // The flag chooses between the two messages in setNoAccessPointsText.
        viewModel.noAvailableBeaconsText.observe(viewLifecycleOwner) { hasNearbyPinnedBeacons ->
            setNoAccessPointsText(hasNearbyPinnedBeacons)
        }

        // The empty-state layout appears only while scanning. In any permission state the
        // permission layout is shown instead, so an empty list keeps this hidden there.
        viewModel.availableArrayBeacons.observe(viewLifecycleOwner) { beacons ->
            if (beacons.isEmpty() &&
                viewModel.doorBeaconsState.value == DoorBeaconState.SCAN
            ) {
                binding.noAccessPointLayout.fadeIn()
            } else {
                binding.noAccessPointLayout.fadeOut()
            }
            availableDoorsAdapter.submitList(beacons)
        }

        // Same rule as the available list, applied to the pinned empty state.
        viewModel.pinnedBeacons.observe(viewLifecycleOwner) { beacons ->
            if (beacons.isEmpty() &&
                viewModel.doorBeaconsState.value == DoorBeaconState.SCAN
            ) {
                binding.noPinnedAccessPointsLayout.fadeIn()
            } else {
                binding.noPinnedAccessPointsLayout.fadeOut()
            }
            pinnedDoorsAdapter.submitList(beacons)
        }

        // Available doors grid: a tap opens a door, and a long press moves it to the pinned list.
        availableDoorsAdapter =
            DoorsAdapter(
                listener = AdapterListener(
                    clickCallback = { rayBeacon, _ ->
                        rayBeacon?.let {
                            // Only a door in BEACON_LOCKED opens on tap; doors in any other state
                            // ignore taps.
                            if (it.state == BeaconState.BEACON_LOCKED) {
                                viewModel.openAvailableBeacon(it)
                            }
                        }
                    },
                    longClickCallback = { rayBeacon, _ ->
                        rayBeacon?.let {
                            // At the pinned limit the door stays in the available list, and a
                            // warning with no title is shown.
                            if (viewModel.pinnedLimitReached()) {
                                viewModel.showWarningDialog.value = Pair(
                                    null,
                                    getString(R.string.control_center__maximum_pinned_doors_reached),
                                )
                            } else {
                                viewModel.removeBeaconFromAvailableAddToPinned(it)
                            }
                        }
                    },
                ),
                diffCallback = AvailableDoorsDiffCallback(),
            )

        // Pinned doors grid: a tap opens a door subject to the click counters, and a long press
        // unpins it.
        pinnedDoorsAdapter =
            DoorsAdapter(
                listener = AdapterListener(
                    clickCallback = { rayBeacon, _ ->
                        rayBeacon?.let {
                            if (it.state == BeaconState.BEACON_LOCKED) {
                                // canClickPinnedBeacon decides whether a pinned open is still
                                // allowed. When it is, the global counter and the beacon's own
                                // click count are raised before the open request, so the counter
                                // observer sees the new total.
                                if (viewModel.canClickPinnedBeacon(rayBeacon)) {
                                    viewModel.incrementGlobalCounter()
                                    it.incrementClicksCount()
                                    viewModel.openPinnedBeacon(it)
                                } else {
                                    // A refused open disables the door and tells the user to go
                                    // near it to reset the counter.
                                    viewModel.updatePinnedBeaconState(
                                        BeaconState.BEACON_DISABLED,
                                        rayBeacon,
                                    )
                                    viewModel.showWarningDialog.value = Pair(
                                        getString(R.string.door_disbaled),
                                        getString(R.string.control_center__go_near_door_to_reset_counter),
                                    )
                                }
                            } else if (it.state == BeaconState.BEACON_DISABLED) {
                                // Tapping an already disabled door repeats the same warning
                                // without changing state.
                                viewModel.showWarningDialog.value = Pair(
                                    getString(R.string.door_disbaled),
                                    getString(R.string.control_center__go_near_door_to_reset_counter),
                                )
                            }
                        }
                    },
                    longClickCallback = { rayBeacon, _ ->
                        rayBeacon?.let {
                            // Long press unpins regardless of the door's state.
                            viewModel.removeBeaconFromPinned(it)
                        }
                    },
                ),
                diffCallback = PinnedDoorsDiffCallback(),
            )

        // Both grids use three columns.
        binding.availableDoorsRecycler.apply {
            adapter = availableDoorsAdapter
            layoutManager = GridLayoutManager(requireContext(), 3)
        }

        binding.pinnedDoorsRecycler.apply {
            adapter = pinnedDoorsAdapter
            layoutManager = GridLayoutManager(requireContext(), 3)
        }
    }

    /**
     * Chooses between a message saying pinned doors are available and a message saying there are
     * no access points.
     */
    private fun setNoAccessPointsText(hasNearbyPinnedBeacons: Boolean) {
        if (hasNearbyPinnedBeacons) {
            binding.noAccessPointsText.text =
                getString(R.string.actions__pinned_doors_available)
        } else {
            binding.noAccessPointsText.text =
                getString(R.string.actions__no_access_points)
        }
    }

    /**
     * Every blocking state first stops scanning and clears the beacon lists. It then reuses
     * permissionsGrantLayout with its own icon, text and click action, replacing the listener each
     * time, so only the current state's action runs. SCAN hides the layout and starts detection.
     */
    private fun updateUI(state: DoorBeaconState) {
        when (state) {
            DoorBeaconState.NO_LOCATION_PERMISSION_GIVEN -> {
                stopBeaconScannerAndResetBeacons()
                binding.permissionsGrantLayout.setVisible()
                binding.permissionInformationImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        /* context = */ requireContext(),
                        /* id = */ R.drawable.ic_location_vector_asset,
                    ),
                )
                // The tint comes from the theme's colorOnSurface, resolved at the image view, so
                // it follows the active theme.
                binding.permissionInformationImage.imageTintList = ColorStateList.valueOf(
                    MaterialColors.getColor(
                        /* view = */ binding.permissionInformationImage,
                        /* attributeColor = */ R.attr.colorOnSurface,
                    ),
                )
                binding.permissionInformationText.text =
                    resources.getString(R.string.location_permission)
                // A refused permission does nothing, and the prompt stays until the next tap. On
                // grant, turnOnLocationService is called and the readiness check runs in its
                // callback, moving the state on.
                binding.permissionsGrantLayout.setOnClickListener {
                    permissionManager
                        .addPermissions(Permission.Location)
                        .rationale(resources.getString(R.string.location_permission))
                        .requestBulkPermissions { isGranted ->
                            if (isGranted) {
                                viewModel.turnOnLocationService(requireActivity()) {
                                    viewModel.checkReadyToScan(this)
                                }
                            }
                        }
                }
            }

            // Permission is already held here, so a tap goes straight to turnOnLocationService.
            DoorBeaconState.LOCATION_OFF -> {
                stopBeaconScannerAndResetBeacons()
                binding.permissionsGrantLayout.setVisible()
                binding.permissionInformationImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        /* context = */ requireContext(),
                        /* id = */ R.drawable.ic_location_vector_asset,
                    ),
                )
                binding.permissionInformationImage.imageTintList = ColorStateList.valueOf(
                    MaterialColors.getColor(
                        /* view = */ binding.permissionInformationImage,
                        /* attributeColor = */ R.attr.colorOnSurface,
                    ),
                )
                binding.permissionInformationText.text =
                    resources.getString(R.string.location__feature_on_required)
                binding.permissionsGrantLayout.setOnClickListener {
                    viewModel.turnOnLocationService(requireActivity()) {
                        viewModel.checkReadyToScan(this)
                    }
                }
            }

            DoorBeaconState.NO_BLUETOOTH_PERMISSION_GIVEN -> {
                // The prompt is only set up with door access; without it this state leaves the
                // view untouched.
                if (hasDoorAccess) {
                    stopBeaconScannerAndResetBeacons()
                    binding.permissionsGrantLayout.setVisible()
                    binding.permissionInformationImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            /* context = */ requireContext(),
                            /* id = */ R.drawable.ic_bluetooth,
                        ),
                    )
                    binding.permissionInformationImage.imageTintList = ColorStateList.valueOf(
                        MaterialColors.getColor(
                            /* view = */ binding.permissionInformationImage,
                            /* attributeColor = */ R.attr.colorOnSurface,
                        ),
                    )
                    binding.permissionInformationText.text =
                        resources.getString(R.string.bte_permission)
                    // After the grant, an adapter that is already enabled goes straight to the
                    // readiness check. Otherwise turnOnBteService is used, and the later adapter
                    // state change reaches mBteReceiver.
                    binding.permissionsGrantLayout.setOnClickListener {
                        permissionManager
                            .addPermissions(Permission.Bte)
                            .rationale(resources.getString(R.string.bte_permission))
                            .requestBulkPermissions { isGranted ->
                                if (isGranted) {
                                    if (viewModel.checkBteEnabled()) {
                                        viewModel.checkReadyToScan(this)
                                    } else {
                                        viewModel.turnOnBteService(activityResultLauncher)
                                    }
                                }
                            }
                    }
                }
            }

            // Permission is held but the adapter is off; a tap only asks to turn Bluetooth on.
            DoorBeaconState.BLUETOOTH_OFF -> {
                stopBeaconScannerAndResetBeacons()
                binding.permissionsGrantLayout.setVisible()
                binding.permissionInformationImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        /* context = */ requireContext(),
                        /* id = */ R.drawable.ic_bluetooth,
                    ),
                )
                binding.permissionInformationImage.imageTintList = ColorStateList.valueOf(
                    MaterialColors.getColor(
                        /* view = */ binding.permissionInformationImage,
                        /* attributeColor = */ R.attr.colorOnSurface,
                    ),
                )
                binding.permissionInformationText.text =
                    resources.getString(R.string.bluetooth__feature_on_required)
                binding.permissionsGrantLayout.setOnClickListener {
                    viewModel.turnOnBteService(activityResultLauncher)
                }
            }

            // Hiding the prompt here also covers returning from any permission state.
            DoorBeaconState.SCAN -> {
                binding.permissionsGrantLayout.setGone()
                // This is a no-op when a provider already exists.
                startBeaconDetection()
            }
        }
    }

    /**
     * The receivers were registered on requireContext(), so they are unregistered from the same
     * context here.
     */
    override fun onDestroy() {
        if (isBteReceiverRegistered) {
            requireContext().unregisterReceiver(mBteReceiver)
            isBteReceiverRegistered = false
        }

        if (isLocationReceiverRegistered) {
            requireContext().unregisterReceiver(mLocationReceiver)
            isLocationReceiverRegistered = false
        }

        // The safe call skips the ranging stop when no provider exists.
        beaconRangeDetector?.stopRanging()

        super.onDestroy()
    }

    /**
     * Passes isClearUI = true, whereas startBeaconDetection calls resetBeaconsUI with its default.
     * Dropping the provider means the next SCAN builds a new one, whose startRanging fetches the
     * domain beacon list again.
     */
    private fun stopBeaconScannerAndResetBeacons() {
        viewModel.resetBeaconsUI(isClearUI = true)
        beaconRangeDetector?.stopRanging()
        beaconRangeDetector = null
    }

    /**
     * The null check keeps a running provider when SCAN repeats, for example when a receiver fires
     * while scanning is already under way.
     */
    private fun startBeaconDetection() {
        if (beaconRangeDetector == null) {
            viewModel.resetBeaconsUI()
            // The fragment passes itself as listener, so results arrive in onBeaconsInRange and
            // onStatusChange.
            beaconRangeDetector = RayBeaconProvider(requireContext(), this)
            beaconRangeDetector?.startRanging()
        }
    }

    /**
     * Called on every ranging cycle, including with an empty list when no known beacon is in
     * range, so the view model can clear stale doors.
     */
    override fun onBeaconsInRange(arrayBeacons: ArrayList<RayBeacon>) {
        viewModel.handleNewBeacons(arrayBeacons)
    }

    override fun onStatusChange(beaconProviderStatus: BeaconProviderStatus) {
    }

    /**
     * Every door-related view follows the hasDoorAccess flag, and each of the other features shows
     * its own entry point.
     */
    private fun setupViewsBasedOnFeatures() {
        binding.accessCode.apply {
            visibility = if (hasAccessCode) View.VISIBLE else View.GONE
        }
        binding.grantWifi.apply {
            visibility = if (hasGrantWifi) View.VISIBLE else View.GONE
        }
        binding.doorAccess.apply {
            visibility = if (hasDoorAccess) View.VISIBLE else View.GONE
        }
        binding.permissionsGrantLayout.apply {
            visibility = if (hasDoorAccess) View.VISIBLE else View.GONE
        }
        binding.availableDoorsRecycler.apply {
            visibility = if (hasDoorAccess) View.VISIBLE else View.GONE
        }
        binding.noAccessPointLayout.apply {
            visibility = if (hasDoorAccess) View.VISIBLE else View.GONE
        }
        binding.pinnedDoorsRecycler.apply {
            visibility = if (hasDoorAccess) View.VISIBLE else View.GONE
        }
        binding.noPinnedAccessPointsLayout.apply {
            visibility = if (hasDoorAccess) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // The receivers are registered before the first checkReadyToScan, so the initial state and
        // later toggles all go through the same check.
        if (hasDoorAccess) {
            registerLocationBroadcastReceiver()
            registerBteBroadcastReceiver()
            viewModel.checkReadyToScan(this)
        }
        // Click listeners are attached only for enabled features, whose views are the only ones
        // visible.
        if (hasAccessCode) {
            binding.accessCode.setOnClickListener {
                viewModel.requestAccessCode()
            }
        }
        if (hasGrantWifi) {
            binding.grantWifi.setOnClickListener {
                viewModel.grantWifiAccessCode()
            }
        }
        // Valet views start out as laid out and become visible only here.
        if (hasValetAccess) setupValetLayout()
    }

    /**
     * Posts the last persisted step first, so the valet card shows it at once. checkCarStatus then
     * asks the view model for the current status, which may post a newer state over it.
     */
    private fun setupValetLayout() {
        binding.valetParkingComponent.root.setVisible()
        binding.valetParking.setVisible()
        viewModel.postNewValetState(
            ValetState.fromInt(
                SharedPreferencesHelper.getInt(VALET_SP_KEY),
            ),
        )
        viewModel.checkCarStatus()
    }

    /**
     * Each state sets which card is clickable, repaints all three cards through
     * valetIconAndBackground, and writes the state's value to preferences for setupValetLayout to
     * restore. The drop-off card shows a check from PREPARE_CAR_READY on, the prepare-car card
     * from HAND_OFF_READY on, and the hand-off card only in HANDED_OFF. A step in progress uses
     * the warning colours and an hourglass.
     */
    private fun setupValetUI(valetState: ValetState) {
        when (valetState) {
            ValetState.DROP_OFF_READY -> {
                // Only drop-off is enabled; the later steps are faded to LOWER_ALPHA.
                updateValetUI(canClickDropOff = true)

                binding.valetParkingComponent.apply {
                    // Calls the no-argument dropOffCar; the subscription dialog calls it with an
                    // id. setOnClickListener makes a view clickable again, so listeners are
                    // attached only to the card the current state enables.
                    dropOffCardview.setOnClickListener {
                        viewModel.dropOffCar()
                    }

                    // Drop off icons
                    val surfaceVariant = MaterialColors.getColor(
                        dropOffCardview,
                        R.attr.colorSurfaceVariant,
                    )
                    val dropOffAvailableIcon = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_local_parking,
                    )
                    val dropOffOnSurface = MaterialColors.getColor(
                        dropOffCardview,
                        R.attr.colorOnSurface,
                    )

                    // Prep car icons
                    val colorContainer = ContextCompat.getColor(
                        requireContext(),
                        R.color.color_neutral_background,
                    )
                    val prepareCarAvailableIcon = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_outline_directions_car,
                    )
                    val prepareCarOnSurface = MaterialColors.getColor(
                        prepareCarCardview,
                        R.attr.colorOnSurface,
                    )
                    val prepareCarContainer = ContextCompat.getColor(
                        requireContext(),
                        R.color.color_neutral_background,
                    )

                    // Hand off icons
                    val handOffIcon = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_outline_vpn_key,
                    )
                    val handOffOnSurface = MaterialColors.getColor(
                        handOffCardview,
                        R.attr.colorOnSurface,
                    )
                    valetIconAndBackground(
                        dropOffIcon = dropOffAvailableIcon,
                        dropOffIconColor = dropOffOnSurface,
                        dropOffBackgroundColor = surfaceVariant,
                        prepareCarIcon = prepareCarAvailableIcon,
                        prepareCarIconColor = prepareCarOnSurface,
                        prepareCarBackgroundColor = colorContainer,
                        handOffIcon = handOffIcon,
                        handOffIconColor = handOffOnSurface,
                        handOffBackgroundColor = prepareCarContainer,
                    )
                }
                // Stores the enum's value, which ValetState.fromInt turns back into a state in
                // setupValetLayout.
                SharedPreferencesHelper.put(
                    VALET_SP_KEY,
                    ValetState.DROP_OFF_READY.value,
                )
            }

            // All flags default to false, so no card is clickable. updateValetUI also leaves the
            // alphas as the previous state set them.
            ValetState.DROPPING_OFF -> {
                updateValetUI()

                // Drop off icons
                val warningContainer = ContextCompat.getColor(
                    requireContext(),
                    R.color.color_warning_container,
                )
                val dropOffDroppingOffIcon = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_hourglass_bottom,
                )
                val onWarningContainer = ContextCompat.getColor(
                    requireContext(),
                    R.color.color_on_warning_container,
                )

                // Prep car icons
                val colorContainer = ContextCompat.getColor(
                    requireContext(),
                    R.color.color_neutral_background,
                )
                val prepareCarAvailableIcon = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_outline_directions_car,
                )
                val prepareCarOnSurface = MaterialColors.getColor(
                    binding.valetParkingComponent.prepareCarCardview,
                    R.attr.colorOnSurface,
                )
                val prepareCarContainer = ContextCompat.getColor(
                    requireContext(),
                    R.color.color_neutral_background,
                )

                // Hand off icons
                val handOffIcon = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_outline_vpn_key,
                )
                val handOffOnSurface = MaterialColors.getColor(
                    binding.valetParkingComponent.handOffCardview,
                    R.attr.colorOnSurface,
                )
                valetIconAndBackground(
                    dropOffIcon = dropOffDroppingOffIcon,
                    dropOffIconColor = onWarningContainer,
                    dropOffBackgroundColor = warningContainer,
                    prepareCarIcon = prepareCarAvailableIcon,
                    prepareCarIconColor = prepareCarOnSurface,
                    prepareCarBackgroundColor = colorContainer,
                    handOffIcon = handOffIcon,
                    handOffIconColor = handOffOnSurface,
                    handOffBackgroundColor = prepareCarContainer,
                )
                SharedPreferencesHelper.put(
                    VALET_SP_KEY,
                    ValetState.DROPPING_OFF.value,
                )
            }

            // Drop-off is shown complete, and prepare-car becomes the one active card.
            ValetState.PREPARE_CAR_READY -> {
                updateValetUI(canClickPrepareCar = true)

                // Drop off icons
                val successContainer = ContextCompat.getColor(
                    requireContext(),
                    R.color.color_success_container,
                )
                val droppedOffCompletedIcon = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.icon_salto_check,
                )
                val onSuccessContainer = ContextCompat.getColor(
                    requireContext(),
                    R.color.color_on_success_container,
                )

                // Prep car icons
                val surfaceVariant = MaterialColors.getColor(
                    binding.valetParkingComponent.dropOffCardview,
                    R.attr.colorSurfaceVariant,
                )
                val prepareCarAvailableIcon = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_outline_directions_car,
                )
                val prepareCarOnSurface = MaterialColors.getColor(
                    binding.valetParkingComponent.prepareCarCardview,
                    R.attr.colorOnSurface,
                )
                val prepareCarBackground = ContextCompat.getColor(
                    requireContext(),
                    R.color.color_neutral_background,
                )

                // Hand off icons
                val handOffIcon = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_outline_vpn_key,
                )
                val handOffOnSurface = MaterialColors.getColor(
                    binding.valetParkingComponent.handOffCardview,
                    R.attr.colorOnSurface,
                )
                valetIconAndBackground(
                    dropOffIcon = droppedOffCompletedIcon,
                    dropOffIconColor = onSuccessContainer,
                    dropOffBackgroundColor = successContainer,
                    prepareCarIcon = prepareCarAvailableIcon,
                    prepareCarIconColor = prepareCarOnSurface,
                    prepareCarBackgroundColor = surfaceVariant,
                    handOffIcon = handOffIcon,
                    handOffIconColor = handOffOnSurface,
                    handOffBackgroundColor = prepareCarBackground,
                )
                // Earlier listeners, such as drop-off's, stay attached; updateValetUI disabling
                // their cards is what blocks them.
                binding.valetParkingComponent.prepareCarCardview.setOnClickListener {
                    viewModel.requestCar()
                }
                SharedPreferencesHelper.put(
                    VALET_SP_KEY,
                    ValetState.PREPARE_CAR_READY.value,
                )
            }

            // Both finished and in-progress colours appear here: drop-off shows success,
            // prepare-car shows warning, and hand-off is neutral and disabled.
            ValetState.PREPARING_CAR -> {
                updateValetUI()

                // Drop off icons
                val successContainer = ContextCompat.getColor(
                    requireContext(),
                    R.color.color_success_container,
                )
                val droppedOffCompletedIcon = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.icon_salto_check,
                )
                val onSuccessContainer = ContextCompat.getColor(
                    requireContext(),
                    R.color.color_on_success_container,
                )

                // Prep car icons
                val warningContainer = ContextCompat.getColor(
                    requireContext(),
                    R.color.color_warning_container,
                )
                val preparingCarIcon = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_hourglass_bottom,
                )
                val onWarningContainer = ContextCompat.getColor(
                    requireContext(),
                    R.color.color_on_warning_container,
                )

                // Hand off icons
                val handOffNotReadyColor = ContextCompat.getColor(
                    requireContext(),
                    R.color.color_neutral_background,
                )
                val handOffNotReadyIcon = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_outline_vpn_key,
                )
                val onNeutralContainer = MaterialColors.getColor(
                    binding.valetParkingComponent.handOffCardview,
                    R.attr.colorOnSurface,
                )
                valetIconAndBackground(
                    dropOffIcon = droppedOffCompletedIcon,
                    dropOffIconColor = onSuccessContainer,
                    dropOffBackgroundColor = successContainer,
                    prepareCarIcon = preparingCarIcon,
                    prepareCarIconColor = onWarningContainer,
                    prepareCarBackgroundColor = warningContainer,
                    handOffIcon = handOffNotReadyIcon,
                    handOffIconColor = onNeutralContainer,
                    handOffBackgroundColor = handOffNotReadyColor,
                )
                SharedPreferencesHelper.put(
                    VALET_SP_KEY,
                    ValetState.PREPARING_CAR.value,
                )
            }

            // Drop-off and prepare-car are both shown complete, and only hand-off is clickable.
            ValetState.HAND_OFF_READY -> {
                updateValetUI(canClickHandoff = true)

                // Drop off icons
                val successContainer = ContextCompat.getColor(
                    requireContext(),
                    R.color.color_success_container,
                )
                val droppedOffCompletedIcon = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.icon_salto_check,
                )
                val onSuccessContainer = ContextCompat.getColor(
                    requireContext(),
                    R.color.color_on_success_container,
                )

                // Prep car icons
                val successContainerPrepareCar = ContextCompat.getColor(
                    requireContext(),
                    R.color.color_success_container,
                )
                val preparingCarCompletedIcon = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.icon_salto_check,
                )
                val onSuccessContainerPrepareCar = ContextCompat.getColor(
                    requireContext(),
                    R.color.color_on_success_container,
                )

                // Hand off icons
                val surfaceVariant = MaterialColors.getColor(
                    binding.valetParkingComponent.dropOffCardview,
                    R.attr.colorSurfaceVariant,
                )
                val handingOffIcon = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_outline_vpn_key,
                )
                valetIconAndBackground(
                    dropOffIcon = droppedOffCompletedIcon,
                    dropOffIconColor = onSuccessContainer,
                    dropOffBackgroundColor = successContainer,
                    prepareCarIcon = preparingCarCompletedIcon,
                    prepareCarIconColor = onSuccessContainerPrepareCar,
                    prepareCarBackgroundColor = successContainerPrepareCar,
                    handOffIcon = handingOffIcon,
                    handOffIconColor = MaterialColors.getColor(
                        binding.valetParkingComponent.prepareCarCardview,
                        R.attr.colorOnSurface,
                    ),
                    handOffBackgroundColor = surfaceVariant,
                )
                // HANDED_OFF is posted before handOverCar is called, so the view switches to the
                // finished state without waiting for that call.
                binding.valetParkingComponent.handOffCardview.setOnClickListener {
                    viewModel.postNewValetState(ValetState.HANDED_OFF)
                    viewModel.handOverCar()
                }
                SharedPreferencesHelper.put(
                    VALET_SP_KEY,
                    ValetState.HAND_OFF_READY.value,
                )
            }

            // processDone restores full alpha on every card while leaving all three disabled.
            ValetState.HANDED_OFF -> {
                updateValetUI(processDone = true)

                // Drop off icons
                val droppedOffSuccessContainer = ContextCompat.getColor(
                    requireContext(),
                    R.color.color_success_container,
                )
                val droppedOffCompletedIcon = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.icon_salto_check,
                )
                val droppedOffOnSuccessContainer = ContextCompat.getColor(
                    requireContext(),
                    R.color.color_on_success_container,
                )

                // Prep car icons
                val preparingCarSuccessContainer = ContextCompat.getColor(
                    requireContext(),
                    R.color.color_success_container,
                )
                val preparingCarCompletedIcon = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.icon_salto_check,
                )
                val preparingCarOnSuccessContainer = ContextCompat.getColor(
                    requireContext(),
                    R.color.color_on_success_container,
                )

                // Hand off icons
                val handOffSuccessContainer = ContextCompat.getColor(
                    requireContext(),
                    R.color.color_success_container,
                )
                valetIconAndBackground(
                    dropOffIcon = droppedOffCompletedIcon,
                    dropOffIconColor = droppedOffOnSuccessContainer,
                    dropOffBackgroundColor = droppedOffSuccessContainer,
                    prepareCarIcon = preparingCarCompletedIcon,
                    prepareCarIconColor = preparingCarOnSuccessContainer,
                    prepareCarBackgroundColor = preparingCarSuccessContainer,
                    handOffIcon = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.icon_salto_check,
                    ),
                    handOffIconColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.color_on_success_container,
                    ),
                    handOffBackgroundColor = handOffSuccessContainer,
                )
                SharedPreferencesHelper.put(
                    VALET_SP_KEY,
                    ValetState.HANDED_OFF.value,
                )
            }
        }
    }

    /**
     * Enables exactly the cards whose flag is true and fades steps not yet reached to LOWER_ALPHA.
     * For PREPARE_CAR_READY, drop-off and prepare-car are at 1 and hand-off is at 0.3.
     */
    private fun updateValetUI(
        canClickDropOff: Boolean = false,
        canClickPrepareCar: Boolean = false,
        canClickHandoff: Boolean = false,
        processDone: Boolean = false,
    ) {
        // isEnabled and isClickable are set together, so a card with a leftover listener cannot
        // fire once its step has passed.
        binding.valetParkingComponent.dropOffCardview.isEnabled = canClickDropOff
        binding.valetParkingComponent.dropOffCardview.isClickable = canClickDropOff

        binding.valetParkingComponent.prepareCarCardview.isEnabled = canClickPrepareCar
        binding.valetParkingComponent.prepareCarCardview.isClickable = canClickPrepareCar

        binding.valetParkingComponent.handOffCardview.isEnabled = canClickHandoff
        binding.valetParkingComponent.handOffCardview.isClickable = canClickHandoff

        // Prepare-car fades its icon and text separately, while drop-off and hand-off fade whole
        // constraint groups.
        if (canClickDropOff) {
            binding.valetParkingComponent.dropOffConstraint.alpha = 1f
            binding.valetParkingComponent.prepareCarIcon.alpha = LOWER_ALPHA
            binding.valetParkingComponent.prepareCarText.alpha = LOWER_ALPHA
            binding.valetParkingComponent.handOffConstraint.alpha = LOWER_ALPHA
        }

        if (canClickPrepareCar) {
            binding.valetParkingComponent.dropOffConstraint.alpha = 1f
            binding.valetParkingComponent.prepareCarIcon.alpha = 1f
            binding.valetParkingComponent.prepareCarText.alpha = 1f
            binding.valetParkingComponent.handOffConstraint.alpha = LOWER_ALPHA
        }

        // With every flag false, as in DROPPING_OFF and PREPARING_CAR, none of these alpha
        // branches run and the previous alphas stay.
        if (canClickHandoff || processDone) {
            binding.valetParkingComponent.dropOffConstraint.alpha = 1f
            binding.valetParkingComponent.prepareCarIcon.alpha = 1f
            binding.valetParkingComponent.prepareCarText.alpha = 1f
            binding.valetParkingComponent.handOffConstraint.alpha = 1f
        }
    }

    /**
     * Icon tint and label colour always share one value per card.
     */
    private fun valetIconAndBackground(
        dropOffIcon: Drawable?,
        dropOffIconColor: Int,
        dropOffBackgroundColor: Int,
        prepareCarIcon: Drawable?,
        prepareCarIconColor: Int,
        prepareCarBackgroundColor: Int,
        handOffIcon: Drawable?,
        handOffIconColor: Int,
        handOffBackgroundColor: Int,
    ) {
        // Drop off
        binding.valetParkingComponent.dropOffIcon.setImageDrawable(dropOffIcon)
        binding.valetParkingComponent.dropOffIcon.imageTintList =
            ColorStateList.valueOf(dropOffIconColor)
        binding.valetParkingComponent.dropOffText.setTextColor(dropOffIconColor)
        // A background of -1 leaves that card's current background unchanged.
        if (dropOffBackgroundColor != -1) {
            binding.valetParkingComponent.dropOffCardview.setCardBackgroundColor(
                dropOffBackgroundColor,
            )
        }

        // Prepare car
        binding.valetParkingComponent.prepareCarIcon.setImageDrawable(prepareCarIcon)
        binding.valetParkingComponent.prepareCarIcon.imageTintList =
            ColorStateList.valueOf(prepareCarIconColor)
        binding.valetParkingComponent.prepareCarText.setTextColor(prepareCarIconColor)
        if (prepareCarBackgroundColor != -1) {
            binding.valetParkingComponent.prepareCarCardview.setCardBackgroundColor(
                prepareCarBackgroundColor,
            )
        }

        // Hand off
        binding.valetParkingComponent.handOffIcon.imageTintList =
            ColorStateList.valueOf(handOffIconColor)
        binding.valetParkingComponent.handOffText.setTextColor(handOffIconColor)
        binding.valetParkingComponent.handOffIcon.setImageDrawable(handOffIcon)
        if (handOffBackgroundColor != -1) {
            binding.valetParkingComponent.handOffCardview.setCardBackgroundColor(
                handOffBackgroundColor,
            )
        }
    }

    /**
     * GLOBAL_BEACON_COUNTER_LIMIT is compared with == in the counter observer. LOWER_ALPHA is the
     * fade for valet steps not yet available.
     */
    companion object {
        private const val GLOBAL_BEACON_COUNTER_LIMIT = 4
        private const val GLOBAL_COUNTER_SP_KEY = "global_counter_shared_prefs_key"
        private const val VALET_SP_KEY = "valet_access_state"

        private const val LOWER_ALPHA = .3f
    }
}
