/*
 * Lists the user's saved addresses for the active domain and lets them pick one or add another.
 * postGUI builds the list over a shared addresses array and loads it from the server; the reply
 * also says whether adding is allowed and which of the two add buttons to show. The regular add
 * button passes a location-permission check and a GPS-enabled check before opening the map screen,
 * while the other button opens BddSelectLocationActivity directly. Both screens use
 * REQUEST_ADD_ADDRESS, so onActivityResult appends whichever new address comes back. Results from
 * editing remove or replace an address by id, and choosing an address finishes the screen.
 */
package mobi.ixtevan.raylibrary.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.AddressesAdapter;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.AddressesHandler;
import mobi.ixtevan.raylibrary.object.Address;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;

public class ChooseAddressActivity extends RayBaseActivity {

    /**
     * The request codes differ so that onRequestPermissionsResult and onActivityResult can tell
     * apart the permission prompt, the location settings screen and the add-address screens.
     */
    protected static final int REQUEST_CODE_LOCATION_PERMISSIONS = 92;
    protected static final int REQUEST_CODE_GPS_PERMISSIONS = 94;
    private static final int REQUEST_ADD_ADDRESS = 21;
    /**
     * Shared with the adapter, so every change is made in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<Address> addresses;
    private FFButton addAddress;
    private FFButton bddAddAddress;
    private AddressesAdapter addressesAdapter;
    private RecyclerView addressesList;
    private AddressesHandler.AddressType addressType;
    private RayToolbar toolbar;
    /**
     * Set from the server reply; when it is false, both add buttons are hidden whatever the
     * address type.
     */
    private boolean canAddAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setupHeader(this, toolbarConfig());
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        // Overrides GUI without calling super, so only these views are looked up here; the toolbar
        // is kept in a local field and its header is set in onCreate.
        addressesList = findViewById(R.id.recyclerView_addresses);
        addAddress = findViewById(R.id.btn_add_address);
        bddAddAddress = findViewById(R.id.bdd_add_address);
        toolbar = findViewById(R.id.toolbar);

    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        addressesList.setHasFixedSize(true);
        addressesList.setNestedScrollingEnabled(false);
        addressesList.setLayoutManager(layoutManager);
        addresses = new ArrayList<>();
        addressesAdapter = new AddressesAdapter(mContext, addresses);
        addressesList.setAdapter(addressesAdapter);

        // Selecting an address finishes this screen, and no result is set here.
        addressesAdapter.setOnAddressSelectedListener(ChooseAddressActivity.this::finish);
        getAddresses();

        // The second button's label includes the active domain's name.
        bddAddAddress.setText(getString(R.string.add_v1_address, DomainManager.getActiveDomain().getName()));
        bddAddAddress.setOnClickListener(v -> startActivityForResult(new Intent(ChooseAddressActivity.this, BddSelectLocationActivity.class), REQUEST_ADD_ADDRESS));

