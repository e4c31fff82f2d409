/*
 * Runs a bottom-sheet flow that unlocks a door over BLE through JustinBle, with the view model's
 * saltoState as the hand-off between user taps, system broadcasts and the BLE operation. Bluetooth
 * broadcasts, and location-provider broadcasts below Android S, make the view model recheck
 * sensors, and every state it publishes is drawn into the icon, colours, texts, ripple animation
 * and an optional button. Entering SCANNING reads the stored key and starts unlocking, and the SDK
 * callbacks map results and exceptions back into new states. Receivers live from onCreate to
 * onDestroy, the sheet behaviour is built after the view exists, and a saved flag stops a
 * configuration change from starting a second unlock.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui.salto

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.saltosystems.justinmobile.sdk.ble.IJustinBleResultAndDiscoverCallbacks
import com.saltosystems.justinmobile.sdk.ble.JustinBle
import com.saltosystems.justinmobile.sdk.common.OpResult
import com.saltosystems.justinmobile.sdk.common.TechnologyVersion
import com.saltosystems.justinmobile.sdk.common.UnlockingMode
import com.saltosystems.justinmobile.sdk.common.UnlockingParams
import com.saltosystems.justinmobile.sdk.exceptions.JustinException
import com.saltosystems.justinmobile.sdk.model.JustinResult
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.Permission
import mobi.ixtevan.raylibrary.base_mvvm.PermissionManager
import mobi.ixtevan.raylibrary.databinding.FragmentControlCenterBinding
import mobi.ixtevan.raylibrary.features.control_center.ui.ControlCenterViewModel
import mobi.ixtevan.raylibrary.features.control_center.utils.JustInExceptions
import mobi.ixtevan.raylibrary.utils.SharedPreferencesHelper
import mobi.ixtevan.raylibrary.utils.kotlin.dpToPx
import mobi.ixtevan.raylibrary.utils.kotlin.getColorFromAttr
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

/**
 * Hilt-injected fragment whose content is a collapsible sheet; the sheet and the door-access
 * controls share the single inflated FragmentControlCenterBinding.
 */
