/*
 * Shows a paged list of visits for security staff and lets them look up one visit by typing a code
 * or scanning a barcode. The view model delivers pages through the visits LiveData, which the
 * adapter either fills fresh or extends. A lookup result arrives through visitResponse and opens a
 * details screen. Pull-to-refresh and the activity-result callback both empty the adapter and then
 * call fetchVisits(true). Scanning first asks Play services for the barcode module and scans only
 * if that module is already present.
 */
package mobi.ixtevan.raylibrary.features.security.visits.ui

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.activity.MainActivity
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentSecurityVisitsBinding
import mobi.ixtevan.raylibrary.features.security.visits.ui.details.SecurityVisitDetailsFragment
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitItem
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.addFragment
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class SecurityVisitsFragment: Hilt_SecurityVisitsFragment() {

    private lateinit var _binding: FragmentSecurityVisitsBinding
    override val viewModel: SecurityVisitsViewModel by viewModels()
    private lateinit var visitsAdapter: SecurityVisitsAdapter

    /**
     * On RESULT_OK the list is refreshed. Any other result code is ignored.
     */
    @Suppress("unused")
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            refreshScreen()
        }
    }

    /**
     * The third argument is true only when the bottom tabs handler lacks the "security.visitors"
     * feature.
     */
    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(
            getString(R.string.visits),
            RayToolbar.Type.MAIN,
            !MainActivity.bottomTabsHandler.hasFeature("security.visitors")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is never cleared, so refreshScreen checks isInitialized instead of checking
        // for null.
        _binding = FragmentSecurityVisitsBinding.inflate(inflater, container, false)
        // Data binding expressions that read viewModel LiveData update only while this owner is
        // active.
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = viewModel
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before the observers are set up, because the visits observer reads the
        // lateinit visitsAdapter. If the LiveData already holds a value, observing it first would
        // throw.
        setupRecycler()
        setupObserversAndListeners()
        viewModel.fetchVisits(true)
    }

    private fun setupObserversAndListeners() {
        viewModel.visits.observe(viewLifecycleOwner){
            it?.let {
                // An empty adapter is filled fresh and a non-empty one is extended. After
                // refreshScreen empties the list, the next page replaces the old content. A null
                // list counts as empty.
                if (visitsAdapter.itemCount == 0) {
                    visitsAdapter.setList(it.first.orEmpty(), it.second)
                } else {
                    visitsAdapter.addToList(it.first.orEmpty(), it.second)
                }
            }
        }

        viewModel.visitResponse.observe(viewLifecycleOwner){
            it?.let(::openVisitDetails)
        }

        viewModel.showLoading.observe(viewLifecycleOwner){
            // The button is enabled only when nothing is loading and the field holds non-blank
            // text. With loading false and text "  ", it stays disabled.
            _binding.submitCodeBtn.isEnabled = if(it) {
                false
            } else {
                !_binding.visitCodeEdit.text.isNullOrBlank()
            }
        }

        _binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared at once instead of staying on until the fetch finishes.
            _binding.swipeRefreshLayout.isRefreshing = false
            refreshScreen()
        }

        _binding.floatingActionButton.setOnClickListener {
            sendMLBarcodeModuleInstallRequest()
        }

        _binding.submitCodeBtn.setOnClickListener {
            if (_binding.visitCodeEdit.text.isNullOrBlank()){
                viewModel.showSnackBarInt.value = R.string.please_enter_the_code
            } else {
                viewModel.fetchVisitByCode(_binding.visitCodeEdit.text.toString())
            }
        }

        _binding.visitCodeEdit.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // DO NOTHING
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button turns on as soon as the text is non-blank. This listener does not
                // look at showLoading.
                _binding.submitCodeBtn.isEnabled = !s.isNullOrBlank()
            }

            override fun afterTextChanged(s: Editable?) {
                // DO NOTHING
            }

        })
    }

    private fun refreshScreen(){
        // The activity-result callback can run before onCreateView has built the view, so the
        // refresh is skipped then.
        if (::_binding.isInitialized) {
            visitsAdapter.setList(listOf())
            viewModel.fetchVisits(true)
        }
    }

    private fun sendMLBarcodeModuleInstallRequest() {
        val moduleInstallClient = ModuleInstall.getClient(requireActivity())
        val moduleInstallRequest =
            ModuleInstallRequest.newBuilder()
                .addApi(GmsBarcodeScanning.getClient(requireContext()))
                .build()

        moduleInstallClient
            .installModules(moduleInstallRequest)
            .addOnSuccessListener {
                // The scan starts only if the module was already installed. If the module had to
                // be downloaded, this tap ends without a scan.
                if (it.areModulesAlreadyInstalled()) {
                    startBarcodeScanner()
                }
            }
            .addOnFailureListener { e ->
                Log.d("ModuleInstall", e.stackTraceToString())
                // If the exception has no localized message, its toString is shown.
                viewModel.showToast.value = e.localizedMessage ?: e.toString()
            }
    }

    private fun startBarcodeScanner(){
        val options = GmsBarcodeScannerOptions.Builder()
            .enableAutoZoom()
            .build()

        val scanner = GmsBarcodeScanning.getClient(requireContext(), options)

        scanner.startScan()
            .addOnSuccessListener { barcode ->
                val code = barcode.rawValue
                // A blank raw value shows an error. Otherwise the code is put into the field,
                // which also enables the button through the text watcher, and the lookup starts.
                if(code.isNullOrBlank()) {
                    viewModel.showSnackBarInt.value = R.string.invalid_visit_code
                } else {
                    _binding.visitCodeEdit.setText(code)
                    viewModel.fetchVisitByCode(code)
                }
            }
            .addOnCanceledListener {
                // Task canceled
            }
            .addOnFailureListener { e ->
                Log.d("GmsBarcodeScanning", e.stackTraceToString())
            }
    }

    private fun setupRecycler() {
        _binding.visitsRecycler.clipToPadding = false
        // Clicking an item does nothing. Reaching the bottom calls fetchVisits with its default
        // argument, and the page that arrives is appended through addToList.
        visitsAdapter =
            SecurityVisitsAdapter(AlAkariaVisitsListener(clickListener = {}, scrollToBottomListener = {
                viewModel.fetchVisits()
            }))
        _binding.visitsRecycler.adapter = visitsAdapter
    }

    /**
     * The details screen is added into the activity's main container with the selected visit.
     */
    private fun openVisitDetails(visitItem: VisitItem){
        addFragment(
            R.id.main_activity_container, SecurityVisitDetailsFragment.newInstance(visitItem)
        )
    }
}
