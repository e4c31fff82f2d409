/*
 * Lets the user edit a company's address in a form bound to the activity-scoped
 * CompaniesViewModel, which holds every field value. onCreateView inflates the binding and
 * attaches the view model. onViewCreated then wires observers and listeners before setupUI loads
 * the saved address and resolves the stored coordinates to text. Country and map location are
 * chosen in screens added into R.id.container: the picker reports back through
 * onPickerItemSelected and the map through a LocationListener, and both write into the view model.
 * Save checks the required fields, then submits and pops the back stack.
 */
package mobi.ixtevan.raylibrary.features.companies.ui.general.details

import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.common.searchablelistpicker.model.SearchablePickerItem
import mobi.ixtevan.raylibrary.common.searchablelistpicker.ui.SearchableListPickerFragment
import mobi.ixtevan.raylibrary.databinding.FragmentEditCompanyAddressBinding
import mobi.ixtevan.raylibrary.dynamic.ui_components.LocationListener
import mobi.ixtevan.raylibrary.dynamic.ui_components.MapsMode
import mobi.ixtevan.raylibrary.dynamic.ui_components.SelectLocationGoogleMapFragment
import mobi.ixtevan.raylibrary.dynamic.ui_components.getAddress
import mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.setEndIconOrDefaultClear
import mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.kotlin.addFragment
import mobi.ixtevan.raylibrary.utils.kotlin.appendOptionalKeyword

@AndroidEntryPoint
class EditCompanyAddressDialogFragment :Hilt_EditCompanyAddressDialogFragment(), SearchableListPickerFragment.CallBack {

