/*
 * Reads one address from the intent extras and writes each value into its own TextView, hiding
 * rows that have nothing to show. GUI looks up the ten views. postGUI needs those references to be
 * set already, because it passes each extra through showValue. Latitude and longitude are joined
 * into a single coordinates row. Besides the view references, the screen keeps no state.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Shows the details of one address as handed over by AddressesAdapter (edit button) or
 * MyLocationMapActivity (done button). Every field comes from the intent extras; a field that is
 * missing or empty hides its row. No request is sent from this screen.
 */
public class AddressInfoActivity extends RayBaseActivity {

    /**
     * Filled by GUI and only read in postGUI, so GUI must have run before postGUI touches them.
     */
    TextView nameTextView;
    TextView typeTextView;
    TextView countryTextView;
    TextView regionTextView;
    TextView cityTextView;
    TextView streetTextView;
    TextView buildingTextView;
    TextView floorTextView;
    TextView moreInformationTextView;
    TextView coordinatesTextView;

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        nameTextView = findViewById(R.id.textView_address_name);
        typeTextView = findViewById(R.id.textView_address_type);
        countryTextView = findViewById(R.id.textView_address_country);
        regionTextView = findViewById(R.id.textView_address_region);
        cityTextView = findViewById(R.id.textView_address_city);
        streetTextView = findViewById(R.id.textView_address_street);
        buildingTextView = findViewById(R.id.textView_address_building);
        floorTextView = findViewById(R.id.textView_address_floor);
        moreInformationTextView = findViewById(R.id.textView_address_more_information);
        coordinatesTextView = findViewById(R.id.textView_address_coordinates);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        Bundle extras = getIntent().getExtras();
        // With no extras at all, an empty Bundle makes every get below return null, so every row
        // is hidden and no NullPointerException is thrown.
        if (extras == null) {
            extras = new Bundle();
        }

        // extras.get accepts a value of any type, so a text or a number extra is both shown
        // through String.valueOf in showValue.
        showValue(nameTextView, extras.get("name"));
        showValue(typeTextView, extras.get("type"));
        showValue(countryTextView, extras.get("country"));
        showValue(regionTextView, extras.get("region"));
        showValue(cityTextView, extras.get("city"));
        showValue(streetTextView, extras.get("street"));
        showValue(buildingTextView, extras.get("building"));
        showValue(floorTextView, extras.get("floor"));
        showValue(moreInformationTextView, extras.get("more_information"));

        Object latitude = extras.get("latitude");
        Object longitude = extras.get("longitude");
        // The coordinates row appears only when both values exist; for example latitude 31.95 and
        // longitude 35.93 give "31.95, 35.93", while a missing longitude passes null and hides the
        // row.
        showValue(coordinatesTextView, latitude != null && longitude != null ? latitude + ", " + longitude : null);
    }

    /**
     * Null becomes an empty string, and text that is empty or only whitespace sets the view GONE
     * so the row takes no space; any other text sets it VISIBLE.
     */
    private void showValue(TextView textView, Object value) {
        String text = value == null ? "" : String.valueOf(value);
        textView.setText(text);
        textView.setVisibility(text.trim().isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getResources().getString(R.string.address_info), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_address_info;
    }
}
