package mobi.ixtevan.raylibrary.features.my_profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.authentication.model.DomainLocation
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.AdapterListener
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.BaseAdapterDiffCallback
import mobi.ixtevan.raylibrary.databinding.BottomSheetLabelWithRecyclerBinding

/**
 * The profile tab's location switcher: lists the current role's locations with the active one
 * checked; picking another goes to the listener.
 */
class MyLocationsBottomSheet(
    private val currentLocation: DomainLocation,
    private val locations: List<DomainLocation>,
    private val listener: AdapterListener<DomainLocation>,
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetLabelWithRecyclerBinding.inflate(inflater, container, false)
        binding.labelText.setText(R.string.select_location)
        // currentLocation lets the adapter mark the active row as checked.
        val adapter = LocationsAdapter(requireContext(), currentLocation, listener, object : BaseAdapterDiffCallback<DomainLocation>() {
            // Rows are matched by id, and equals decides whether a matched row is redrawn.
            override fun areItemsTheSame(oldItem: DomainLocation, newItem: DomainLocation) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: DomainLocation, newItem: DomainLocation) = oldItem == newItem
        })
        // The list is fixed for the sheet's life; it is submitted once when the view is created.
        adapter.submitList(locations)
        binding.sheetRecycler.adapter = adapter
        return binding.root
    }
}
