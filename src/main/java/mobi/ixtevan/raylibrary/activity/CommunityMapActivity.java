/*
 * Shows one company's location on an embedded map, along with its name, location text and images
 * taken from the launching intent. preGUI reads the extras, GUI finds the views and asks the map
 * fragment for its map, and postGUI connects a location-services client, fills the views and wires
 * the clicks. When the map arrives, onMapReady runs a fixed chain: my-location permission, parsing
 * the coordinates, adding a marker under the key "company", swapping its icon, then moving the
 * camera. Each later step returns early when an earlier one produced nothing. The client is
 * disconnected in onDestroy.
 */
package mobi.ixtevan.raylibrary.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.Location;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

public class CommunityMapActivity extends RayBaseActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Request code sent along with the location permission request in
     * checkMapPermissionAndSetLocation.
     */
    private static final int REQUEST_CODE_MAP_ASK_PERMISSIONS = 101;
    /**
     * Static, so every instance of this activity shares it. Each onMapReady overwrites it, and the
     * marker, camera and click helpers read the map from here.
     */
    static GoogleMap map;
    GoogleApiClient mGoogleApiClient;
    private FFTextView companyNameTextView;
    private FFTextView locationTextView;
    private Location locationObject;
    private RoundedImageView companyIconImageView;
    private RoundedImageView companyLocationImageView;
    /**
     * Markers by name. Only the key "company" is ever stored, by addMarkers, and both addIcons and
     * animateCamera read it back.
     */
    private HashMap<String, Marker> markers;

    private String companyName;
    private String companyImage;
    private FFTextView openGoogleMapTextView;
    private LatLng companyLocationLatLng;

    /**
     * Reads the three extras that CommunityProfileActivity puts when its location line is tapped.
     * A missing "location_object" leaves locationObject null, which postGUI checks before filling
     * the location views.
     */
    public void preGUI(Bundle bundle) {
        super.preGUI(bundle);
        companyName = getIntent().getStringExtra("company_name");
        companyImage = getIntent().getStringExtra("company_icon");
        locationObject = (Location) getIntent().getSerializableExtra("location_object");
    }

    public void GUI(Bundle extras) {
        super.GUI(extras);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapview);
        // The map comes later through onMapReady. Without the fragment, none of the marker or
        // camera steps run.
        if (mapFragment != null) mapFragment.getMapAsync(this);
        markers = new HashMap<>();

        companyIconImageView = (RoundedImageView) findViewById(R.id.imageView_company_icon);
        companyNameTextView = (FFTextView) findViewById(R.id.textView_company_name);
        locationTextView = (FFTextView) findViewById(R.id.textView_company_location);
        openGoogleMapTextView = (FFTextView) findViewById(R.id.textView_open_in_google_map);
        companyLocationImageView = (RoundedImageView) findViewById(R.id.imageView_company_location);
    }

    public void postGUI(Bundle bundle) {
        super.postGUI(bundle);

        // The client is built only once and connected only when not already connected, so a repeat
        // call neither rebuilds nor reconnects it.
        if (mGoogleApiClient == null) buildGoogleApiClient();
        if (!mGoogleApiClient.isConnected()) mGoogleApiClient.connect();

        companyNameTextView.setText(companyName);
        // The location line and image are filled only when a location was passed; the click
        // listeners below read locationObject without this check.
        if (locationObject != null)
            locationTextView.setText(String.format("%s %s", locationObject.getLocationName(), locationObject.getDirections()));
        companyIconImageView.setImageUrl(companyImage);
        if (locationObject != null)
            companyLocationImageView.setImageUrl(locationObject.getLocationImage());
        setListener();
    }

    private void setListener() {
        openGoogleMapTextView.setOnClickListener(v -> {
            // Create a Uri from an intent string. Use the result to create an Intent.
            Uri gmmIntentUri = Uri.parse("https://www.google.com/maps/search/?api=1&query=" + locationObject.getLatitude() + "," + locationObject.getLongitude());
            // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Attempt to start an activity that can handle the Intent
            if (mapIntent.resolveActivity(getPackageManager()) != null) startActivity(mapIntent);
            else
                Toast.makeText(CommunityMapActivity.this, getString(R.string.could_not_open_google_maps), Toast.LENGTH_SHORT).show();
        });

        // Tapping the location image opens the zoom viewer with an empty title and the location
        // image URL.
        companyLocationImageView.setOnClickListener(v -> {
            ImageZoomInOutActivity.openImage(mContext, "", locationObject.getLocationImage());
        });
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.location), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle bundle) {
        return R.layout.activity_community_map;
    }

    /**
     * Connection and suspension need no handling here; the client is only connected in postGUI and
     * disconnected in onDestroy.
     */
    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    private void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Only the numeric error code is logged; no resolution or retry is attempted.
        Log.d("Map Activity Err: ", String.valueOf(connectionResult.getErrorCode()));
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before postGUI built the client.
        if (mGoogleApiClient != null) mGoogleApiClient.disconnect();
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The order matters: setLocations must fill companyLocationLatLng before addMarkers can
        // place the marker, and addIcons and animateCamera both need that marker.
        map = googleMap;
        checkMapPermissionAndSetLocation();
        map.getUiSettings().setAllGesturesEnabled(true);
        // Bottom padding of 270 pixels keeps the map's controls, and the centre used by camera
        // moves, clear of that strip of the map.
        map.setPadding(0, 0, 0, 270);
        setLocations();
        addMarkers();
        addIcons();
        animateCamera();
        setMarkerListener();
    }

    private void checkMapPermissionAndSetLocation() {
        // Runtime permission checks exist only from API 23. Below that, location permission is
        // granted at install, so my-location is turned on directly.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Either fine or coarse location is enough. Both are requested only when neither is
            // granted, and in that case my-location stays off for this call.
            if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                    && (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                requestPermissions(
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        REQUEST_CODE_MAP_ASK_PERMISSIONS
                );
            } else map.setMyLocationEnabled(true);
        } else map.setMyLocationEnabled(true);
    }

    private void setLocations() {
        try {
            // The coordinates arrive as strings. A value such as "abc" throws
            // NumberFormatException, which leaves companyLocationLatLng null and shows a toast
            // instead of a marker.
            companyLocationLatLng = new LatLng(Double.parseDouble(locationObject.getLatitude()),
                    Double.parseDouble(locationObject.getLongitude()));
        } catch (NumberFormatException e) {
            Toast.makeText(mContext, R.string.the_location_is_misconfigured, Toast.LENGTH_LONG).show();
        }
    }

    private void addMarkers() {
        // With no map or no parsed position, no "company" entry is stored, so addIcons and
        // animateCamera return without doing anything.
        if (map == null || companyLocationLatLng == null) return;
        markers.put("company", map.addMarker(new MarkerOptions().position(companyLocationLatLng)));
    }

    private void addIcons() {
        Marker companyMarker = markers.get("company");
        if (companyMarker == null) return;
        // Replaces the default pin with the app's own drawable.
        BitmapDescriptor locationMarker = BitmapDescriptorFactory.fromResource(R.drawable.pin_location);
        companyMarker.setIcon(locationMarker);
    }

    private void animateCamera() {
        Marker companyMarker = markers.get("company");
        if (companyMarker == null) return;
        // A zoom of 100 is beyond any map's range; the map clamps it to the greatest zoom it
        // supports, so the camera goes fully in on the marker.
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(companyMarker.getPosition(), (float) 100.0);
        map.animateCamera(update);
    }

    private void setMarkerListener() {
        // Returning true consumes the click, so the map's default marker behaviour does not run.
        // The camera instead animates to the tapped marker at the same clamped zoom.
        map.setOnMarkerClickListener(marker -> {
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(marker.getPosition(), (float) 100.0);
            map.animateCamera(update);
            return true;
        });
    }
}