        addAddress.setOnClickListener(v -> sendLocation());

    }

    private void sendLocation() {
        // Runtime permission checks exist only from API 23; on older versions the method goes
        // straight to putLocation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int coarsePermission = mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            int finePermission = mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);

            // Both coarse and fine location must already be granted to skip the prompt; if either
            // is missing, both are requested together.
            if (coarsePermission == PackageManager.PERMISSION_GRANTED && finePermission == PackageManager.PERMISSION_GRANTED) {
                putLocation();
            } else {
                this.requestPermissions(new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_LOCATION_PERMISSIONS);
            }
        } else {
            putLocation();
        }

    }

    public void putLocation() {

        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so network location being on does not count.
        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        if (isGpsEnabled) {
            startActivityForResult(new Intent(ChooseAddressActivity.this, MyLocationMapActivity.class), REQUEST_ADD_ADDRESS);
        } else {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
            alertDialog.setTitle(R.string.gps_is_disabled);
            alertDialog.setMessage(R.string.show_location_settings);
            alertDialog.setPositiveButton(R.string.allow, (dialog, which) -> {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Returns through onActivityResult with REQUEST_CODE_GPS_PERMISSIONS, where GPS is
                // checked again regardless of the result code.
                startActivityForResult(intent, REQUEST_CODE_GPS_PERMISSIONS);
            });
            // Denying only shows a toast naming the app, and no address is added.
            alertDialog.setNegativeButton(R.string.deny, (dialog, which) -> Toast.makeText(mContext, getString(R.string.allow_v1_access_to_your_gps_location, AppConfig.appName), Toast.LENGTH_LONG).show());
            alertDialog.show();
        }
    }

    private void getAddresses() {
        Petition.getAddresses(mContext, DomainManager.getActiveDomainId(), S.prefs.getUserProfile().getId() + "").setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object object, boolean fromCache) {
                AddressesHandler handler = (AddressesHandler) object;
                addresses.clear();
                addresses.addAll(handler.getAddresses());
                addressType = handler.getAddressType();
                canAddAddress = handler.canAddAddress();

                // The address type decides which add buttons show: BDD_HIDDEN keeps only the
                // regular one, NONE hides both, ALL shows both, and BDD_ONLY shows only the domain
                // button, pinned to the bottom of its parent.
                if (canAddAddress) {
                    switch (addressType) {
                        case ADD_ADDRESS_BDD_HIDDEN:
                            // Only the regular add address button, hide Bdd add address
                            addAddress.setVisibility(View.VISIBLE);
                            bddAddAddress.setVisibility(View.GONE);
                            break;
                        case ADD_ADDRESS_NONE:
                            // Hide the two buttons
                            bddAddAddress.setVisibility(View.GONE);
                            addAddress.setVisibility(View.GONE);
                            break;
                        case ADD_ADDRESS_ALL:
                            // Show the two buttons
                            bddAddAddress.setVisibility(View.VISIBLE);
                            addAddress.setVisibility(View.VISIBLE);

                            break;
                        case ADD_ADDRESS_BDD_ONLY:
                            // Show add address button with Bdd, hide the regular add address and align it to the parent bottom
                            addAddress.setVisibility(View.GONE);
                            bddAddAddress.setVisibility(View.VISIBLE);
                            // The cast assumes the button sits in a RelativeLayout; the
                            // ALIGN_PARENT_BOTTOM rule is then added to its existing params and
                            // reapplied.
                            RelativeLayout.LayoutParams addAddressParams = (RelativeLayout.LayoutParams) bddAddAddress.getLayoutParams();
                            addAddressParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            bddAddAddress.setLayoutParams(addAddressParams);
                            break;
                    }

                } else {
                    bddAddAddress.setVisibility(View.GONE);
                    addAddress.setVisibility(View.GONE);
                }

                addressesAdapter.notifyDataSetChanged();
            }
        }).run();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the result code because the return from location settings is handled
        // whatever that code is.
        if (requestCode == REQUEST_CODE_GPS_PERMISSIONS) {

            LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            if (isGpsEnabled)
                putLocation();
            else
                Toast.makeText(mContext, getString(R.string.allow_v1_access_to_your_gps_location, AppConfig.appName)
                        , Toast.LENGTH_LONG).show();

        } else if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_ADD_ADDRESS) {
                Address address = (Address) data.getSerializableExtra("new_address");

                // Deselects every existing address before appending the new one at the end of the
                // list.
                for (int i = 0; i < addresses.size(); i++) {
                    addresses.get(i).setSelected(false);
                }

                addresses.add(address);
                addressesAdapter.notifyDataSetChanged();

            } else if (requestCode == AddressesAdapter.REQUEST_EDIT_ADDRESS) {
                // An edit result carries either a deleted id or an edited address, and a deletion
                // is checked first.
                if (data.hasExtra("deleted_address_id")) {
                    int deletedAddressId = data.getIntExtra("deleted_address_id", 0);
                    int position = 0;
                    // Linear search by id: with ids 5, 9 and 12 and a deleted id of 9, it stops at
                    // position 1.
                    while (addresses.get(position).getId() != deletedAddressId) {
                        position++;
                    }

                    addresses.remove(position);
                    addressesAdapter.notifyDataSetChanged();

                } else if (data.hasExtra("edited_address")) {
                    Address editedAddress = (Address) data.getSerializableExtra("edited_address");
                    int position = 0;
                    while (addresses.get(position).getId() != editedAddress.getId()) {
                        position++;
                    }

                    // The edited address is removed from its old position and appended, so it
                    // moves to the end of the list.
                    addresses.remove(position);
                    addresses.add(editedAddress);
                    addressesAdapter.notifyDataSetChanged();

                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        if (requestCode == REQUEST_CODE_LOCATION_PERMISSIONS) {
            // Only the first grant result decides; the check that follows accepts either fine or
            // coarse location before continuing to putLocation.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                    putLocation();
                }
            } else {
                // A refusal shows the same app-named toast used when GPS is turned down.
                Toast.makeText(mContext, getString(R.string.allow_v1_access_to_your_gps_location, AppConfig.appName), Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getResources().getString(R.string.choose_address), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_choose_address;
    }

    @Override
    public String getGAName() {
        return "Food Delivery My Addresses";
    }
}
