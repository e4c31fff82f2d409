/*
 * Shows a Google map in one of three MapsMode variants and, in INTERACTIVE mode, lets the user
 * pick a point by tapping or through Places autocomplete and returns it through a
 * LocationListener. Both setup paths register this fragment as the map's OnMapReadyCallback, and
 * onMapReady then branches on mode, so mode must be known before the view is created. Arguments
 * carry the preset point under the location_lat and location_lon keys and the title under
 * location_title. The pick lives in poiMarker and its address in poiAddressName, which the
 * Geocoder.getAddress extension fills asynchronously; the confirm button reads both.
 */
package mobi.ixtevan.raylibrary.dynamic.ui_components

import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.util.Locale
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import mobi.ixtevan.raylibrary.base_mvvm.Permission
import mobi.ixtevan.raylibrary.base_mvvm.PermissionManager
import mobi.ixtevan.raylibrary.databinding.SelectLocationGoogleMapFragmentBinding
import mobi.ixtevan.raylibrary.dynamic.base.DynamicFieldViewModel
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * The fragment reads these same strings as literals, so a key renamed here must also be renamed
 * there.
 */
const val ARG_LOCATION_LAT = "location_lat"
const val ARG_LOCATION_LON = "location_lon"
const val ARG_LOCATION_TITLE = "location_title"
/**
 * The suppression covers the blocking getFromLocation overload, which is deprecated from API 33
 * and is used only below it.
 */
@Suppress("DEPRECATION")
fun Geocoder.getAddress(latitude: Double, longitude: Double, address: (Address?) -> Unit) {

    // From API 33 on the lookup is asynchronous
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // maxResults is 1, so at most one Address comes back; firstOrNull turns an empty list into
        // null.
        getFromLocation(latitude, longitude, 1) { addresses -> address(addresses.firstOrNull()) }
        return
    }

    // Below API 33 the blocking lookup runs on a worker thread and the result is posted to the
    // main thread; a null or empty result, or an I/O error, reaches the callback as null.
    Thread {
        val result = try {
            getFromLocation(latitude, longitude, 1)?.firstOrNull()
        } catch (e: IOException) {
            null
        }
        Handler(Looper.getMainLooper()).post { address(result) }
    }.start()
}


/**
 * Map fragment with three modes: INTERACTIVE lets the user pick a point and reports it through
 * listener on confirm; VIEW_WITH_SCROLLING shows a movable map of the preset point; VIEW_FIXED
 * shows a static snapshot of it.
 *
 * Callers set the arguments after building it, so the mode and shouldFinishActivity are kept in
 * the saved state, and come back from it when the system recreated the screen (rotation, process
 * restore) through the no-argument constructor. The listener can't be kept, so onCreate then
 * closes an INTERACTIVE screen as confirm does.
 */
@AndroidEntryPoint
class SelectLocationGoogleMapFragment() : BaseFragment<DynamicFieldViewModel>(), OnMapReadyCallback {
    /**
     * Must be set before onViewCreated reads it, either by the secondary constructor or by
     * onCreate from saved state; as a lateinit it throws if it is read while unset.
     */
    private lateinit var mode: MapsMode
    /**
     * Not kept in the saved state; when it is null, confirm only closes the screen.
     */
    private var listener: LocationListener? = null
    /**
     * Decides on confirm whether the whole activity finishes or only this fragment is popped.
     */
    private var shouldFinishActivity = false

    constructor(
        mode: MapsMode, listener: LocationListener? = null,
        shouldFinishActivity: Boolean = false
    ) : this() {
        this.mode = mode
        this.listener = listener
        this.shouldFinishActivity = shouldFinishActivity
    }

    override val viewModel: DynamicFieldViewModel by viewModels()

    private lateinit var binding: SelectLocationGoogleMapFragmentBinding
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    /**
     * Assigned in onMapReady; every helper that touches the map is reached only from onMapReady or
     * from listeners set up there.
     */
    private lateinit var googleMap: GoogleMap
    /**
     * The last centre given to the camera, taken from the arguments or from the device location.
     */
    private var presetLocation: Pair<Double, Double>? = null
    /**
     * The address line for the latest pick; it stays empty until a geocode succeeds.
     */
    private var poiAddressName: String = ""

    /**
     * Created in onCreateView; while it is null, setCurrentOrPresetLocation skips the whole
     * location request.
     */
    private var permissionManager: PermissionManager? = null


    /**
     * The single marker on the map; each new pick replaces it.
     */
    private var poiMarker: Marker? = null


