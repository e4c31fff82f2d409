/*
 * Screen for submitting a new vehicle. It binds its layout to AddVehicleViewModel, registers
 * listeners and observers, then requests settings once the view exists. Tapping submit marks the
 * view model as submitting before asking it to add the vehicle. A non-null added vehicle is handed
 * back to the parent fragment manager as a one-item fragment result, a success message is set, and
 * the screen pops itself. Each settings update re-runs the UI setup that decides whether the info
 * card shows.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.ui.add_visit.add_vehicle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.FragmentAddVehicle2Binding
import mobi.ixtevan.raylibrary.features.visitor_management.model.FieldState
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class AddVehicleFragment : Hilt_AddVehicleFragment<AddVehicleViewModel>() {

    companion object {
        fun newInstance(): AddVehicleFragment {
            return AddVehicleFragment()
        }
    }

    private lateinit var _binding: FragmentAddVehicle2Binding

    override fun toolbarConfig() = ToolbarConfig(
        getString(R.string.add_new_vehicle),
        RayToolbar.Type.MAIN,
        true
    )

    override val viewModel: AddVehicleViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddVehicle2Binding.inflate(inflater, container, false)
        // Without a lifecycle owner, layout expressions bound to the view model's LiveData would
        // not refresh.
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = viewModel
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        setupObservers()
        viewModel.getSettings()
    }

    private fun setupListeners() {
        _binding.submitButton.setOnClickListener {
            viewModel.isSubmission.value = true
            viewModel.addNewVehicle()
        }
    }

    private fun setupObservers() {
        viewModel.addVehicleStatus.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            // The bundle and result keys must match whatever the parent listens for, or the new
            // vehicle is silently dropped; the item is wrapped in a list.
            val result = bundleOf("add_selection_items_bundle" to listOf(it))
            parentFragmentManager.setFragmentResult("add_selection_items_key", result)
            viewModel.showSnackBarInt.value = R.string.successfully_submitted
            parentFragmentManager.popBackStack()
        }

        viewModel.vehicleSettings.observe(viewLifecycleOwner) {
            setupUI()
        }
    }

    private fun setupUI() {
        // The info card also shows when settings are still null, because null never equals HIDDEN;
        // once shown, it is not hidden again here.
        if (viewModel.vehicleSettings.value?.nicknameFieldState != FieldState.HIDDEN) {
            _binding.infoCard.infoText.text = getString(R.string.visit__vehicle_fields_info)
            _binding.infoLayout.setVisible()
        }

        _binding.requiredTitleText.text = "* ${App.mContext.getString(R.string.required)}"
    }
}
