/*
 * Shows the user's schedules, with a toggle that swaps the upcoming and past lists inside a child
 * container, and a floating button that scans an appointment code. Pressing the button first asks
 * Google Play services to install the barcode scanner module, then starts a scan whose raw text
 * goes to the view model's getAppointmentByCode. The view model's mediatorLiveData signals when a
 * selected visit, booking and contact are ready. The observer then opens the details screen in a
 * FragmentContainerActivity and clears the signal. The views are wired in onViewCreated, so the
 * binding made in onCreateView must already exist.
 */
package mobi.ixtevan.raylibrary.features.schedule.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.gms.common.api.OptionalModuleApi
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.databinding.FragmentSchedulesBinding
import mobi.ixtevan.raylibrary.features.schedule.ui.details.SchedulesDetailsFragment
import mobi.ixtevan.raylibrary.features.schedule.ui.pager.PastSchedulesFragment
import mobi.ixtevan.raylibrary.features.schedule.ui.pager.UpcomingSchedulesFragment
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.replaceFragment
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class SchedulesFragment : Hilt_SchedulesFragment<SchedulesViewModel>() {

    /**
     * Set in onCreateView. It is read by the setup methods, so touching it before the view is
     * created throws.
     */
    private lateinit var _binding: FragmentSchedulesBinding
    override val viewModel by viewModels<SchedulesViewModel>()

    override fun toolbarConfig(): ToolbarConfig = ToolbarConfig(
        getString(R.string.my_schedule),
        RayToolbar.Type.MAIN,
        false
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSchedulesBinding.inflate(inflater, container, false)
        // Ties data-binding LiveData updates to the view lifecycle rather than the fragment
        // lifecycle.
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = viewModel
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToggleBtns()
        setupFabBtn()
        setupObservers()
    }

    private fun setupObservers() {
        // If any of the three selections is still null, the observer returns and the flag stays
        // true. A later emission of true can then open the details screen.
        viewModel.mediatorLiveData.observe(viewLifecycleOwner) {
            if (it) {
                val visit = viewModel.selectedVisitLiveData.value ?: return@observe
                val booking = viewModel.selectedBookingLiveData.value ?: return@observe
                val contact = viewModel.contactLiveData.value ?: return@observe
                FragmentContainerActivity.openFragment(
                    requireContext(),
                    SchedulesDetailsFragment.newInstance(booking, visit, contact)
                )
                // Resets the flag after navigating, so a true value redelivered to a new view
                // observer does not open the details screen again.
                viewModel.mediatorLiveData.value = false
            }
        }
    }

    private fun setupFabBtn() {
        _binding.floatingActionButton.setOnClickListener {
            sendMLBarcodeModuleInstallRequest()
        }
    }

    private fun setupToggleBtns() {
        // Only the newly checked button is handled. The unchecked event that the group sends for
        // the previous button is ignored.
        _binding.toggleBtnGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (!isChecked) return@addOnButtonCheckedListener
            when (checkedId) {
                _binding.upcomingButton.id -> {
                    childFragmentManager.replaceFragment(R.id.content_container, UpcomingSchedulesFragment(), addToBackStack = false)
                }
                _binding.pastButton.id -> {
                    childFragmentManager.replaceFragment(R.id.content_container, PastSchedulesFragment(), addToBackStack = false)
                }
            }
        }
        // The listener is attached before this line. The next line also puts the upcoming list in
        // the container directly.
        _binding.upcomingButton.isChecked = true
        childFragmentManager.replaceFragment(R.id.content_container, UpcomingSchedulesFragment(), addToBackStack = false)
    }

    private fun sendMLBarcodeModuleInstallRequest() {
        val moduleInstallClient = ModuleInstall.getClient(requireActivity())
        val optionalModuleApi: OptionalModuleApi =
            GmsBarcodeScanning.getClient(requireContext())
        val moduleInstallRequest: ModuleInstallRequest =
            ModuleInstallRequest.newBuilder()
                .addApi(optionalModuleApi)
                .build()

        // On success, the scanner is launched only when the module was already present. If a
        // download was started instead, this callback does not launch the scanner.
        val task = moduleInstallClient.installModules(moduleInstallRequest)
        task.addOnSuccessListener { response ->
            if (response.areModulesAlreadyInstalled()) {
                startBarcodeScanner()
            }
        }.addOnFailureListener { e ->
            Log.d("ModuleInstall", e.stackTraceToString())
            // Falls back to the exception's toString when it has no localized message.
            viewModel.showToast.value = e.localizedMessage ?: e.toString()
        }
    }

    private fun startBarcodeScanner() {
        val options = GmsBarcodeScannerOptions.Builder()
            .enableAutoZoom()
            .build()

        val scanner = GmsBarcodeScanning.getClient(requireContext(), options)

        val task = scanner.startScan()
        task.addOnSuccessListener {
            val rawValue = it.rawValue
            // Null, empty or whitespace-only codes are not sent to the view model. They produce
            // the R.string.invalid snackbar instead.
            if (!rawValue.isNullOrBlank()) {
                viewModel.getAppointmentByCode(rawValue)
            } else {
                viewModel.showSnackBarInt.value = R.string.invalid
            }
        }.addOnCanceledListener {
            // Task canceled
        }.addOnFailureListener {
            // A scan failure is only logged. Nothing is shown to the user.
            Log.d("GmsBarcodeScanning", it.stackTraceToString())
        }
    }

}