@AndroidEntryPoint
class
SaltoDoorAccessBottomSheet :
    Hilt_SaltoDoorAccessBottomSheet() {

    // Fragment-scoped view model, so saltoState and showSnackBar outlive a configuration change
    // while this fragment and its view are rebuilt around them.
    val viewModel: ControlCenterViewModel by viewModels()

    private var sheetListener : SheetListener? = null
    // Receives the slide direction and offset from the sheet callback and from the back handler;
    // every call is a safe call, so without a listener those events are simply dropped.
    fun setMainNavigationSheetListener(sheetListener: SheetListener){
        this.sheetListener = sheetListener
    }
    // Assigned in onCreateView and read by every UI method, including the state observer and the
    // delayed callbacks posted on delayHandler.
    private lateinit var _binding: FragmentControlCenterBinding
    private lateinit var permissionManager: PermissionManager
    private lateinit var behavior : BottomSheetBehavior<*>
    // Main-looper handler used only for the 3000 ms return to READY after a granted or denied
    // result.
    private lateinit var delayHandler : Handler
    // These two flags let onDestroy unregister only what onCreate registered, since
    // unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
    private var isBteReceiverRegistered: Boolean = false
    private var isLocationReceiverRegistered: Boolean = false
    // True when this instance was recreated by a configuration change while an unlock was
    // running, so the re-delivered SCANNING state does not start a second unlock.
    private var skipRestoredScan: Boolean = false

    // Registered as a property initialiser, so it exists before the fragment is created, as the
    // Activity Result API requires; turnOnBteService launches it, and only RESULT_OK triggers a
    // sensor recheck, so a cancelled request leaves the state unchanged.
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.checkSensorsState(requireActivity())
            }
        }

    private val mBteReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Loading is cleared on every broadcast, before and regardless of the permission and
            // action checks below.
            viewModel.showLoading.value = false
            // The sensor recheck needs both the Salto permissions and the Bluetooth adapter
            // state-change action; any other broadcast only hides the loading indicator.
            if (viewModel.checkIfSaltoPermissionsGranted(this@SaltoDoorAccessBottomSheet) && intent.action == "android.bluetooth.adapter.action.STATE_CHANGED") {
                viewModel.checkSensorsState(requireActivity())
            }
        }
    }

    private val mLocationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Receives broadcasts only below Android S, since onCreate registers it only there.
            if (viewModel.checkIfSaltoPermissionsGranted(this@SaltoDoorAccessBottomSheet) && intent.action == "android.location.PROVIDERS_CHANGED") {
                viewModel.checkSensorsState(requireActivity())
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh start has no bundle, so the comparison with true yields false; only a bundle
        // written by onSaveInstanceState during a configuration change can set it.
        skipRestoredScan = savedInstanceState?.getBoolean("salto_scan_running") == true
        permissionManager = PermissionManager.from(this)
        delayHandler = Handler(Looper.getMainLooper())
        // Receivers are registered on the fragment's context in onCreate rather than per view, so
        // they keep reacting while the view is torn down and rebuilt.
        registerBteBroadcastReceiver()

        // Below Android S the flow depends on location services, matching
        // askForRequiredPermissions, which requests location there and Bluetooth permissions from
        // S on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            registerLocationBroadcastReceiver()
        }
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerBteBroadcastReceiver()
    {
        val filter = IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED")
        // Without an explicit exported flag, which the suppression covers; the registration lasts
        // until onDestroy.
        requireContext().registerReceiver(mBteReceiver, filter)
        isBteReceiverRegistered = true
    }
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerLocationBroadcastReceiver()
    {
        val filter = IntentFilter("android.location.PROVIDERS_CHANGED")
        requireContext().registerReceiver(mLocationReceiver, filter)
        isLocationReceiverRegistered = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores true only when an unlock is in SCANNING and the activity is being recreated for a
        // configuration change; a save for backgrounding or process death stores false, so a later
        // restore scans normally.
        outState.putBoolean(
            "salto_scan_running",
            viewModel.saltoState.value == SaltoUIState.SCANNING && requireActivity().isChangingConfigurations
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentControlCenterBinding.inflate(inflater, container, false)
        // Binding the view lifecycle owner keeps data-binding expressions on viewModel from
        // updating a destroyed view.
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = viewModel

        // Return the root view of the binding
        return _binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers and the sheet behaviour need the binding, so they are set up here rather than
        // in onCreate; the sensor check runs only when the permission check passes, otherwise the
        // state stays as the view model holds it until the user taps.
        setupObserversAndListeners()
        setupDialogFragment()
        if (viewModel.checkIfSaltoPermissionsGranted(this, true))
        {
            viewModel.checkSensorsState(requireActivity())
        }
    }


    private fun setupDialogFragment() {
        behavior = BottomSheetBehavior.from(_binding.mainContent)
        // Peek height is 2.3 times 48 dp; if dpToPx returns 96 px at density 2, the product is
        // 220.8 and toInt truncates it to 220 px.
        val tempHeight = requireContext().dpToPx(48) * 2.3
        behavior.peekHeight = tempHeight.toInt()
        // Not hideable, so the sheet only moves between collapsed and expanded and the back
        // handler never sees a hidden sheet.
        behavior.isHideable = false
        behavior.state =  BottomSheetBehavior.STATE_COLLAPSED

        // previousState and previousOffset live in this callback object, so they persist across
        // calls but reset whenever setupDialogFragment builds a new callback.
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            var previousState = BottomSheetBehavior.STATE_COLLAPSED
            var previousOffset : Float = 0F

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging, settling and other states are not matched, so previousState keeps the
                // last stable state; collapsed, dragging, settling, expanded counts as one
                // collapsed-to-expanded move.
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        _binding.contentLayout.isFocusable = true
                        _binding.contentLayout.isClickable = true
                        if (previousState == BottomSheetBehavior.STATE_COLLAPSED) {
                            // Runs the scan readiness check only when the sheet opens from
                            // collapsed, not when it snaps back to expanded after a partial drag.
                            viewModel.checkReadyToScan(this@SaltoDoorAccessBottomSheet)
                        }
                        previousState = BottomSheetBehavior.STATE_EXPANDED
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                       // A collapsed sheet's content is made neither focusable nor clickable, so
                       // only the peeking part reacts until it is expanded.
                       _binding.contentLayout.isFocusable = false
                       _binding.contentLayout.isClickable = false
                        previousState = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // True when the offset has fallen since the last call; going 0.8 then 0.6 reports
                // true with 0.6, and since previousOffset starts at 0 the first rise from
                // collapsed reports false.
                val onSlideUp = previousOffset > slideOffset
                previousOffset = slideOffset
                if (onSlideUp) {
                    sheetListener?.onSheetDragged(true, previousOffset)
                } else {
                    sheetListener?.onSheetDragged(false, previousOffset)
                }
            }
        })


        // Tied to this fragment as lifecycle owner, so the dispatcher drops the callback once the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this@SaltoDoorAccessBottomSheet, onBackPressedCallback)
    }

    // A property, so it is built with the fragment and already exists when setupDialogFragment
    // registers it.
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (behavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                // Gives the listener the same signal as a downward slide that ends at offset 0
                // before collapsing the sheet.
                sheetListener?.onSheetDragged(true, 0F)
                behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                // Disabling before re-dispatching keeps onBackPressed from calling straight back
                // into this callback, so the press reaches the next callback or the activity.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun askForRequiredPermissions() {
        // Below Android S only location permission is requested; if it is refused nothing more
        // happens, so no snackbar is shown in that branch.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            permissionManager.addPermissions(
                Permission.Location
            ).rationale("To use this feature, you must grant location access permission").requestBulkPermissions { isAllGranted ->
                if (isAllGranted) {
                    // Location services are turned on first, and the sensor state is rechecked in
                    // the completion lambda so the new provider state is read.
                    viewModel.turnOnLocationService(requireActivity()){
                        viewModel.checkSensorsState(requireActivity())
                    }
                }
            }
        } else {
            permissionManager.addPermissions(
                Permission.Bte
            ).rationale("To use this feature, you must grant bluetooth connect and scan permissions")
                .requestBulkPermissions { isAllGranted ->
                    if (isAllGranted) {
                        // Turning Bluetooth on goes through activityResultLauncher, whose
                        // RESULT_OK handler rechecks the sensors.
                        viewModel.turnOnBteService(activityResultLauncher)
                    } else {
                        viewModel.showSnackBar.value ="Denied, please allow manually from settings"
                    }
                }
        }
    }

    private fun stopScanUI() {
        // Stops the ripple and hides it; every state other than READY and SCANNING calls this, and
        // READY leaves the ripple as it is.
        _binding.rippleLottie.apply {
            cancelAnimation()
            setGone()
        }
    }


    private fun setupObserversAndListeners()
    {
        // Null messages are skipped; each non-null value is shown as a long Snackbar on the
        // fragment's view.
        viewModel.showSnackBar.observe(this) {
            it?.let { Snackbar.make(requireView(), it, Snackbar.LENGTH_LONG).show() }
        }

        _binding.actionImage.setOnClickListener {
            setCenterBtnActions()
        }


        viewModel.saltoState.observe(viewLifecycleOwner)
        {
            // The flag is read and cleared before the branch, so only the first state delivered
            // after recreation can skip a scan; a later SCANNING, for example from Try Again,
            // scans again.
            val restoredScan = skipRestoredScan
            skipRestoredScan = false
            when (it)
            {
                SaltoUIState.BLE_OFF -> {
                    // BLE_OFF and LOCATION_OFF pass true for showOutline, drawing a 1 px stroke
                    // around the action image, and neither shows the action button.
                    updateUI(
                        icon = R.drawable.ic_bluetooth,
                        backgroundColor = requireContext().getColorFromAttr(R.attr.colorSurfaceVariant),
                        circleFillColor = requireContext().getColorFromAttr(R.attr.colorSurfaceVariant),
                        title = R.string.bte_access,
                        desc = R.string.bte_access_tap,
                        drawableColor = requireContext().getColorFromAttr(R.attr.colorOnSurfaceVariant),
                        true)
                    stopScanUI()
                }
                SaltoUIState.LOCATION_OFF->
                {
                    updateUI(
                        icon = R.drawable.ic_location,
                        backgroundColor = requireContext().getColorFromAttr(R.attr.colorSurfaceVariant),
                        circleFillColor = requireContext().getColorFromAttr(R.attr.colorSurfaceVariant),
                        title = R.string.location_access,
                        desc = R.string.location_access_tap,
                        drawableColor = requireContext().getColorFromAttr(R.attr.colorOnSurfaceVariant),
                        true)
                    stopScanUI()

                }
                SaltoUIState.READY -> {
                    updateUI(
                        icon = R.drawable.ic_salto_key,
                        backgroundColor = requireContext().getColorFromAttr(R.attr.colorSurfaceVariant),
                        circleFillColor = requireContext().getColorFromAttr(R.attr.colorSurfaceVariant),
                        title = R.string.tap_to_scan,
                        desc = R.string.actions__tap_to_scan_description,
                        drawableColor = requireContext().getColorFromAttr(R.attr.colorOnSurfaceVariant),
                        true)
                }
                SaltoUIState.SCANNING -> {
                    // The key is read at each scan start; an empty value switches to INVALID_KEY,
                    // whose delivery draws the error screen, and no ripple or unlock is started.
                    val key = SharedPreferencesHelper.getString("salto_key")
                    if (key.isEmpty()) viewModel.updateSaltoUIState(SaltoUIState.INVALID_KEY)
                        else{
                    updateUI(
                        icon = R.drawable.ic_salto_key,
                        backgroundColor = ContextCompat.getColor(requireContext(),R.color.color_success_container),
                        circleFillColor = ContextCompat.getColor(requireContext(),R.color.color_success),
                        title = R.string.tap_the_lock,
                        desc = R.string.actions__tap_the_lock_description,
                        drawableColor =  ContextCompat.getColor(requireContext(),R.color.color_on_success))
                    // The ripple starts even on a restored scan, so the screen looks like a
                    // running scan while the unlock begun before recreation continues.
                    startScanUI()
                    // On a restored SCANNING the earlier unlock is still running, so starting
                    // another is skipped.
                    if (!restoredScan) scanForLockers(key)
                        }

                }


                // Reached from onDeviceFound; the ripple stops while the unlock operation itself
                // continues.
                SaltoUIState.WAITING_ACCESS -> {
                   updateUI(
                        icon = R.drawable.icon_salto_waiting,
                       backgroundColor = ContextCompat.getColor(requireContext(),R.color.color_warning_container),
                       circleFillColor = ContextCompat.getColor(requireContext(),R.color.color_warning),
                        title = R.string.waiting_for_access,
                        desc = R.string.actions__waiting_for_access_description,
                       drawableColor =  ContextCompat.getColor(requireContext(),R.color.color_on_warning),)
                    stopScanUI()
                }
                SaltoUIState.TIME_OUT -> {
                    // Try Again sets SCANNING directly, without the canScan check the centre
                    // button uses.
                    updateUI(
                        icon = R.drawable.ic_salto_timeout,
                        backgroundColor = requireContext().getColorFromAttr(R.attr.colorErrorContainer),
                        circleFillColor = requireContext().getColorFromAttr(R.attr.colorError),
                        title = R.string.time_out_reached,
                        desc = R.string.actions__time_out_reached_description,
                        drawableColor = requireContext().getColorFromAttr(R.attr.colorOnError),
                        showBtn = Pair("Try Again") { viewModel.updateSaltoUIState(SaltoUIState.SCANNING) })
                    stopScanUI()
                }
                SaltoUIState.ACCESS_GRANTED -> {
                    updateUI(
                        icon = R.drawable.icon_salto_check,
                        backgroundColor = ContextCompat.getColor(requireContext(),R.color.color_success_container),
                        circleFillColor = ContextCompat.getColor(requireContext(),R.color.color_success),
                        title = R.string.access_granted,
                        desc = R.string.actions__access_granted_description,
                        drawableColor =  ContextCompat.getColor(requireContext(),R.color.color_on_success))
                    stopScanUI()
                    // After 3000 ms the sheet returns to READY; the rippleLottie reference on the
                    // same line has no effect.
                    delayHandler.postDelayed({ _binding.rippleLottie
                        viewModel.updateSaltoUIState(SaltoUIState.READY)
                    },3000)
                }

                SaltoUIState.ACCESS_DENIED -> {
                    // Denied results come from a REJECTED group in onSuccess or from an
                    // authentication failure in handleJustinException.
                    updateUI(
                        icon = R.drawable.ic_salto_cancel,
                        backgroundColor = requireContext().getColorFromAttr(R.attr.colorErrorContainer),
                        circleFillColor = requireContext().getColorFromAttr(R.attr.colorError),
                        title = R.string.access_denied,
                        desc = R.string.actions__access_denied_description,
                        drawableColor = requireContext().getColorFromAttr(R.attr.colorOnError),
                        )
                    stopScanUI()
                    delayHandler.postDelayed({ _binding.rippleLottie
                        viewModel.updateSaltoUIState(SaltoUIState.READY)
                    }, 3000)
                }
                SaltoUIState.INVALID_KEY -> {
                    // Reached on an empty stored key or on incorrect key data from the SDK; OK
                    // returns to READY.
                    updateUI(
                        icon = R.drawable.ic_salto_cancel,
                        backgroundColor = requireContext().getColorFromAttr(R.attr.colorErrorContainer),
                        circleFillColor = requireContext().getColorFromAttr(R.attr.colorError),
                        title = R.string.key_is_invalid,
                        desc = R.string.actions__key_is_invalid_description,
                        drawableColor = requireContext().getColorFromAttr(R.attr.colorOnError),
                        showBtn = Pair(getString(R.string.ok)) { viewModel.updateSaltoUIState(SaltoUIState.READY) })
                    stopScanUI()
                }
                else -> {
                    // Covers UNKNOWN_ERROR and any other state not matched above; the button goes
                    // back to READY rather than starting a new scan.
                    updateUI(
                        icon = R.drawable.ic_salto_cancel,
                        backgroundColor = requireContext().getColorFromAttr(R.attr.colorErrorContainer),
                        circleFillColor = requireContext().getColorFromAttr(R.attr.colorError),
                        title = R.string.unknown_error,
                        desc = R.string.actions__unknown_error_description,
                        drawableColor = requireContext().getColorFromAttr(R.attr.colorOnError),
                        showBtn = Pair(getString(R.string.try_again)) { viewModel.updateSaltoUIState(SaltoUIState.READY) })
                    stopScanUI()
                }
            }
        }
    }

    private fun setCenterBtnActions()
    {
        // The first check that passes wins; in states other than ready-to-scan, LOCATION_OFF and
        // BLE_OFF, a tap does nothing.
        if (viewModel.canScan()) viewModel.updateSaltoUIState(SaltoUIState.SCANNING)
        else if (viewModel.saltoState.value == SaltoUIState.LOCATION_OFF)
        {
            // With permissions granted, location is switched on and sensors are rechecked; without
            // them the permission request runs first.
            if (viewModel.checkIfSaltoPermissionsGranted(this)) viewModel.turnOnLocationService(requireActivity()){
                viewModel.checkSensorsState(requireActivity())
            } else askForRequiredPermissions()
        }
        else if (viewModel.saltoState.value == SaltoUIState.BLE_OFF)
        {
            if (viewModel.checkIfSaltoPermissionsGranted(this)) viewModel.turnOnBteService(activityResultLauncher) else askForRequiredPermissions()
        }
    }

    // Redraws the action area for one state: icon, stroke, image tint, container and circle tints,
    // then the title and description strings. The image tint changes only when drawableColor is
    // not null, so a null keeps the previous tint. A non-null showBtn sets the button text and
    // click action and makes it visible, while null hides it, so a button never carries over from
    // a previous state.
    private fun updateUI(
        icon: Int,
        backgroundColor: Int,
        circleFillColor: Int,
        title: Int,
        desc: Int,
        drawableColor: Int? = null,
        showOutline : Boolean = false,
        showBtn: Pair<String, () -> Unit>? = null,
    )
    {
       _binding.apply {
           actionImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), icon))
           if (showOutline) actionImage.strokeWidth = 1F else actionImage.strokeWidth = 0F
           drawableColor?.let { actionImage.imageTintList = ColorStateList.valueOf(it) }
           saltoContainerLayout.backgroundTintList = ColorStateList.valueOf(backgroundColor)
           actionImage.backgroundTintList = ColorStateList.valueOf(circleFillColor)
           infoTitleText.text = requireContext().getString(title)
           infoDescText.text = requireContext().getString(desc)


           if (showBtn != null) {
               saltoActionBtn.apply {
                   text = showBtn.first
                   setOnClickListener { showBtn.second.invoke() }
                   setVisible()
               }
           }
           else saltoActionBtn.setGone() }
    }

    // The isAnimating guard keeps repeated SCANNING deliveries from restarting the ripple;
    // playback is limited to frames from 50 on.
    private fun startScanUI() {
        if (!_binding.rippleLottie.isAnimating) {
            _binding.rippleLottie.apply {
                setMinFrame(50)
                playAnimation()
                setVisible()
            }
        }
    }


    // Starts one unlock on the shared JustinBle instance with the stored key wrapped in
    // SaltoKeyRetriever, in standard mode with technology version V1. onDeviceFound moves to
    // WAITING_ACCESS, and onSuccess maps the result group: ACCEPTED to ACCESS_GRANTED, REJECTED to
    // ACCESS_DENIED, anything else to UNKNOWN_ERROR. onFailure goes to handleJustinException. A
    // JustinException thrown by startUnlocking itself is only printed, so the state stays SCANNING
    // with the ripple running.
    private fun scanForLockers(saltoKey: String)
    {
        try {
            JustinBle.getInstance(requireContext())
                .startUnlocking(
                    SaltoKeyRetriever(saltoKey),
                    object : IJustinBleResultAndDiscoverCallbacks {
                        override fun onSuccess(justinResult: JustinResult) {
                            Log.d("SaltoOnSuccess", "${justinResult.opResult}")
                            when (OpResult.getGroup(justinResult.opResult)) {
                                OpResult.Group.ACCEPTED -> viewModel.updateSaltoUIState(SaltoUIState.ACCESS_GRANTED )
                                OpResult.Group.REJECTED -> viewModel.updateSaltoUIState(SaltoUIState.ACCESS_DENIED)
                                else -> viewModel.updateSaltoUIState(SaltoUIState.UNKNOWN_ERROR)
                            }
                        }

                        override fun onFailure(ex: JustinException) {
                            Log.d("SaltoOnFailure", ex.stackTraceToString())
                            handleJustinException(ex)
                        }

                        override fun onDeviceFound() {
                            Log.d("SaltoOnPeripheralFound", "JustinFoundPeripheral")
                            viewModel.updateSaltoUIState(SaltoUIState.WAITING_ACCESS)
                        }
                    },
                    UnlockingParams.Builder()
                        .unlockingMode(UnlockingMode.STANDARD_MODE)
                        .technologyVersion(TechnologyVersion.V1)
                        .build(),
                )
        } catch (exception: JustinException) {
            exception.printStackTrace()
        }
    }
    // Turns an SDK failure into a state or a message by errorCode. Bluetooth and location errors
    // only show a snackbar, and only while the fragment is added, since getString needs it
    // attached; the state is left unchanged. A timeout becomes TIME_OUT only while the state is
    // still SCANNING, so a timeout after onDeviceFound, with the state already WAITING_ACCESS,
    // changes nothing. A process already running and unmatched codes give UNKNOWN_ERROR, incorrect
    // key data gives INVALID_KEY, and an authentication failure gives ACCESS_DENIED.
    private fun handleJustinException(ex: JustinException) {
        val errorCode = ex.errorCode
        when (errorCode) {
            JustInExceptions.BLUETOOTH_FEATURE_NOT_ENABLED_ERROR_MESSAGE.code,
            JustInExceptions.BLUETOOTH_NOT_INITIALIZED_ERROR_MESSAGE.code -> {
                if (isAdded) viewModel.showSnackBar.value = getString(R.string.enable_bluetooth_to_use_this_feature)
            }
            JustInExceptions.COARSE_LOCATION_NOT_ENABLED_ERROR_MESSAGE.code,
            JustInExceptions.FINE_LOCATION_NOT_ENABLED_ERROR_MESSAGE.code -> {
                if (isAdded) viewModel.showSnackBar.value = getString(R.string.to_use_this_feature_you_must_enable_location_services_from_settings)
            }
            JustInExceptions.PROCESS_ALREADY_RUNNING_ERROR_MESSAGE.code -> {
                viewModel.updateSaltoUIState(SaltoUIState.UNKNOWN_ERROR)
            }
            JustInExceptions.TIMEOUT_REACHED_ERROR_MESSAGE.code -> {
                if (viewModel.saltoState.value == SaltoUIState.SCANNING)
                {
                    viewModel.updateSaltoUIState(SaltoUIState.TIME_OUT)
                }
            }
            JustInExceptions.INCORRECT_MOBILE_KEY_DATA_ERROR_MESSAGE.code -> {
                viewModel.updateSaltoUIState(SaltoUIState.INVALID_KEY)
            }
            JustInExceptions.AUTHENTICATION_FAILED_ERROR_MESSAGE.code -> {
                viewModel.updateSaltoUIState(SaltoUIState.ACCESS_DENIED)
            }
            else -> {
                viewModel.updateSaltoUIState(SaltoUIState.UNKNOWN_ERROR)
            }
        }
    }


    override fun onDestroy() {
        // Unregistering before super.onDestroy keeps the receivers from being called on a
        // destroyed fragment; each flag is reset once its receiver is removed.
        if (isBteReceiverRegistered)
        {
            requireContext().unregisterReceiver(mBteReceiver)
            isBteReceiverRegistered = false
        }
        // Repeats the Android version check from onCreate along with the flag, so only the
        // location receiver registered below S is removed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && isLocationReceiverRegistered)
        {
            requireContext().unregisterReceiver(mLocationReceiver)
            isLocationReceiverRegistered = false
        }

        super.onDestroy()
    }
}
