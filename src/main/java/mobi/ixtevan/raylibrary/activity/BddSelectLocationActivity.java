/*
 * Collects a new delivery address: the user picks a predefined location from a separate list
 * screen, names it, chooses a type and a floor, and the form is posted to the server. postGUI
 * fetches the available locations into the addresses list and fills the type spinner. Tapping the
 * location field passes that list and the current selection to BddLocationsListActivity.
 * onActivityResult turns the returned index back into an entry of the same list and prefills the
 * floor and extra information. Saving runs checkRequiredField before addLocation, and a successful
 * reply stores the created address as current and returns it to the caller.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.AddressesHandler;
import mobi.ixtevan.raylibrary.comm.handlers.AddressesLocationsHandler;
import mobi.ixtevan.raylibrary.object.Address;
import mobi.ixtevan.raylibrary.object.AddressLocation;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

public class BddSelectLocationActivity extends RayBaseActivity {

    /**
     * Request code matched in onActivityResult to recognise the reply from the locations list
     * screen.
     */
    private static final int BDD_REQUEST_ADD_ADDRESS = 22;
    /**
     * Locations offered for selection, saved in onSaveInstanceState and restored in GUI under the
     * same "locations_list" key. The returned selected position is an index into this list, so its
     * order has to match what the list screen was given.
     */
    private ArrayList<AddressLocation> addresses = new ArrayList<>();
    /**
     * Stays null until a selection comes back, and checkRequiredField blocks saving while it is
     * null.
     */
    private AddressLocation location;
    /**
     * Index of the chosen entry in addresses, sent to the list screen so it can mark the current
     * choice; it starts at 0.
     */
    private int selectedPosition;
    private EditText addressNameEditText;
    private FFTextView locationTextView;
    private EditText floorNumberEditText;
    private EditText extraInformationEditText;
    private Spinner addressTypeSpinner;
    private ArrayList<String> addressTypes = new ArrayList<>();

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        if (savedInstanceState != null && savedInstanceState.getSerializable("locations_list") != null) {
            addresses.addAll((ArrayList<AddressLocation>) savedInstanceState.getSerializable("locations_list"));
        }

        addressNameEditText = findViewById(R.id.editText_address_name);
        locationTextView = findViewById(R.id.textView_location);
        floorNumberEditText = findViewById(R.id.editText_floor_name);
        extraInformationEditText = findViewById(R.id.editText_extra_information);
        addressTypeSpinner = findViewById(R.id.spinner_address_type);

        FFButton saveButton = findViewById(R.id.btn_save);

        saveButton.setOnClickListener(v -> {
            if (checkRequiredField()) {
                addLocation();
            }
        });

    }

    /**
     * Checks the fields in a fixed order and stops at the first missing one, so only one toast
     * appears: location first, then address name, then floor. Extra information is optional.
     */
    private boolean checkRequiredField() {
        boolean flag = true;

        if (location == null) {
            Toast.makeText(mContext, R.string.please_specify_a_location, Toast.LENGTH_LONG).show();
            flag = false;
        } else if (addressNameEditText.getText().toString().equals("")) {
            Toast.makeText(mContext, R.string.please_specify_an_address_name, Toast.LENGTH_LONG).show();
            flag = false;
        } else if (floorNumberEditText.getText().toString().equals("")) {
            Toast.makeText(mContext, R.string.please_specify_a_floor, Toast.LENGTH_LONG).show();
            flag = false;
        }

        return flag;

    }

    private void addLocation() {
        // Sends the coordinates as strings with longitude before latitude, and sends the spinner's
        // label text as the address type.
        Petition.newAddress(mContext, DomainManager.getActiveDomainId(), S.prefs.getUserProfile().getId() + "",
                location.getLongitude() + "", location.getLatitude() + "", addressTypeSpinner.getSelectedItem().toString(),
                addressNameEditText.getText().toString(), location.getCity(), location.getCountry(), location.getRegion(),
                location.getStreet(), location.getBuilding(), floorNumberEditText.getText().toString(), extraInformationEditText.getText().toString())
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(Object object, boolean fromCache) {
                        // Takes the first address in the reply as the one just created, makes it
                        // the current address and hands it back under "new_address".
                        Address address = ((AddressesHandler) object).getAddresses().get(0);
                        S.prefs.setCurrentAddress(address);
                        Intent backIntent = new Intent();
                        backIntent.putExtra("new_address", address);
                        setResult(RESULT_OK, backIntent);
                        finish();
                    }
                }).run();
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        locationTextView.setOnClickListener(v1 -> {
            Intent intent1 = new Intent(BddSelectLocationActivity.this, BddLocationsListActivity.class);
            intent1.putExtra("selected_position", selectedPosition);
            intent1.putExtra("locations_list", addresses);
            startActivityForResult(intent1, BDD_REQUEST_ADD_ADDRESS);
        });

        getLocations();
        setSpinnerType();
    }

    /**
     * Appends to addressTypes each time it runs; the labels come from resources in the order work,
     * home, other.
     */
    private void setSpinnerType() {
        addressTypes.add(getResources().getString(R.string.work));
        addressTypes.add(getResources().getString(R.string.home));
        addressTypes.add(getResources().getString(R.string.other));

        ArrayAdapter arrayAdapter = new ArrayAdapter(mContext, R.layout.item_spinner, addressTypes);
        addressTypeSpinner.setAdapter(arrayAdapter);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("locations_list", addresses);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == BDD_REQUEST_ADD_ADDRESS) {
            // The returned index is looked up in the current addresses list; if no position comes
            // back, it falls back to 0, the first location.
            selectedPosition = data.getIntExtra("selected_position", 0);
            location = addresses.get(selectedPosition);
            locationTextView.setText(location.getLocationName());
            // Floor and extra information are overwritten with the location's stored values,
            // replacing anything typed earlier.
            floorNumberEditText.setText(location.getFloor());
            extraInformationEditText.setText(location.getMoreInformation());

        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.select_location), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_bdd_location_info;
    }


    /**
     * The success handler clears the list before adding, so locations restored from saved state
     * are replaced rather than duplicated.
     */
    public void getLocations() {
        Petition.getAddressesLocations(mContext, DomainManager.getActiveDomainId()).setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object object, boolean fromCache) {
                AddressesLocationsHandler handler = (AddressesLocationsHandler) object;
                addresses.clear();
                addresses.addAll(handler.getAddresses());
            }
        }).run();

    }

    @Override
    public String getGAName() {
        return "Food Delivery Add Address";
    }
}