    /**
     * Scoped to the activity, so this fragment shares one instance with other fragments of the
     * same activity, and field values outlive this fragment.
     */
    private val viewModel: CompaniesViewModel by activityViewModels()
    /**
     * Assigned in onCreateView, so any access before that throws.
     */
    private lateinit var _binding: FragmentEditCompanyAddressBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditCompanyAddressBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        _binding.lifecycleOwner = viewLifecycleOwner
        _binding.viewModel = viewModel
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupUI()
    }

    private fun setupObservers() {

        // Shows an arrow as the end icon while no country is chosen and switches to the clear icon
        // once one is set.
        viewModel.country.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                _binding.countryInput.setEndIconOrDefaultClear(R.drawable.ic_notif_arrow_right)
            } else {
                _binding.countryInput.setEndIconOrDefaultClear()
            }
        }

        viewModel.mapLocation.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty())  {
                // Emptying the location text also drops the stored coordinates, so a cleared field
                // is not saved with stale values and the map opens with no preset point.
                viewModel.mapLat = ""
                viewModel.mapLong = ""
                _binding.mapInput.setEndIconOrDefaultClear(R.drawable.ic_notif_arrow_right)
            } else {
                _binding.mapInput.setEndIconOrDefaultClear()
            }
        }

        _binding.toolbar.setNavigationOnClickListener {
            // Confirming pops this fragment without saving, and cancelling does nothing.
            DialogUtils.showConfirmationWithNegativeBtnDialog(
                requireContext(), "",
                getString(R.string.discard_draft) + "?",
                getString(R.string.discard), {
                    parentFragmentManager.popBackStack()

                }, getString(R.string.cancel), {})
        }
        viewModel.showSnackBarInt.observe(viewLifecycleOwner) {
            Snackbar.make(requireView(), getString(it), Snackbar.LENGTH_LONG).show()
        }
        _binding.toolbar.menu.findItem(R.id.save_menu_item).setOnMenuItemClickListener {
            // Returns true in both branches, so the click is always consumed.
            if (viewModel.checkRequiredFieldsIsEmpty()) {
                // Goes through the showSnackBarInt observer above instead of saving.
                viewModel.showSnackBarInt.value = R.string.please_fill_all_the_required_fields
            } else {
                // Submits before popping, while the view model still holds the edited fields.
                viewModel.editCompanyAddressDetails()
                parentFragmentManager.popBackStack()
            }
            true
        }

        _binding.countryEdit.setOnClickListener {
            addFragment(
                R.id.container,
                SearchableListPickerFragment.newInstance(viewModel.countryListNationality, this)
            )
        }

        _binding.mapEdit.setOnClickListener {
            val bundle:Bundle = Bundle()
            // A start point is passed only when both stored strings parse. For example, an empty
            // mapLat gives null, so the bundle stays empty.
            var lat:Double? = viewModel.mapLat.toDoubleOrNull()
            var lng:Double? = viewModel.mapLong.toDoubleOrNull()
            if(lat!= null && lng!=null) {
                bundle.putDouble("location_lat",lat)
                bundle.putDouble("location_lon",lng)
            }
            addFragment(
                R.id.container,
                SelectLocationGoogleMapFragment(
                    mode=MapsMode.INTERACTIVE,
                    listener = LocationListener { lng, it ->
                        // the address might not be found because not enough info or unknown location
                        // in that case we need to show lat lng instead
                        if (lng != null) {
                            viewModel.mapLong = lng.longitude.toString()
                            viewModel.mapLat = lng.latitude.toString()
                            // The listener's first argument holds the picked point. An empty
                            // address falls back to the coordinates, for example "24.7, 46.6".
                            viewModel.mapLocation.value = it.takeIf { it.length > 0 } ?: "${viewModel.mapLat}, ${viewModel.mapLong}"
                        } else {
                            viewModel.showSnackBar.value = "Failed to set location"
                        }
                    },
                    false
                ),
                bundle
            )
        }

    }

    private fun setupUI() {
        // Runs first so that setMapLocationName reads the freshly loaded coordinates.
        viewModel.setCompanyAddressFields()
        setOptionalFields()
        setMapLocationName()
    }

    private fun setOptionalFields(){
        // Adds the optional marker to each listed hint. The country field is not among them.
        _binding.addressNameInput.hint = _binding.addressNameEdit.hint.toString().appendOptionalKeyword(requireContext())
        _binding.mapInput.hint = _binding.mapInput.hint.toString().appendOptionalKeyword(requireContext())
        _binding.countryStateInput.hint = _binding.countryStateInput.hint.toString().appendOptionalKeyword(requireContext())
        _binding.streetInput.hint = _binding.streetInput.hint.toString().appendOptionalKeyword(requireContext())
        _binding.floorInput.hint = _binding.floorInput.hint.toString().appendOptionalKeyword(requireContext())
        _binding.unitInput.hint = _binding.unitInput.hint.toString().appendOptionalKeyword(requireContext())
        _binding.zipInput.hint = _binding.zipInput.hint.toString().appendOptionalKeyword(requireContext())
    }

    /**
     * Shows the first address line for the stored coordinates. It falls back to "lat, long" text
     * when getAddress passes null. If either coordinate does not parse, it empties the location,
     * and the mapLocation observer then clears mapLat and mapLong too.
     */
    private fun setMapLocationName(){
        val geocoder =
            Geocoder(requireContext(), Locale.getDefault())
        val lat = viewModel.mapLat.toDoubleOrNull()
        val lng = viewModel.mapLong.toDoubleOrNull()
        if (lat != null && lng != null) {
            geocoder.getAddress(lat, lng) {
                viewModel.mapLocation.value =
                    it?.getAddressLine(0) ?: "${viewModel.mapLat}, ${viewModel.mapLong}"
            }
        } else {
            viewModel.mapLocation.value=""
        }
    }

    override fun onPickerItemSelected(selectedItem: SearchablePickerItem?) {
        // assuming position 0 - id
        // assuming position 1 - name
        selectedItem?.let {
            // Splits the title on two spaces and keeps the second piece, so "7  Jordan" gives
            // "Jordan". A title without that separator throws an index error. A null selection is
            // ignored.
            viewModel.country.value = it.title.split("  ")[1]
        }
    }
}
