/*
 * Shows one user's locker on screen and forwards the user's taps and swipes to
 * LockerAccessViewModel. The view model's lockerState LiveData drives the screen: the observer
 * picks one set...UI builder per state, and each builder gathers icons, colors and strings,
 * passing null for parts to hide, and hands them to updateUI, which shows or hides every view. The
 * bottom button's action depends on the lockerState value at click time. Scanning first asks Play
 * services for the barcode module, then reads a QR code whose areaId query parameter goes to
 * assignLocker. An area id given to newInstance skips scanning on the first READY_TO_SCAN only.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui.lockers

import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.gms.common.api.OptionalModuleApi
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.android.material.color.MaterialColors
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.activity.MainActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.LockerAccessFragmentBinding
import mobi.ixtevan.raylibrary.features.reusable_components.swipeable_seekbar.SwipeableSeekbarInterface
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * Same string that newInstance writes and onCreate reads as the area id argument key.
 */
const val ARG_AREA_ID = "arg_area_id"

/**
 * Implements SwipeableSeekbarInterface so the swipe-to-release control can report back; only
 * swipeComplete acts on it.
 */
@AndroidEntryPoint
class LockerAccessFragment : Hilt_LockerAccessFragment<LockerAccessViewModel>(),
    SwipeableSeekbarInterface{

    /**
     * Assigned in onCreateView and read by every UI method; as a lateinit it throws if touched
     * before onCreateView runs.
     */
    private lateinit var _binding: LockerAccessFragmentBinding
    /**
     * -1 means no preset area. Any other value makes the first READY_TO_SCAN call assignLocker
     * instead of showing the scan screen. The observer resets it to -1 after handling the first
     * non-null state, so the preset is used at most once.
     */
    private var argAreaId = -1

    /**
     * viewModels() scopes this view model to the fragment, so it outlives view recreation but not
     * the fragment itself.
     */
    override val viewModel by viewModels<LockerAccessViewModel>()

    /**
     * Title is the lockers string with the main toolbar type; the third argument is true only when
     * the bottom tabs handler does not report a "lockers" feature.
     */
    override fun toolbarConfig(): ToolbarConfig = ToolbarConfig(
        R.string.lockers,
        RayToolbar.Type.MAIN,
        !MainActivity.bottomTabsHandler.hasFeature("lockers"),
    )

    companion object{
        // JvmStatic lets Java callers use LockerAccessFragment.newInstance without going through
        // Companion.
        @JvmStatic
        fun newInstance(areaId: Int = -1) = LockerAccessFragment().apply {
            arguments = Bundle().apply { putInt("arg_area_id", areaId) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate so argAreaId is set before any view or observer exists; a
        // missing key or missing arguments leaves -1.
        arguments?.let {
            argAreaId = it.getInt("arg_area_id", -1)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // lifecycleOwner lets LiveData expressions in the layout update, and the view model is
        // bound as a layout variable.
        _binding = LockerAccessFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@LockerAccessFragment.viewModel
        }
        return _binding.root
    }

    /**
     * Observers are attached before getLockers is called, so the state it posts is rendered by the
     * observer below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDialogFragment()
        setupClickListenersAndObservers()
        viewModel.getLockers()
    }

    /**
     * Resolves the theme's actionBarSize in pixels, with -1 returned when the attribute has no
     * dimension.
     */
    private fun setupDialogFragment() {
        val styledAttributes = requireContext().theme.obtainStyledAttributes(
            intArrayOf(android.R.attr.actionBarSize)
        )
        styledAttributes.getDimensionPixelSize(0, -1)
    }

    private fun setupClickListenersAndObservers() {
        // Each state change first hides the loader and idle text; only the two idle states show
        // them again, through setLoadingStateUI.
        viewModel.lockerState.observe(viewLifecycleOwner){ lockerState ->
            _binding.lockerLoader.setGone()
            _binding.lockerIdleText.setGone()
            // A null state renders nothing and leaves argAreaId untouched.
            lockerState?.let { state ->
                if (state != LockerState.SCANNING){
                    _binding.rippleLottie.cancelAnimation()
                    _binding.rippleLottie.setGone()
                }
                // True only when the current locker's identifierId equals "14". A null locker
                // gives false. The view model posts existingLocker before the state derived from
                // it, so this read sees the matching locker.
                val isScieterLocker = viewModel.existingLocker.value?.identifierId ==LockerAccessViewModel.LockerType.SCIENER.value
                when (state) {
                    LockerState.READY_TO_SCAN -> {
                        // With a preset area the scan screen is skipped; assignLocker at once
                        // posts SCANNING, which re-enters this observer.
                        if (argAreaId != -1)
                            viewModel.assignLocker(argAreaId)
                        else setReadyToScanUI()
                    }

                    LockerState.SCANNING -> {
                        setScanningUI()
                    }

                    // SCIENER lockers reuse one assigned-style screen for the assigned, unlock and
                    // release states. Other lockers get a distinct screen per state.
                    LockerState.LOCKER_ASSIGNED -> {
                        if (!isScieterLocker)
                            setLockLockerUI()
                        else {
                            // Prepared before setLockerSceinerUI, which passes release = true so
                            // updateUI shows the swipe control.
                            _binding.swipeToRelease.initSwipeToUnlockView()
                            setLockerSceinerUI()
                        }
                    }

                    LockerState.LOCKER_UNAVAILABLE -> setNoAvailableLockersUI()

                    LockerState.UNLOCK_LOCKER -> {
                        if (!isScieterLocker)
                            setLockerUnlockUI()
                        else {
                            _binding.swipeToRelease.initSwipeToUnlockView()
                            setLockerSceinerUI()
                        }
                    }

                    // The swipe control is prepared for both locker types here, since both
                    // branches below pass release = true.
                    LockerState.RELEASE_LOCKER -> {
                        _binding.swipeToRelease.initSwipeToUnlockView()
                        if (!isScieterLocker)
                            setLockerReleaseUI()
                        else setLockerSceinerUI()
                    }

                    // After the released screen, the locker is fetched again in 3 seconds.
                    // getLockers then posts READY_TO_SCAN when the repository returns no locker.
                    LockerState.LOCKER_RELEASED ->  {
                        setLockerReleasedUI()
                        viewModel.scheduledGetLockers(3L)
                    }
                    // Waiting for the lock to close: loader, waiting text, and a refresh every 7
                    // seconds until the state changes.
                    LockerState.LOCKER_LOCK_IDLE_TIME -> setLoadingStateUI(true)
                    // For SCIENER lockers, no loader or refresh is scheduled; a toast formats the
                    // locker name into v1_is_unlocked.
                    LockerState.LOCKER_UNLOCK_IDLE_TIME -> {
                        if (!isScieterLocker)
                            setLoadingStateUI(false)
                        else viewModel.showToast.value =getString(R.string.v1_is_unlocked, viewModel.existingLocker.value?.name)
                    }
                }
                // Cleared after the first handled state, so a later READY_TO_SCAN, for example
                // after a release, shows the scan screen.
                argAreaId = -1

            }
        }

        // The progress animation is limited to frames 0–120 before it plays; false hides it.
        viewModel.showLoading.observe(viewLifecycleOwner){ showLoadingState ->
            if (showLoadingState){
                _binding.lottieProgressBar.setMinFrame(0)
                _binding.lottieProgressBar.setMaxFrame(120)
                _binding.lottieProgressBar.playAnimation()
                _binding.lottieProgressBar.setVisible()
            }else _binding.lottieProgressBar.setGone()
        }

         // Reads lockerState at click time, so one button scans, locks, retries the fetch, unlocks
         // or releases depending on the state shown.
         _binding.bottomButton.setOnClickListener{
             when (viewModel.lockerState.value){
                 LockerState.READY_TO_SCAN ->{
                     sendMLBarcodeModuleInstallRequest()
                 }
                 LockerState.LOCKER_ASSIGNED -> {
                     viewModel.lockLocker()
                 }
                 LockerState.LOCKER_UNAVAILABLE ->{
                     viewModel.getLockers()
                 }
                 LockerState.UNLOCK_LOCKER -> {viewModel.unlockLocker()}
                 LockerState.RELEASE_LOCKER -> {viewModel.release()}
                 // In the idle states a tap only hides both bottom buttons; the scheduled refresh
                 // moves the state on.
                 LockerState.LOCKER_LOCK_IDLE_TIME , LockerState.LOCKER_UNLOCK_IDLE_TIME -> {
                     _binding.bottomButton.setGone()
                     _binding.errorBottomButton.setGone()
                 }
                 // Released and scanning states, and a null state, ignore taps.
                 LockerState.LOCKER_RELEASED, LockerState.SCANNING , null ->{}
             }
        }

        // Retries the fetch and hides itself; the next state's UI decides whether it returns.
        _binding.errorBottomButton.setOnClickListener{
            viewModel.getLockers()
            _binding.errorBottomButton.setGone()
        }
        // Shown only by setLockerReleaseUI, through its topButtonText, to lock the locker again
        // instead of releasing it.
        _binding.lockBackButton.setOnClickListener{
            viewModel.lockLocker()
        }

        // Shown only by setLockerSceinerUI, through the topButtonTextSceiner slot.
        _binding.unlockButtonSceiner.setOnClickListener{
            viewModel.unlockLocker()
        }
    }

    /**
     * Asks Play services to make the barcode scanning module available. The scanner starts only
     * when the response says the module was already installed; when this request starts an
     * install, the success callback does nothing more.
     */
    private fun sendMLBarcodeModuleInstallRequest() {
        val moduleInstallClient = ModuleInstall.getClient(requireActivity())
        val optionalModuleApi = GmsBarcodeScanning.getClient(requireContext()) as OptionalModuleApi
        val moduleInstallRequest = ModuleInstallRequest.newBuilder()
            .addApi(optionalModuleApi)
            .build()
        moduleInstallClient
            .installModules(moduleInstallRequest)
            .addOnSuccessListener { response ->
                if (response.areModulesAlreadyInstalled()) {
                    startBarcodeScanner()
                }
            }
            .addOnFailureListener { e ->
                Log.d("ModuleInstall", e.stackTraceToString())
                // Uses the exception's toString when it has no localized message, so the toast is
                // never given null.
                viewModel.showToast.value = e.localizedMessage ?: e.toString()
            }
    }

    /**
     * A successful scan is parsed as a URI. Its areaId query parameter, if it is an integer, is
     * sent to assignLocker. A missing or non-numeric areaId does nothing, and a blank or null raw
     * value shows the "not found" snackbar. Cancel and failure leave the state unchanged.
     */
    private fun startBarcodeScanner() {
        val options = GmsBarcodeScannerOptions.Builder()
            .enableAutoZoom()
            .build()
        val scanner = GmsBarcodeScanning.getClient(requireContext(), options)
        scanner.startScan()
            .addOnSuccessListener { barcode ->
                val result = barcode.rawValue
                if (result != null && result.isNotBlank()) {
                    // Spaces are removed before parsing. For example "?areaId= 12" becomes
                    // "?areaId=12", and getQueryParameter then yields "12", which becomes 12.
                    val uri = Uri.parse(result.replace(" ", ""))
                    uri.getQueryParameter("areaId")?.toIntOrNull()?.let {areaId ->
                        viewModel.assignLocker(areaId)
                    }
                }else viewModel.showSnackBarInt.value = R.string.lockers__not_found_title
            }
            .addOnCanceledListener { }
            .addOnFailureListener { e ->
                Log.d("GmsBarcodeScanning" , e.stackTraceToString())
           }
    }

    /**
     * A null container tint makes updateUI fall back to colorSurfaceVariant. updateUI also shows
     * the ring because the state is READY_TO_SCAN, and the scan text goes on the bottom button.
     */
    private fun setReadyToScanUI() {
        val saltoContainerBackground = null
        val topIcon = null
        val topIconBackground = null
        val topIconDrawableColor = null
        val lockerName = null
        val lockerValue = null
        val lockerStateDescription = null
        val lockerArea = null
        val buttonTopText = null
        val topButtonText = null
        val startScanImage = R.drawable.ic_qr_code_scanner
        val startScanImageBg = MaterialColors.getColor(_binding.saltoContainerLayout,R.attr.colorSurfaceVariant)
        val infoTitle = resources.getString(R.string.lockers__scan_qr_code_title)
        val infoDesc =  resources.getString(R.string.lockers__scan_qr_code_description)
        val centerIconDrawableColor = getAttributeColor(requireContext(),R.attr.colorOnSurface)
        val buttonText = resources.getString(R.string.scan_qr)
        val release = false
        updateUI(saltoContainerBackground, topIcon, topIconBackground,topIconDrawableColor, centerIconDrawableColor, startScanImage, startScanImageBg ,infoTitle, infoDesc, lockerName, lockerValue, lockerStateDescription,lockerArea, buttonTopText, buttonText, topButtonText,  null ,release)
    }

    /**
     * Success colors with no button text, so updateUI hides both bottom buttons. The ripple is
     * started at frame 50 after updateUI and is stopped again by the observer on the next state.
     */
    private fun setScanningUI() {
        val saltoContainerBackground = resources.getColor(R.color.color_success_container,requireContext().theme)
        val topIcon = null
        val topIconBackground = null
        val topIconDrawableColor = null
        val startScanImage =R.drawable.ic_salto_key
        val startScanImageBg = resources.getColor(R.color.color_success,requireContext().theme)
        val centerIconDrawableColor = getAttributeColor(requireContext(),R.attr.colorSurface)
        val infoTitle = resources.getString(R.string.looking_for_lockers)
        val infoDesc = resources.getString(R.string.lockers__finding_locker_message)
        val lockerName = null
        val lockerValue = null
        val lockerStateDescription = null
        val lockerArea = null
        val buttonTopText = null
        val buttonText = null
        val topButtonText = null
        val release = false
        updateUI(saltoContainerBackground, topIcon, topIconBackground, topIconDrawableColor,centerIconDrawableColor, startScanImage, startScanImageBg ,infoTitle, infoDesc, lockerName, lockerValue, lockerStateDescription,lockerArea, buttonTopText, buttonText ,topButtonText, null , release)
        _binding.rippleLottie.setMinFrame(50)
        _binding.rippleLottie.playAnimation()
        _binding.rippleLottie.setVisible()
    }

    /**
     * The "got it" text lands on errorBottomButton rather than bottomButton because updateUI
     * checks for LOCKER_UNAVAILABLE. Tapping it runs getLockers.
     */
    private fun setNoAvailableLockersUI() {
        val saltoContainerBackground = getAttributeColor(requireContext(),R.attr.colorErrorContainer)
        val topIcon = null
        val topIconBackground = null
        val topIconDrawableColor = null
        val startScanImage = R.drawable.ic_salto_cancel
        val startScanImageBg = getAttributeColor(requireContext(), R.attr.colorError)
        val centerIconDrawableColor = getAttributeColor(requireContext(),R.attr.colorSurface)
        val infoTitle = resources.getString(R.string.lockers__not_found_title)
        val infoDesc = resources.getString(R.string.lockers__not_found_message)
        val lockerName = null
        val lockerValue = null
        val lockerStateDescription = null
        val lockerArea = null
        val buttonTopText = null
        val buttonText = resources.getString(R.string.got_it)
        val topButtonText = null
        val release = false
        updateUI(saltoContainerBackground, topIcon, topIconBackground, topIconDrawableColor,centerIconDrawableColor, startScanImage, startScanImageBg ,infoTitle, infoDesc, lockerName, lockerValue, lockerStateDescription,lockerArea, buttonTopText, buttonText ,topButtonText, null ,release)
    }

    /**
     * Assigned, not yet locked: check icon on a success circle, locker name and area, a deposit
     * hint above the Lock button.
     */
    private fun setLockLockerUI() {
        val topIcon = R.drawable.icon_salto_check
        val topIconBackground = resources.getColor(R.color.color_success,requireContext().theme)
        val topIconDrawableColor =getAttributeColor(requireContext(),R.attr.colorSurface)
        val startScanImage = null
        val startScanImageBg = null
        val saltoContainerBackground = null
        val centerIconDrawableColor = null
        val infoTitle = null
        val infoDesc = null
        val lockerName = resources.getString(R.string.locker)
        // Locker name and area are read from existingLocker at call time; when it is null,
        // updateUI hides those views.
        val lockerValue = viewModel.existingLocker.value?.name
        val lockerStateDescription = resources.getString(R.string.has_been_assigned_to_you)
        val lockerArea = viewModel.existingLocker.value?.area?.name
        val buttonTopText = resources.getString(R.string.lockers__deposit_items_message)
        val buttonText = resources.getString(R.string.lock)
        val topButtonText = null
        val release = false
        updateUI(saltoContainerBackground, topIcon, topIconBackground, topIconDrawableColor,centerIconDrawableColor, startScanImage, startScanImageBg ,infoTitle, infoDesc, lockerName, lockerValue, lockerStateDescription,lockerArea, buttonTopText, buttonText,topButtonText,  null ,release)
    }

    /**
     * Locked: lock icon on a colorError circle and an Unlock bottom button.
     */
    private fun setLockerUnlockUI() {
        val topIcon = R.drawable.ic_lock_outline
        val topIconBackground = MaterialColors.getColor(_binding.topIcon,R.attr.colorError)
        val topIconDrawableColor =getAttributeColor(requireContext(),R.attr.colorSurface)
        val startScanImage = null
        val startScanImageBg = null
        val saltoContainerBackground = null
        val centerIconDrawableColor = null
        val infoTitle = null
        val infoDesc = null
        val lockerName = resources.getString(R.string.locker)
        val lockerValue = viewModel.existingLocker.value?.name
        val lockerStateDescription = resources.getString(R.string.is_locked)
        val lockerArea = viewModel.existingLocker.value?.area?.name
        val buttonTopText = null
        val buttonText = resources.getString(R.string.unlock)
        val topButtonText = null
        val release = false
        updateUI(saltoContainerBackground, topIcon, topIconBackground, topIconDrawableColor, centerIconDrawableColor , startScanImage, startScanImageBg ,infoTitle, infoDesc, lockerName, lockerValue, lockerStateDescription , lockerArea, buttonTopText, buttonText , topButtonText,  null ,release)
    }

    /**
     * Unlocked, non-SCIENER: no bottom button, a lock-back button on top, and the swipe-to-release
     * control because release is true.
     */
    private fun setLockerReleaseUI() {
        val topIcon = R.drawable.outline_lock_open_24
        val topIconBackground = resources.getColor(R.color.color_success,requireContext().theme)
        val topIconDrawableColor =getAttributeColor(requireContext(),R.attr.colorSurface)
        val startScanImage = null
        val startScanImageBg = null
        val saltoContainerBackground = null
        val centerIconDrawableColor = null
        val infoTitle = null
        val infoDesc = null
        val lockerName = resources.getString(R.string.locker)
        val lockerValue = viewModel.existingLocker.value?.name
        val lockerStateDescription = resources.getString(R.string.is_unlocked)
        val lockerArea = viewModel.existingLocker.value?.area?.name
        val buttonTopText = null
        val buttonText = null
        val topButtonText = resources.getString(R.string.lockers__click_here_to_lock_back)
        val release = true
        updateUI(saltoContainerBackground, topIcon, topIconBackground, topIconDrawableColor, centerIconDrawableColor , startScanImage, startScanImageBg ,infoTitle, infoDesc, lockerName, lockerValue, lockerStateDescription , lockerArea, buttonTopText, buttonText , topButtonText, null , release)
    }

    /**
     * The unlock text is passed in the last string slot, with null for topButtonText. So updateUI
     * shows unlockButtonSceiner and hides lockBackButton. release = true adds the swipe control.
     */
    private fun setLockerSceinerUI() {
        val topIcon = R.drawable.icon_salto_check
        val topIconBackground = resources.getColor(R.color.color_success,requireContext().theme)
        val topIconDrawableColor =getAttributeColor(requireContext(),R.attr.colorSurface)
        val startScanImage = null
        val startScanImageBg = null
        val saltoContainerBackground = null
        val centerIconDrawableColor = null
        val infoTitle = null
        val infoDesc = null
        val lockerName = resources.getString(R.string.locker)
        val lockerValue = viewModel.existingLocker.value?.name
        val lockerStateDescription = resources.getString(R.string.has_been_assigned_to_you)
        val lockerArea = viewModel.existingLocker.value?.area?.name
        val buttonTopText = null
        val buttonText = null
        val topButtonTextSceiner = resources.getString(R.string.unlock)
        val release = true
        updateUI(saltoContainerBackground, topIcon, topIconBackground, topIconDrawableColor, centerIconDrawableColor , startScanImage, startScanImageBg ,infoTitle, infoDesc, lockerName, lockerValue, lockerStateDescription , lockerArea, buttonTopText, buttonText , null, topButtonTextSceiner , release)
    }

    /**
     * No area and no button text. Because the state is LOCKER_RELEASED, updateUI restyles
     * bottomButton with a check icon and success tint without text, but it does not change that
     * button's visibility.
     */
    private fun setLockerReleasedUI() {
        val topIcon = R.drawable.outline_lock_open_24
        val topIconBackground = resources.getColor(R.color.color_success,requireContext().theme)
        val topIconDrawableColor =getAttributeColor(requireContext(),R.attr.colorSurface)
        val startScanImage = null
        val startScanImageBg = null
        val saltoContainerBackground = null
        val centerIconDrawableColor = null
        val infoTitle = null
        val infoDesc = null
        val lockerName = resources.getString(R.string.locker)
        val lockerValue = viewModel.existingLocker.value?.name
        val lockerStateDescription = resources.getString(R.string.is_now_free)
        val lockerArea = null
        val buttonTopText = null
        val buttonText = null
        val topButtonText = null
        val release = true
        updateUI(saltoContainerBackground, topIcon, topIconBackground, topIconDrawableColor,centerIconDrawableColor , startScanImage, startScanImageBg ,infoTitle, infoDesc, lockerName, lockerValue, lockerStateDescription , lockerArea, buttonTopText, buttonText , topButtonText, null , release)
    }

    /**
     * updateUI() with every default hides all icons, texts, buttons and the swipe control, leaving
     * the loader and idle text. Both branches schedule the same 7-second refresh and differ only
     * in the message.
     */
    private fun setLoadingStateUI(isLockState: Boolean) {
        _binding.lockerLoader.playAnimation()
        _binding.lockerLoader.setVisible()
        updateUI()
        if (isLockState) {
            _binding.lockerIdleText.text = resources.getString(R.string.lockers__waiting_to_lock_message)
            viewModel.scheduledGetLockers(7L)
        } else {
            _binding.lockerIdleText.text = resources.getString(R.string.lockers__waiting_to_unlock_message)
            viewModel.scheduledGetLockers(7L)
        }

        _binding.lockerIdleText.setVisible()
    }


    /**
     * Resolves a theme attribute, following references, and returns its data as a color int. It
     * returns 0 when the theme lacks the attribute.
     */
    fun getAttributeColor(context: Context, attrColorAttr: Int): Int {
        val typedValue = TypedValue()
        if (context.theme.resolveAttribute(attrColorAttr, typedValue, true)) {
            return typedValue.data
        }
        return 0
    }

    // A null argument hides (or resets) the view it belongs to.
    private fun updateUI(
        saltoContainerBackground: Int? = null,
        topIcon: Int? = null,
        topIconBackground: Int? = null,
        topIconDrawableColor: Int? = null,
        centerIconDrawableColor: Int? = null,
        startScanImage: Int? = null,
        startScanImageBg: Int? = null,
        infoTitle: String? = null,
        infoDesc: String? = null,
        lockerName: String? = null,
        lockerValue: String? = null,
        lockerStateDescription: String? = null,
        lockerArea: String? = null,
        buttonTopText: String? = null,
        buttonText: String? = null,
        topButtonText: String? = null,
        topButtonTextSceiner: String? = null,
        release: Boolean = false,
    ) {

        // Reads the view model's current state, which matches the state being rendered because
        // this runs inside the lockerState observer.
        if (viewModel.lockerState.value == LockerState.READY_TO_SCAN){
            _binding.ringOverScan.setVisible()
        }else _binding.ringOverScan.setGone()

        // Tint is reset on every call, so the success tint set for LOCKER_RELEASED does not carry
        // into later states.
        _binding.bottomButton.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.color_app,requireContext().theme)))
        saltoContainerBackground?.let {
            _binding.saltoContainerLayout.setBackgroundTintList(ColorStateList.valueOf(saltoContainerBackground))
        }?:run {
            _binding.saltoContainerLayout.setBackgroundTintList(ColorStateList.valueOf(MaterialColors.getColor(_binding.saltoContainerLayout,R.attr.colorSurfaceVariant)))
        }
        // Tint and circle are applied only when given. A null topIcon hides both the icon and its
        // circle regardless of the other two arguments.
        topIcon?.let {
            _binding.topIcon.setImageDrawable(resources.getDrawable(topIcon,requireContext().theme))
            _binding.topIcon.setVisible()
            topIconDrawableColor?.let {
                _binding.topIcon.setImageTintList(ColorStateList.valueOf(topIconDrawableColor))
            }
            topIconBackground?.let {
                _binding.bgCircleImageTopIcon.setImageTintList(ColorStateList.valueOf(topIconBackground))
                _binding.bgCircleImageTopIcon.setVisible()
            }
        }?:run{
            _binding.bgCircleImageTopIcon.setGone()
            _binding.topIcon.setGone()
        }

        startScanImage?.let {
            _binding.startScanImage.setImageDrawable(resources.getDrawable(startScanImage,requireContext().theme))
            _binding.startScanImage.setVisible()
            centerIconDrawableColor?.let {
                _binding.startScanImage.setImageTintList(ColorStateList.valueOf(centerIconDrawableColor))
            }
            startScanImageBg?.let {
                _binding.bgCircleImage.setImageTintList(ColorStateList.valueOf(startScanImageBg))
                _binding.bgCircleImage.setVisible()
            }
            // Without a circle color, the circle's background tint falls back to
            // colorSurfaceVariant; its visibility is left as it was.
            startScanImageBg ?: run {
                _binding.bgCircleImage.setBackgroundTintList(ColorStateList.valueOf(MaterialColors.getColor(_binding.saltoContainerLayout,R.attr.colorSurfaceVariant)))
            }
        }
        // A null startScanImage hides the center image and its circle even when the other center
        // arguments are set.
        startScanImage ?: run {
            _binding.startScanImage.setGone()
            _binding.bgCircleImage.setGone()
        }

        lockerName?.let {
            _binding.lockerText.text = lockerName
            _binding.lockerText.visibility = View.VISIBLE
        }?: run { _binding.lockerText.visibility = View.GONE }

        lockerValue?.let {
            _binding.lockerNumberText.text = lockerValue
            _binding.lockerNumberText.visibility = View.VISIBLE
            // Selection is set along with the text, on every call that shows a locker number.
            _binding.lockerNumberText.isSelected = true
        }?: run { _binding.lockerNumberText.visibility = View.GONE }
        lockerStateDescription?.let {
            _binding.lockerNumberDescription.text = lockerStateDescription
            _binding.lockerNumberDescription.visibility = View.VISIBLE
        }?: run { _binding.lockerNumberDescription.visibility = View.GONE }
        infoTitle?.let {
            _binding.infoTitleText.text = infoTitle
            _binding.infoTitleText.visibility = View.VISIBLE
        }?: run { _binding.infoTitleText.visibility = View.GONE }
        infoDesc?.let {
            _binding.infoDescText.text = infoDesc
            _binding.infoDescText.visibility = View.VISIBLE
        }?: run { _binding.infoDescText.visibility = View.GONE }
        buttonTopText?.let {
            _binding.textAboveButton.text = buttonTopText
            _binding.textAboveButton.visibility = View.VISIBLE
        } ?: run { _binding.textAboveButton.visibility = View.GONE }

        // One text drives two buttons. LOCKER_UNAVAILABLE routes it to errorBottomButton and any
        // other state routes it to bottomButton. Clearing the icon removes the check icon a
        // released state may have left.
        buttonText?.let {
            if (viewModel.lockerState.value == LockerState.LOCKER_UNAVAILABLE){
                _binding.errorBottomButton.text = buttonText
                _binding.errorBottomButton.setVisible()
                _binding.errorBottomButton.icon = null
            }else {
                _binding.bottomButton.text = buttonText
                _binding.bottomButton.setVisible()
                _binding.bottomButton.icon = null
            }
        }
        // Released overrides the null-text rule. Otherwise a null buttonText hides both bottom
        // buttons.
        if (viewModel.lockerState.value == LockerState.LOCKER_RELEASED){
            _binding.bottomButton.icon = resources.getDrawable(R.drawable.icon_salto_check , requireContext().theme)
            _binding.bottomButton.setBackgroundTintList(ColorStateList.valueOf(resources.getColor(R.color.color_success,requireContext().theme)))
            _binding.bottomButton.text = null

        }else if (buttonText == null){
            _binding.bottomButton.setGone()
            _binding.errorBottomButton.setGone()
        }

        topButtonText?.let {
            _binding.lockBackButton.text = topButtonText
            _binding.lockBackButton.setVisible()
        } ?: run { _binding.lockBackButton.setGone() }

        topButtonTextSceiner?.let {
            _binding.unlockButtonSceiner.text = topButtonTextSceiner
            _binding.unlockButtonSceiner.setVisible()
        } ?: run { _binding.unlockButtonSceiner.setGone() }

        // The fragment is registered as the swipe listener on each showing; release = false hides
        // the control and its label.
        if (release) {
            _binding.swipeToRelease.setupListener(this)
            _binding.swipeToRelease.setVisible()
            _binding.swipeToReleaseText.setVisible()
        } else {
            _binding.swipeToRelease.setGone()
            _binding.swipeToReleaseText.setGone()

        }
        // The area icon and text are shown or hidden together.
        lockerArea?.let {
            _binding.lockerAreaText.text = lockerArea
            _binding.lockerAreaIcon.visibility = View.VISIBLE
            _binding.lockerAreaText.visibility = View.VISIBLE
        }?: run {
            _binding.lockerAreaIcon.visibility = View.GONE
            _binding.lockerAreaText.visibility = View.GONE
        }

    }

    /**
     * Shuts down the view model's refresh scheduler along with the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy()
    }

    /**
     * Only completion matters: intermediate swipe and reset callbacks do nothing, and a full swipe
     * releases the locker.
     */
    override fun isSwiping() {}
    override fun resetSwipe() {}
    override fun swipeComplete() {
        viewModel.release()

    }
}
