/*
 * Shows a list of locations in a bottom sheet and forwards each row click, with its index, to the
 * opener's Callback. The list, the starting index and the callback come from the three-argument
 * constructor and are read when the view is built. Because of this, the recycler can be set up
 * only after the binding has been inflated.
 */
package mobi.ixtevan.raylibrary.utils.location_bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import mobi.ixtevan.raylibrary.databinding.BottomSheetLocationBinding

/**
 * The values are given by the opener and unset when the system recreated the sheet (rotation,
 * process restore) through the no-argument constructor: the callback can't be kept in the
 * arguments, so onCreate then closes the sheet.
 */
class LocationBottomSheet() : BottomSheetDialogFragment() {
    /**
     * Index of the row that is checked when the sheet opens; 0 checks the first row.
     */
    private var selectedLocationIndex = 0
    lateinit var locations: List<LocationSheetItem>
        private set
    lateinit var callback: Callback
        private set

    constructor(
        selectedLocationIndex: Int,
        locations: List<LocationSheetItem>,
        callback: Callback
    ) : this() {
        this.selectedLocationIndex = selectedLocationIndex
        this.locations = locations
        this.callback = callback
    }

    /**
     * Assigned in onCreateView before setupRecycler runs, and setupRecycler reads it.
     */
    private lateinit var _binding: BottomSheetLocationBinding

    companion object {
        const val TAG = "LocationBottomSheet"
        /**
         * Pairs a chosen item with its position in the list.
         */
        data class SelectedLocation(val location: LocationSheetItem, val locationIndex: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::callback.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetLocationBinding.inflate(inflater, container, false)
        setupRecycler()
        return _binding.root
    }

    private fun setupRecycler() {
        // The adapter's click lambda calls the current callback and passes both the item and its
        // position.
        LocationSheetAdapter(selectedLocationIndex, locations) { location, i ->
            this.callback.onLocationChanged(location, i)
        }.apply {
            _binding.locationsRecycler.let {
                it.setHasFixedSize(false)
                it.adapter = this
                it.layoutManager = LinearLayoutManager(context)
            }
        }
    }

    interface Callback {
        fun onLocationChanged(location: LocationSheetItem, locationIndex: Int)
    }
}
