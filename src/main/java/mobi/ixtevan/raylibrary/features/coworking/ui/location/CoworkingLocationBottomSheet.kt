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
 * Constructor arguments are not saved in the fragment's arguments, so a system-recreated instance
 * cannot rebuild them through a no-argument constructor.
 */
class CoworkingLocationBottomSheet(
    private val selectedLocationIndex: Int,
    val locations: List<CoworkingLocation>,
    val callback: Callback,
) : BottomSheetDialogFragment() {
    private lateinit var _binding: BottomSheetModalCoworkingLocationBinding

    companion object {
        const val TAG = "CoworkingLocationBottomSheet"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetModalCoworkingLocationBinding.inflate(inflater, container, false)
        // Runs before the view is returned, so the list is attached the first time the sheet is
        // shown.
        setupRecycler()
        return _binding.root
    }

    private fun setupRecycler() {
        // The adapter starts from selectedLocationIndex and tracks later taps itself; each tap is
        // forwarded to callback with its row index.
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
