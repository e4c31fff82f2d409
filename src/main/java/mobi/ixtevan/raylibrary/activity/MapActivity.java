/*
 * Shows a map on which a location is displayed and, in edit mode, picked and then returned to the
 * caller. preGUI decides whether the map starts from preset coordinates, taken from the
 * extralat/extralng extras or a LocationField, or from the device's last known location. Once
 * getMapAsync delivers the map, enableMyLocation asks for fine-location permission and, when it is
 * granted, drops a marker and zooms in. onRequestPermissionsResult calls enableMyLocation again
 * after a grant. latitude and longitude are shared by every listener, and they are what the send
 * button returns.
 */
package mobi.ixtevan.raylibrary.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.DynamicFields.LocationField;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

public class MapActivity extends RayBaseActivity implements GoogleMap.OnMyLocationButtonClickListener,
        GoogleMap.OnMyLocationClickListener,
        OnMapReadyCallback,
        ActivityCompat.OnRequestPermissionsResultCallback {

  private GoogleMap mMap;
  private Button sendButton;
  /**
   * Double fields start at 0.0. With no preset, no location fix and no tap, the result sent back
   * is 0.0, 0.0.
   */
  private double latitude;
  private double longitude;
  /**
   * Stays true until preset coordinates are found. While it is true, the device's last known
   * location overwrites latitude and longitude.
   */
  private boolean currentLocation = true;
  private LocationField locationField;
  private boolean isEditable;

  /**
   * Request code for location permission request.
   *
   * @see #onRequestPermissionsResult(int, String[], int[])
   */
  private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;


  @Override
  public void preGUI(Bundle savedInstanceState) {
    super.preGUI(savedInstanceState);
    // The preset extras are strings passed to Double.parseDouble, which throws if extralng is
    // absent or if either value is not a number.
    if (getIntent().hasExtra("extralat")) {
      currentLocation = false;
      latitude = Double.parseDouble(getIntent().getStringExtra("extralat"));
      longitude = Double.parseDouble(getIntent().getStringExtra("extralng"));
    }
    // This check runs after the string extras, so a LocationField with both coordinates overrides
    // them. A LocationField with a null coordinate leaves the earlier values in place.
    if (getIntent().hasExtra("values")) {
      locationField = (LocationField) getIntent().getSerializableExtra("values");
      if (locationField.getLatitude() != null && locationField.getLongitude() != null) {
        currentLocation = false;
        latitude = locationField.getLatitude();
        longitude = locationField.getLongitude();
      }
    }

    // Defaults to read-only, in which case the send button is hidden and map taps are ignored.
    isEditable = getIntent().getBooleanExtra("isEdit", false);
  }

  @Override
  public void GUI(Bundle savedInstanceState) {
    super.GUI(savedInstanceState);

    sendButton = findViewById(R.id.sendButton);
    if (!isEditable)
      sendButton.setVisibility(View.GONE);
    SupportMapFragment mapFragment =
            (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapview);
    if (mapFragment != null) {
      // onMapReady runs later, once the fragment's map is ready, so mMap may still be null while
      // postGUI runs.
      mapFragment.getMapAsync(this);
    }
  }

  @Override
  public void postGUI(Bundle savedInstanceState) {
    super.postGUI(savedInstanceState);


    sendButton.setOnClickListener(v -> {
      Intent intent = new Intent();
      // Coordinates go out as doubles under both the extralat/extralng and the latitude/longitude
      // keys. A LocationField that was passed in is updated and returned under locationField.
      intent.putExtra("extralat", latitude);
      intent.putExtra("extralng", longitude);
      intent.putExtra("longitude", longitude);
      intent.putExtra("latitude", latitude);
      if (locationField != null) {
        locationField.setLatitude(latitude);
        locationField.setLongitude(longitude);
        intent.putExtra("locationField", locationField);
      }
      setResult(RESULT_OK, intent);
      finish();
    });
  }

  @Override
  public int getContentView(Bundle savedInstanceState) {
    return R.layout.activity_mymap;
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    mMap = googleMap;

    mMap.setOnMyLocationButtonClickListener(this);
    mMap.setOnMyLocationClickListener(this);
    enableMyLocation();

    // In edit mode each tap clears every marker, adds one at the tapped point and makes it the
    // selection; the camera does not move.
    if (isEditable)
      mMap.setOnMapClickListener(latLng -> {
        latitude = latLng.latitude;
        longitude = latLng.longitude;
        mMap.clear();
        mMap.addMarker(new MarkerOptions().position(latLng));
      });

  }

  @SuppressLint("MissingPermission")
  private void enableMyLocation() {
    // Without permission this only sends the request, and setup resumes in
    // onRequestPermissionsResult. With permission but no map yet, nothing happens.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
      // Permission to access the location is missing. Request it
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
              LOCATION_PERMISSION_REQUEST_CODE);
    } else if (mMap != null) {
      // Access to the location has been granted to the app.
      mMap.setMyLocationEnabled(true);
      FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);


      // With no preset, a null last location adds no marker and keeps the previous selection.
      // Otherwise one marker is added and the camera animates to it at zoom 19.
      fusedLocationClient.getLastLocation()
              .addOnSuccessListener(this, location -> {
                MarkerOptions markerOptions = new MarkerOptions();
                LatLng latLng = null;
                if (currentLocation) {
                  if (location != null) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    latLng = new LatLng(latitude, longitude);
                  }
                } else {
                  latLng = new LatLng(latitude, longitude);
                }
                if (latLng != null) {
                  markerOptions.position(latLng);
                  mMap.addMarker(markerOptions);
                  CameraUpdate location1 = CameraUpdateFactory.newLatLngZoom(
                          latLng, 19);
                  mMap.animateCamera(location1);
                }
              });
    }
  }

  @Override
  protected ToolbarConfig toolbarConfig() {
    return null;
  }



  @Override
  public void onMyLocationClick(@NonNull Location location) {
    latitude = location.getLatitude();
    longitude = location.getLongitude();
    CameraUpdate locationCamera = CameraUpdateFactory.newLatLngZoom(
            new LatLng(latitude, longitude), 19);
    mMap.animateCamera(locationCamera);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         @NonNull String[] permissions, @NonNull int[] grantResults) {
    // Results for any other request code are ignored.
    if (requestCode != LOCATION_PERMISSION_REQUEST_CODE) {
      return;
    }

    // Re-reads the permission state instead of inspecting grantResults.
    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
      // Enable the my location layer if the permission has been granted.
      enableMyLocation();
    } else {
      // Permission was denied. Display an error message
      // Preset coordinates are still marked and centered without the location layer.
      if (!currentLocation && mMap != null) {
        LatLng presetLatLng = new LatLng(latitude, longitude);
        mMap.addMarker(new MarkerOptions().position(presetLatLng));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(presetLatLng, 19));
      }

      Toast.makeText(mContext, R.string.you_should_allow_location_access, Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public boolean onMyLocationButtonClick() {
    // Returning false lets the map's default behaviour of centring on the user's location still
    // run.
    return false;
  }
}
