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
 * checked; picking another goes to the listener. The values are given by the opener and unset when
 * the system recreated the sheet (rotation, process restore) through the no-argument constructor:
 * the listener can't be kept in the arguments, so onCreate then closes the sheet.
 */
class MyLocationsBottomSheet() : BottomSheetDialogFragment() {
    private lateinit var currentLocation: DomainLocation
    private lateinit var locations: List<DomainLocation>
    private lateinit var listener: AdapterListener<DomainLocation>

    constructor(
        currentLocation: DomainLocation,
        locations: List<DomainLocation>,
        listener: AdapterListener<DomainLocation>,
    ) : this() {
        this.currentLocation = currentLocation
        this.locations = locations
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::listener.isInitialized) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetLabelWithRecyclerBinding.inflate(inflater, container, false)
        binding.labelText.setText(R.string.select_location)
        val adapter = LocationsAdapter(requireContext(), currentLocation, listener, object : BaseAdapterDiffCallback<DomainLocation>() {
            override fun areItemsTheSame(oldItem: DomainLocation, newItem: DomainLocation) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: DomainLocation, newItem: DomainLocation) = oldItem == newItem
        })
        adapter.submitList(locations)
        binding.sheetRecycler.adapter = adapter
        return binding.root
    }
}
