/*
 * Bottom sheet that lists coworking locations through CoworkingLocationAdapter. It starts from a
 * given selected index and forwards each tap to the opener's Callback. The opener must use the
 * three-argument constructor, because onCreate closes a sheet built without it. onCreateView then
 * builds the binding and the recycler from the stored values.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mobi.ixtevan.raylibrary.databinding.BottomSheetModalCoworkingLocationBinding
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingLocation
import android.view.View

/**
 * The values are given by the opener and unset when the system recreated the sheet (rotation,
 * process restore) through the no-argument constructor: the callback can't be kept in the
 * arguments, so onCreate then closes the sheet.
 */
class CoworkingLocationBottomSheet() : BottomSheetDialogFragment() {
    /**
     * This stays 0 unless the three-argument constructor sets it.
     */
    private var selectedLocationIndex = 0
    lateinit var locations: List<CoworkingLocation>
        private set
    lateinit var callback: Callback
        private set

    constructor(
        selectedLocationIndex: Int,
        locations: List<CoworkingLocation>,
        callback: Callback,
    ) : this() {
        this.selectedLocationIndex = selectedLocationIndex
        this.locations = locations
        this.callback = callback
    }

    private lateinit var _binding: BottomSheetModalCoworkingLocationBinding

    companion object {
        const val TAG = "CoworkingLocationBottomSheet"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only callback is checked here. The same constructor sets it together with locations, so
        // one check covers both before onCreateView reads them.
        if (!::callback.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetModalCoworkingLocationBinding.inflate(inflater, container, false)
        setupRecycler()
        return _binding.root
    }

    private fun setupRecycler() {
        // A tap is only forwarded; this code does not dismiss the sheet, and the adapter keeps the
        // new selection checked.
        val adapter =
            CoworkingLocationAdapter(selectedLocationIndex, locations) { item, position ->
                callback.onLocationChanged(item, position)
            }
        _binding.locationsRecycler.setHasFixedSize(false)
        _binding.locationsRecycler.adapter = adapter
        _binding.locationsRecycler.layoutManager = LinearLayoutManager(context)
    }

    interface Callback {
        fun onLocationChanged(coworkingLocation: CoworkingLocation, locationIndex: Int)
    }
}
