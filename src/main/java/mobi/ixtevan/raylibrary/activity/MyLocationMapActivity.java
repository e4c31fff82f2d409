/*
 * Lets the user pick a location by panning a map, typing an address or choosing an autocomplete
 * suggestion, then passes the chosen coordinates and address parts on. preGUI reads the launch
 * extras. GUI sets up the map, a Google API client with the Places and location APIs, and the
 * search box listeners. Each time the camera stops, the map centre is reverse geocoded into the
 * shared address fields, and a non-typing prediction request fills the search box. Typing runs
 * prediction requests cached in mainStorage by query, Enter geocodes the typed text into
 * mainAddressess, and Done reads whatever the fields last held.
 */
package mobi.ixtevan.raylibrary.activity;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.AutocompletePrediction;
import com.google.android.gms.location.places.AutocompletePredictionBuffer;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.PlaceBuffer;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;

public class MyLocationMapActivity extends RayBaseActivity
        implements OnMapReadyCallback,
        GoogleMap.OnMapLoadedCallback,
        ResultCallback<AutocompletePredictionBuffer>,
        TextWatcher,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code used when asking for fine location, and matched again in
     * onRequestPermissionsResult.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    /**
     * When true, Done returns coordinates to the caller through setResult instead of opening
     * AddressInfoActivity; it is set only from the to_previous_activity extra.
     */
    private boolean goToPreviousActivity;
    /**
     * Holds either the first address line of the last reverse geocode or the full text of the
     * first prediction, whichever wrote last; Done sends it back as directions.
     */
    private String address;

    /**
     * Copied from a launch extra in preGUI and forwarded unchanged to AddressInfoActivity, as are
     * isEdit, type and name.
     */
    private int addressID;
    /**
     * Filled from the first reverse-geocode result each time the camera goes idle, as are street,
     * city, countryName, longitude and latitude; until then the strings are null and the
     * coordinates 0.
     */
    private String region;
    private String street;
    private String city;
    private String countryName;
    /**
     * Also the centre of the wide prediction bounds built in afterTextChanged, so before the first
     * camera idle that centre is 0,0.
     */
    private double longitude;
    private double latitude;
    private boolean isEdit;
    private String type;
    private String name;

    AutocompleteFilter typeFilter;
    Geocoder geocoder;
    /**
     * When not null, fetchLocation centres on this point instead of on the device's last location.
     */
    LatLng point;
    /**
     * Request code given to startResolutionForResult when the location settings dialog is shown.
     */
    final int REQUEST_CHECK_SETTINGS = 0b11110100;


    /**
     * Created and connected in GUI; fetchLocation builds a location-only client only when this is
     * still null.
     */
    GoogleApiClient mGoogleApiClient;

    AutoCompleteTextView autoComplete;

    Location mLastLocation;

    /**
     * Query whose suggestions are currently in the adapter; setAdapter skips a rebuild for the
     * same query, ignoring case.
     */
    String lastAutoComplete = "";
    /**
     * Last query that setLocation acted on, so pressing Enter again on the same text doesn't move
     * the camera a second time.
     */
    String lastAddress = "";
    /**
     * Query whose cached place ids the item click reads, under this key plus "ids"; set by
     * setAdapter and by every finished prediction request.
     */
    String lastQuery = "";
    boolean locationEnabled = false;
    /**
     * Prediction cache: each query maps to its display texts, and the query plus "ids" maps to the
     * place ids in the same order, so position i in one list matches position i in the other.
     */
    private HashMap<String, ArrayList<String>> mainStorage = new HashMap<>();
    /**
     * Geocoder cache keyed by lowercased query; a failed lookup is stored as null, and setLocation
     * then leaves the camera alone.
     */
    private HashMap<String, Address> mainAddressess = new HashMap<>();
    private GoogleMap map;
    /**
     * Search area for prediction requests, replaced before each one: 200 km north-south by 100 km
     * east-west while typing, or 2 km square after a camera idle.
     */
    private LatLngBounds bounds;
    /**
     * Set once the map finishes loading; fetchLocation needs it before it centres on the device.
     */
    private boolean mapLoaded = false;

    /**
     * Starting offset, in degrees, for each search in boundsWithCenterAndLatLngDistance.
     */
    private static final double ASSUMED_INIT_LATLNG_DIFF = 1.0;

    /**
     * Stop tolerance for those searches, as a fraction of the target half-distance: 1 percent, so
     * 1000 m for a 100000 m half-width.
     */
    private static final float ACCURACY = 0.01f;

    /**
     * Each extra only overwrites its field when present, so a missing one leaves the Java default
     * (false, 0 or null).
     */
    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        if (getIntent().hasExtra("is_edit")) {
            isEdit = getIntent().getBooleanExtra("is_edit", false);
        }
        if (getIntent().hasExtra("id")) {
            addressID = getIntent().getIntExtra("id", 0);
        }
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        if (getIntent().hasExtra("name")) {
            name = getIntent().getStringExtra("name");
        }
        if (getIntent().hasExtra("to_previous_activity")) {
            goToPreviousActivity = getIntent().getBooleanExtra("to_previous_activity", false);
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        geocoder = new Geocoder(mContext);
        // getMapAsync calls onMapReady later, and map stays null until then, so camera calls
        // depend on that callback having run.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        autoComplete = findViewById(R.id.autocomplete_location);
        FFButton btnDone = findViewById(R.id.btn_done);
        ImageView closeSearch = findViewById(R.id.closeSearch);

        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addApi(Places.GEO_DATA_API)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        // Connecting here lets onConnected centre on the last location and lets afterTextChanged
        // request predictions, which it skips while the client is disconnected.
        mGoogleApiClient.connect();

        typeFilter = new AutocompleteFilter.Builder().setTypeFilter(AutocompleteFilter.TYPE_FILTER_ADDRESS).build();

        autoComplete.addTextChangedListener(this);
        // Enter ends the search: a cached geocode result moves the camera at once, and any other
        // text is geocoded in the background. Both paths use the lowercased text because
        // mainAddressess keys are lowercased, and returning true consumes the key.
        autoComplete.setOnKeyListener((view, keyCode, keyEvent) -> {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                S.hideKeyboard(MyLocationMapActivity.this);
                autoComplete.dismissDropDown();
                // Both branches end in setLocation, which hides this loader again.
                showLoader();
                String query = autoComplete.getText().toString();
                if (mainAddressess.containsKey(query.toLowerCase())) {
                    setLocation(query.toLowerCase());
                } else {
                    setMapOn(query.toLowerCase());
                }
                return true;
            }
            return false;
        });

        // A suggestion whose text is already geocoded reuses that result; otherwise position i
        // picks the matching place id from the list cached for lastQuery, and the place is looked
        // up by id.
        autoComplete.setOnItemClickListener((adapterView, view, i, l) -> {
            String query = autoComplete.getText().toString();
            S.hideKeyboard(MyLocationMapActivity.this);
            if (mainAddressess.containsKey(query.toLowerCase())) {
                setLocation(query.toLowerCase());
            } else {
                ArrayList<String> ids = mainStorage.get(lastQuery + "ids");
                if (ids != null && !ids.isEmpty()) {
                    String id = ids.get(i);
                    setMapOnByPlaceId(id);
                }
            }

        });

        // Done hands on whatever the camera-idle reverse geocode and the predictions last stored;
        // if the camera never went idle, the coordinates are 0 and the strings null.
        btnDone.setOnClickListener(v -> {
            if (goToPreviousActivity) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                intent.putExtra("longitude", this.longitude);
                intent.putExtra("latitude", this.latitude);
                intent.putExtra("directions", this.address);
                finish();
            } else {
                Intent intent = new Intent(MyLocationMapActivity.this, AddressInfoActivity.class);
                intent.putExtra("country", countryName);
                intent.putExtra("region", region);
                intent.putExtra("city", city);
                intent.putExtra("street", street);
                intent.putExtra("longitude", longitude);
                intent.putExtra("latitude", latitude);
                intent.putExtra("is_edit", isEdit);
                intent.putExtra("id", addressID);
                intent.putExtra("type", type);
                intent.putExtra("name", name);
                // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's pending result on to
                // AddressInfoActivity, so that activity's result reaches whoever opened this one,
                // which finishes right after.
                intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();
            }
        });

        // Clearing the text also fires onTextChanged, which shows the hint and hides this button
        // again.
        closeSearch.setOnClickListener(view -> {
            autoComplete.setText("");
            autoComplete.setHint("");
        });
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.pin_your_location), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_location_map;
    }

    /**
     * Runs once the map has loaded; mapLoaded must be set before fetchLocation, or it won't centre
     * the camera.
     */
    @Override
    public void onMapLoaded() {
        mapLoaded = true;
        fetchLocation();
    }

    /**
     * Works in two stages. When no client exists, it builds one with only the location API,
     * connects it, and checks the high and balanced accuracy settings. Then it centres on the
     * device's last known location if a client is connected, the map is loaded and point is null,
     * or on point when that is set.
     */
    void fetchLocation() {
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(MyLocationMapActivity.this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();

            // Enable High H-Accuracy
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY))
                    .addLocationRequest(LocationRequest.create().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY));

            Task<LocationSettingsResponse> result =
                    LocationServices.getSettingsClient(this)
                            .checkLocationSettings(builder.build());

            mGoogleApiClient.connect();

            // Runs when the settings check finishes; if the check passes, getResult throws nothing
            // and nothing more happens.
            result.addOnCompleteListener(task -> {
                try {
                    task.getResult(ApiException.class);
                    // All location settings are satisfied. The client can initialize location
                    // requests here.

                } catch (ApiException exception) {
                    // Status codes other than the two handled here are ignored.
                    switch (exception.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Location settings are not satisfied. But could be fixed by showing the
                            // user a dialog.
                            try {
                                // Cast to a resolvable exception.
                                ResolvableApiException resolvable = (ResolvableApiException) exception;
                                // Show the dialog by calling startResolutionForResult().
                                resolvable.startResolutionForResult(
                                        MyLocationMapActivity.this,
                                        REQUEST_CHECK_SETTINGS);
                            } catch (IntentSender.SendIntentException e) {
                                // Ignore the error.
                            }
                            break;
                        // Reconnecting fires onConnected again, which reads the last location and
                        // hides the loader once a fix is available.
                        case LocationSettingsStatusCodes.SUCCESS:
                            showLoader();
                            mGoogleApiClient.reconnect();
                            break;
                    }
                }
            });

        }

        if (mGoogleApiClient != null && mGoogleApiClient.isConnected() && mapLoaded && point == null) {
            // Without either location permission, or without a cached fix, it returns and the
            // camera stays where it is.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (location == null) {
                return;
            }
            centerAt(new LatLng(location.getLatitude(), location.getLongitude()));
        } else if (point != null) {
            centerAt(point);
        }

    }

    /**
     * A failed connection only hides the loader; no location or predictions follow.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        hideLoader();
    }

    /**
     * Returns silently without location permission, which enableMyLocation asks for. A null last
     * location triggers a reconnect only while locationEnabled is true.
     */
    @Override
    public void onConnected(Bundle bundle) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (mLastLocation != null) {
            hideLoader();
            centerAt(new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude()));
        } else if (locationEnabled) {
            mGoogleApiClient.reconnect();
        }

    }

    @Override
    public void onConnectionSuspended(int i) {
        hideLoader();

    }


    /**
     * Animates at zoom level 19 rather than jumping; when the animation stops, the camera-idle
     * listener reverse geocodes the new centre.
     */
    private void centerAt(LatLng latLng) {
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, 19);
        map.animateCamera(update);

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        // An empty box shows the hint and hides the clear button, and any text does the reverse.
        if (autoComplete.getText().toString().equals("")) {
            findViewById(R.id.search_hint).setVisibility(View.VISIBLE);
            findViewById(R.id.closeSearch).setVisibility(View.GONE);
        } else {
            findViewById(R.id.search_hint).setVisibility(View.GONE);
            findViewById(R.id.closeSearch).setVisibility(View.VISIBLE);
        }
    }

    /**
     * A cached query reuses its suggestions; a new one is fetched with the typing flag "1", which
     * stops the result from rewriting the box. The 200000 m and 100000 m spans are halved inside
     * boundsWithCenterAndLatLngDistance into 100 km north and south and 50 km east and west of
     * latitude and longitude.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        String query = editable.toString();
        if (mainStorage.containsKey(query)) {
            setAdapter(query);
        } else {
            if (mGoogleApiClient.isConnected()) {
                bounds = boundsWithCenterAndLatLngDistance(new LatLng(latitude, longitude),
                        200000,
                        100000);
                new GetPredictions().execute(query, "1");
            }
        }
    }

    /**
     * Geocodes by name in the background; GetBestAddress.onPostExecute caches the result and
     * applies it.
     */
    public void setMapOn(String address) {
        new GetBestAddress().execute(address);
    }

    /**
     * Looks the place up in the background; GetLocationByPlaceId then animates the camera to it.
     */
    public void setMapOnByPlaceId(String id) {
        new GetLocationByPlaceId().execute(id);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored before anything else, because the listeners and enableMyLocation below all use
        // the map field.
        map = googleMap;
        googleMap.getUiSettings().setAllGesturesEnabled(true);
        map.setOnMapLoadedCallback(this);
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        // Each time the camera stops, the centre is reverse geocoded on the main thread, and its
        // first result replaces all the address fields. The bounds then shrink to 2 km around that
        // result, and a non-typing prediction request writes the first suggestion into the search
        // box.
        map.setOnCameraIdleListener(() -> {
            // Re-enables scroll gestures
            map.getUiSettings().setScrollGesturesEnabled(true);
            LatLng midLatLng = map.getCameraPosition().target;
            try {
                List<Address> addresses = geocoder.getFromLocation(
                        midLatLng.latitude,
                        midLatLng.longitude,
                        1);
                if (addresses != null && !addresses.isEmpty()) {
                    countryName = addresses.get(0).getCountryName();
                    address = addresses.get(0).getAddressLine(0);
                    city = addresses.get(0).getLocality();
                    region = addresses.get(0).getSubAdminArea();
                    street = addresses.get(0).getFeatureName();
                    longitude = addresses.get(0).getLongitude();
                    latitude = addresses.get(0).getLatitude();
                    bounds = boundsWithCenterAndLatLngDistance(new LatLng(latitude, longitude), 2000, 2000);
                    // Since setText fires afterTextChanged, writing the suggestion into the box
                    // starts a typing-flagged request for that new text unless it is already
                    // cached.
                    new GetPredictions().execute(this.address, "0");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        enableMyLocation();
    }

    /**
     * Without fine location permission, it only asks for it, and onRequestPermissionsResult calls
     * back in once granted. With permission and a map, it turns on the my-location layer and
     * animates to the last cached fix at zoom 19.
     */
    private void enableMyLocation() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_PERMISSION_REQUEST_CODE);
        } else if (map != null) {
            map.setMyLocationEnabled(true);
            LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                    .addOnSuccessListener(this, location -> {
                        // No cached location is available yet
                        if (location == null) {
                            return;
                        }
                        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 19);
                        map.animateCamera(update);
                    });
        }
    }

    /**
     * Rebuilds the dropdown only for a query that differs from the last one shown and still
     * matches the box ignoring case, so a late result for older text can't replace the
     * suggestions. For example, results for "mai" that arrive after the box reads "main" are
     * cached but not shown.
     */
    private void setAdapter(String query) {
        if (!lastAutoComplete.equalsIgnoreCase(query) && autoComplete.getText().toString().equalsIgnoreCase(query)) {
            lastAutoComplete = query;
            lastQuery = query;
            ArrayAdapter adapter = new ArrayAdapter<String>(mContext, R.layout.layout_edit_search_autocompletetion, mainStorage.get(query));
            autoComplete.setAdapter(adapter);
        }
    }

    /**
     * Moves the camera to the cached geocode at zoom 14, but only when query is new and still
     * matches the box ignoring case; a null cached result leaves the camera alone. The loader is
     * hidden in every case, since both Enter paths end here.
     */
    private void setLocation(String query) {
        if (!lastAddress.equalsIgnoreCase(query) && autoComplete.getText().toString().equalsIgnoreCase(query)) {
            lastAddress = query;
            Address address = mainAddressess.get(query);
            if (address != null && query.equalsIgnoreCase(autoComplete.getText().toString())) {
                // moveCamera jumps to the point first and the zoom then animates; the camera-idle
                // listener afterwards reverse geocodes the new centre.
                CameraUpdate update = CameraUpdateFactory.newLatLng(new LatLng(address.getLatitude(), address.getLongitude()));
                CameraUpdate zoom = CameraUpdateFactory.zoomTo(14);
                map.moveCamera(update);
                map.animateCamera(zoom);
            }
        }
        hideLoader();
    }

    /**
     * Rechecks the permission itself rather than reading grantResults, then either retries
     * enableMyLocation or shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != LOCATION_PERMISSION_REQUEST_CODE) {
            return;
        }
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            enableMyLocation();
        } else {
            Toast.makeText(mContext, R.string.you_should_allow_location_access, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds bounds around center spanning latDistanceInMeters north-south and lngDistanceInMeters
     * east-west. Three searches, for east-west, north and south, each look for a degree offset
     * whose Location.distanceBetween length is within ACCURACY of the half-distance. Each doubles
     * the offset while it falls short, then narrows between the last short guess and the current
     * one.
     */
    @NonNull
    public static LatLngBounds boundsWithCenterAndLatLngDistance(LatLng center, float latDistanceInMeters, float lngDistanceInMeters) {
        latDistanceInMeters /= 2;
        lngDistanceInMeters /= 2;
        LatLngBounds.Builder builder = LatLngBounds.builder();
        float[] distance = new float[1];
        {
            boolean foundMax = false;
            double foundMinLngDiff = 0;
            double assumedLngDiff = ASSUMED_INIT_LATLNG_DIFF;
            // At the equator, where a degree of longitude is about 111 km, take a 100000 m target:
            // 1.0 is too long, so it drops to 0.5, then rises through 0.75 and 0.875 to 0.9375
            // (about 104 km), then falls to 0.90625. That measures about 100.9 km, within
            // tolerance, but the step after that measurement has already moved the offset to
            // 0.921875, the value used below.
            do {
                Location.distanceBetween(center.latitude, center.longitude, center.latitude, center.longitude + assumedLngDiff, distance);
                float distanceDiff = distance[0] - lngDistanceInMeters;
                if (distanceDiff < 0) {
                    if (!foundMax) {
                        foundMinLngDiff = assumedLngDiff;
                        assumedLngDiff *= 2;
                    } else {
                        // A short guess after a long one becomes the new lower mark, and the
                        // offset moves up by half the gap to the previous lower mark.
                        double tmp = assumedLngDiff;
                        assumedLngDiff += (assumedLngDiff - foundMinLngDiff) / 2;
                        foundMinLngDiff = tmp;
                    }
                } else {
                    // A long guess steps back by half the gap to the last short guess, and
                    // doubling stops from then on.
                    assumedLngDiff -= (assumedLngDiff - foundMinLngDiff) / 2;
                    foundMax = true;
                }
            } while (Math.abs(distance[0] - lngDistanceInMeters) > lngDistanceInMeters * ACCURACY);
            // East and west share one offset, mirrored about the centre longitude.
            LatLng east = new LatLng(center.latitude, center.longitude + assumedLngDiff);
            builder.include(east);
            LatLng west = new LatLng(center.latitude, center.longitude - assumedLngDiff);
            builder.include(west);
        }
        {
            boolean foundMax = false;
            double foundMinLatDiff = 0;
            double assumedLatDiff = ASSUMED_INIT_LATLNG_DIFF;
            do {
                // Same search as above, but the point moves north along the meridian instead of
                // east.
                Location.distanceBetween(center.latitude, center.longitude, center.latitude + assumedLatDiff, center.longitude, distance);
                float distanceDiff = distance[0] - latDistanceInMeters;
                if (distanceDiff < 0) {
                    if (!foundMax) {
                        foundMinLatDiff = assumedLatDiff;
                        assumedLatDiff *= 2;
                    } else {
                        double tmp = assumedLatDiff;
                        assumedLatDiff += (assumedLatDiff - foundMinLatDiff) / 2;
                        foundMinLatDiff = tmp;
                    }
                } else {
                    assumedLatDiff -= (assumedLatDiff - foundMinLatDiff) / 2;
                    foundMax = true;
                }
            } while (Math.abs(distance[0] - latDistanceInMeters) > latDistanceInMeters * ACCURACY);
            LatLng north = new LatLng(center.latitude + assumedLatDiff, center.longitude);
            builder.include(north);
        }
        {
            // The southern offset is searched separately, since it differs from the northern one
            boolean foundMax = false;
            double foundMinLatDiff = 0;
            double assumedLatDiff = ASSUMED_INIT_LATLNG_DIFF;
            do {
                Location.distanceBetween(center.latitude, center.longitude, center.latitude - assumedLatDiff, center.longitude, distance);
                float distanceDiff = distance[0] - latDistanceInMeters;
                if (distanceDiff < 0) {
                    if (!foundMax) {
                        foundMinLatDiff = assumedLatDiff;
                        assumedLatDiff *= 2;
                    } else {
                        double tmp = assumedLatDiff;
                        assumedLatDiff += (assumedLatDiff - foundMinLatDiff) / 2;
                        foundMinLatDiff = tmp;
                    }
                } else {
                    assumedLatDiff -= (assumedLatDiff - foundMinLatDiff) / 2;
                    foundMax = true;
                }
            } while (Math.abs(distance[0] - latDistanceInMeters) > latDistanceInMeters * ACCURACY);
            LatLng south = new LatLng(center.latitude - assumedLatDiff, center.longitude);
            builder.include(south);
        }
        // The builder returns the smallest box that holds the east, west, north and south points.
        return builder.build();
    }

    @Override
    public void onResult(@NonNull AutocompletePredictionBuffer autocompletePredictions) {
    }

    @Override
    public String getGAName() {
        return "Food Delivery Add Address";
    }

    /**
     * Fetches Places autocomplete predictions for a query inside the current bounds. It takes two
     * strings: the query, and "1" while the user types or "0" after a camera idle. await blocks on
     * the background thread, and onPostExecute caches and shows the results on the main thread.
     */
    class GetPredictions extends AsyncTask<String, Boolean, AutocompletePredictionBuffer> {
        String query;
        private boolean isTyping;

        @Override
        protected AutocompletePredictionBuffer doInBackground(String... queries) {
            query = queries[0];
            isTyping = queries[1].equals("1");
            return Places.GeoDataApi.getAutocompletePredictions(mGoogleApiClient, query, bounds, null).await();
        }

        @Override
        protected void onPostExecute(AutocompletePredictionBuffer autocompletePredictions) {
            // The first prediction is handled apart because it also replaces the address field
            // and, for non-typing requests, the search box text.
            Iterator<AutocompletePrediction> iterator = autocompletePredictions.iterator();
            ArrayList<String> addressess = new ArrayList<>();
            ArrayList<String> ids = new ArrayList<>();
            if (iterator.hasNext()) {
                AutocompletePrediction prediction = iterator.next();
                address = prediction.getFullText(null).toString();
                addressess.add(address);
                ids.add(prediction.getPlaceId());
                if (!isTyping) {
                    autoComplete.setText(address);
                }
            }
            while (iterator.hasNext()) {
                AutocompletePrediction prediction = iterator.next();
                addressess.add(prediction.getFullText(null).toString());
                ids.add(prediction.getPlaceId());
            }
            // Both lists are cached even when empty, so afterTextChanged won't request this query
            // again while the screen is open.
            mainStorage.put(query, addressess);
            mainStorage.put(query + "ids", ids);
            lastQuery = query;
            setAdapter(query);
            super.onPostExecute(autocompletePredictions);
        }

    }

    /**
     * Geocodes a typed address by name to at most one result; an empty result or any exception
     * becomes null.
     */
    class GetBestAddress extends AsyncTask<String, String, Address> {
        String query;

        @Override
        protected Address doInBackground(String... addresses) {
            query = addresses[0];
            try {
                List<Address> results = geocoder.getFromLocationName(query, 1);
                if (results.size() > 0) {
                    return results.get(0);
                } else {
                    return null;
                }
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Address address) {
            // A null result is cached too, so pressing Enter again on the same text goes straight
            // to setLocation and skips the geocoder.
            mainAddressess.put(query.toLowerCase(), address);
            // setLocation already hides the loader, and the call after it does so again.
            setLocation(query);
            hideLoader();
            super.onPostExecute(address);
        }

    }

    /**
     * Resolves a place id chosen from the dropdown to its coordinates and animates the camera
     * there at zoom 19; the camera-idle listener then reverse geocodes the new centre into the
     * address fields.
     */
    class GetLocationByPlaceId extends AsyncTask<String, String, PlaceBuffer> {
        String query;

        @Override
        protected PlaceBuffer doInBackground(String... ids) {
            query = ids[0];
            return Places.GeoDataApi.getPlaceById(mGoogleApiClient, ids).await();
        }

        @Override
        protected void onPostExecute(PlaceBuffer places) {
            // Each place in the buffer animates the camera in turn, so the last one wins;
            // setMapOnByPlaceId passes a single id.
            for (Place place : places) {
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(place.getLatLng(), 19);
                map.animateCamera(update);
                hideLoader();
            }
            super.onPostExecute(places);
        }
    }

}