    /**
     * Uses the location_title argument when it is present and non-empty; a missing title or ""
     * falls back to R.string.select_location.
     */
    override fun toolbarConfig(): ToolbarConfig = arguments?.getString("location_title")?.let {
        if (it.isNotEmpty()) ToolbarConfig(it, RayToolbar.Type.MAIN, true)
        else ToolbarConfig(resources.getString(R.string.select_location), RayToolbar.Type.MAIN, true)
    } ?: ToolbarConfig(resources.getString(R.string.select_location), RayToolbar.Type.MAIN, true)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a recreated fragment has saved state; getInt returns 0 for a missing key, and
        // fromInt turns 0 into VIEW_FIXED.
        savedInstanceState?.let {
            mode = MapsMode.fromInt(it.getInt("map_mode"))
            shouldFinishActivity = it.getBoolean("map_should_finish_activity")
            if (mode == MapsMode.INTERACTIVE) {
                if (shouldFinishActivity) requireActivity().finish() else parentFragmentManager.popBackStack()
            }
        }
        // Places is initialized inside the renderer callback with the key from R.string.api_key;
        // the autocomplete widget set up in onMapReady needs Places to be initialized.
        MapsInitializer.initialize(
            requireContext(),
            MapsInitializer.Renderer.LATEST
        ) { renderer ->
            Places.initialize(requireContext(), getString(R.string.api_key))
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones onCreate reads back.
        outState.putInt("map_mode", mode.value)
        outState.putBoolean("map_should_finish_activity", shouldFinishActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SelectLocationGoogleMapFragmentBinding.inflate(layoutInflater, container, false)
        // Built each time the view is created and used later for the location permission request.
        permissionManager = PermissionManager.from(this)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both viewer modes share one setup and differ only in onMapReady.
        when (mode) {
            MapsMode.INTERACTIVE -> {
                setupInteractiveMap()
            }
            MapsMode.VIEW_WITH_SCROLLING -> {
                setupViewerMap()
            }
            MapsMode.VIEW_FIXED -> {
                setupViewerMap()
            }
        }
    }

    private fun setupInteractiveMap() {
        // The layout must hold a SupportMapFragment in map_container, or the cast fails.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map_container) as SupportMapFragment
        // onMapReady receives the map and finishes the setup, including the confirm button's
        // enabled state.
        mapFragment.getMapAsync(this)
        // Set up a click listener for the confirm button
        binding.confirmButton.setOnClickListener {

            // poiAddressName is filled asynchronously, so a confirm right after a pick can pass
            // the earlier or empty name.
            this.listener?.onClick(poiMarker?.position, poiAddressName)
            if (shouldFinishActivity) {
                requireActivity().finish()
            } else {
                parentFragmentManager.popBackStack()
            }
        }
    }

    private fun setupViewerMap() {
        // The loader stays up until onMapReady hides it, or in VIEW_FIXED until the snapshot
        // callback does.
        binding.loader.setVisible()
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map_container) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }


    override fun onMapReady(gMap: GoogleMap) {
        when (mode) {
            MapsMode.INTERACTIVE -> {
                // googleMap has to be assigned first, because the helpers called below read it.
                googleMap = gMap
                binding.mapContainer.setVisible()

                // Use the current location, or a preset location if one is provided
                setCurrentOrPresetLocation()

                // Add a marker at the clicked location and display address
                googleMap.setOnMapClickListener { latLong ->
                    addMarkerAndLocationName(latLong)
                }

                // Show the confirm button
                binding.confirmButton.apply {
                    setVisible()
                    // The button is shown but stays disabled until addMarkerAndLocationName places
                    // a marker.
                    isEnabled = false
                }
                // Hide the loading indicator
                binding.loader.setGone()

                // Set up the autocomplete fragment for live suggestions
                setupAutocompleteFragment()
            }

            MapsMode.VIEW_WITH_SCROLLING -> {
                googleMap = gMap
                // Only the preset point is shown; no device location is requested in this mode.
                setPresetLocation()
                binding.mapContainer.setVisible()
                binding.loader.setGone()
            }

            MapsMode.VIEW_FIXED -> {
                // The map view is kept visible so that it can render; the loaded callback then
                // swaps it for a still snapshot.
                binding.toolbar.setGone()
                googleMap = gMap
                setPresetLocation()
                binding.mapContainer.setVisible()
                binding.mapSnapshotCard.setVisible()
                // The map-loaded callback fires once rendering is done, so the snapshot captures
                // the finished map.
                googleMap.setOnMapLoadedCallback {
                    googleMap.snapshot { bmp ->
                        if (bmp != null) {
                            binding.snapshotImage.setImageBitmap(bmp)
                        } else {
                            binding.snapshotImage.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(), R.drawable.ic_broken_image
                                )
                            )
                        }
                        binding.mapContainer.setGone()
                        binding.loader.setGone()
                    }
                    // The card becomes clickable only after the map has loaded, and it opens the
                    // same point in a scrollable map.
                    binding.mapSnapshotCard.setOnClickListener {
                        FragmentContainerActivity.openFragment(
                            context,
                            SelectLocationGoogleMapFragment(MapsMode.VIEW_WITH_SCROLLING).apply {
                                // The current arguments, lat and lon included, are reused with the
                                // title replaced by R.string.location.
                                arguments = (this@SelectLocationGoogleMapFragment.arguments ?: Bundle()).apply {
                                    putString(
                                        "location_title",
                                        this@SelectLocationGoogleMapFragment.getString(R.string.location)
                                    )
                                }
                            })

                    }
                }
            }
        }
    }

    private fun addMarkerAndLocationName(latLong: LatLng) {
        // Removing the old marker first keeps at most one pick marker on the map.
        poiMarker?.remove()
        poiMarker = googleMap.addMarker(MarkerOptions().position(latLong))
        // Retrieve the address from the LatLng using a Geocoder
        Geocoder(requireContext(), Locale.getDefault()).getAddress(
            latLong.latitude,
            latLong.longitude
        ) { address ->
            if (address != null) {
                // Only a non-null address overwrites the name; a failed lookup leaves the earlier
                // value in place.
                poiAddressName = address.getAddressLine(0)
            }
        }
        // Enabled at once, before the geocode finishes.
        binding.confirmButton.isEnabled = true
    }

    private fun setPresetLocation() {
        // Runs only when location_lon is present; location_lat is then read without a check, and
        // getDouble gives 0.0 for a missing key.
        arguments?.let { args ->
            if (args.containsKey("location_lon")) {
                presetLocation =
                    args.getDouble("location_lat") to args.getDouble("location_lon")
                // This marker becomes poiMarker, so a later tap in INTERACTIVE mode removes it;
                // the camera then centres on the point at zoom 15.
                poiMarker = googleMap.addMarker(
                    MarkerOptions().position(
                        LatLng(
                            presetLocation!!.first, presetLocation!!.second
                        )
                    )
                )
                // Move the camera to the preset location if provided
                googleMap.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            presetLocation!!.first, presetLocation!!.second
                        ), 15f
                    )
                )
            }
        }
    }

    private fun setCurrentOrPresetLocation() {
        // Without a permissionManager the whole chain is skipped and the camera keeps its start
        // position.
        permissionManager?.addPermissions(Permission.Location)
            ?.rationale("To determine your location, you must grant location access permission")
            ?.requestBulkPermissions {
                // The client is obtained inside the block passed to requestBulkPermissions.
                fusedLocationProviderClient =
                    LocationServices.getFusedLocationProviderClient(requireContext())
                fusedLocationProviderClient.lastLocation.addOnCompleteListener {
                    // A successful task can still yield null when no last fix exists, so both
                    // conditions are checked.
                    if (it.isSuccessful && it.result != null) {
                        googleMap.isMyLocationEnabled = true
                        googleMap.uiSettings.isMyLocationButtonEnabled = true
                        // A preset argument wins over the device location: the camera goes to the
                        // preset, and the my-location layer stays on.
                        arguments?.let { args ->
                            if (args.containsKey("location_lon")) {
                                setPresetLocation()
                                return@addOnCompleteListener
                            }
                        }
                        // No marker is placed for the device location, so the user still has to
                        // tap or search before confirming.
                        presetLocation = it.result.latitude to it.result.longitude
                        googleMap.moveCamera(
                            CameraUpdateFactory.newLatLngZoom(
                                LatLng(
                                    it.result.latitude, it.result.longitude
                                ), 15f
                            )
                        )
                    } else {
                        // With no location, the preset is shown if there is one, and the
                        // my-location layer and its button are turned off.
                        setPresetLocation()
                        googleMap.isMyLocationEnabled = false
                        googleMap.uiSettings.isMyLocationButtonEnabled = false
                    }
                }
            }
    }

    private fun setupAutocompleteFragment() {
        binding.autocompleteContainer.setVisible()
        // Get the visible region of the map
        val visibleRegion = googleMap.projection.visibleRegion
        // The bias comes from the region visible right now; because lastLocation completes
        // asynchronously, this can be before the camera has moved to the device location.
        val bounds = visibleRegion.latLngBounds
        val northeast = bounds.northeast
        val southwest = bounds.southwest

        // Find the AutocompleteSupportFragment in its container
        val autocompleteFragment =
            childFragmentManager.findFragmentById(R.id.autocomplete_container) as AutocompleteSupportFragment
        autocompleteFragment.setLocationBias(RectangularBounds.newInstance(southwest, northeast))
        // LAT_LNG must be requested, since onPlaceSelected reads place.latLng.
        autocompleteFragment.setPlaceFields(
            listOf(
                Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG
            )
        )
        // Set up a place selection listener for the autocomplete fragment
        autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                val latLng = place.latLng
                // Move the map camera to the selected location
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
                // A selected place is handled like a map tap: the marker is replaced, the address
                // is looked up and confirm is enabled.
                addMarkerAndLocationName(place.latLng)

                // Get the visible region of the map
                val visibleRegion = googleMap.projection.visibleRegion
                // moveCamera takes effect at once, so this region surrounds the selected place and
                // the bias follows the new view.
                val bounds = visibleRegion.latLngBounds
                val northeast = bounds.northeast
                val southwest = bounds.southwest
                //Updating bias
                autocompleteFragment.setLocationBias(
                    RectangularBounds.newInstance(
                        southwest, northeast
                    )
                )
            }

            override fun onError(status: Status) {
                // Errors only post the status message to the view model's showSnackBar.
                viewModel.showSnackBar.postValue(status.statusMessage)
            }
        })
    }

}
