/*
 * Base activity for screens built from server-defined form fields. preGUI reads the required,
 * show-icons and editable flags and the title from the intent, GUI binds the container, and
 * postGUI calls the abstract getDynamicFields. Subclasses load the fields and hand them to
 * drawDynamicFields, which builds the views through DynamicFieldViewFactory with this activity as
 * delegate. Values are read back through collectFieldsValues and checkIfAllFieldsFilled.
 * onActivityResult routes picked images and location coordinates back into the field views that
 * asked for them.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.DynamicFields.DynamicField;
import mobi.ixtevan.raylibrary.object.DynamicFields.LocationField;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.DynamicFieldLayout;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.DynamicFieldView;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.DynamicFieldViewFactory;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.RayFieldsViewDelegate;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.RayImageFieldView;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.RayLocationFieldView;

public abstract class DynamicActivity extends RayBaseActivity implements RayFieldsViewDelegate {

    public static final String ARG_IS_REQUIRED = "is_required";
    public static final String ARG_SHOW_ICONS = "show_icons";
    public static final String ARG_IS_EDITABLE = "is_editable";
    /**
     * Each flag defaults to false when its extra is missing.
     */
    boolean isRequired;
    boolean showIcons;
    boolean isEditable;
    public String title;
    /**
     * Remains null until drawDynamicFields receives a non-null list; until then
     * collectFieldsValues returns null.
     */
    public DynamicFieldLayout dynamicFieldLayout;
    /**
     * Holds the image field waiting for a picker result; it is cleared once that result is
     * delivered.
     */
    RayImageFieldView currentImageFieldView;
    private LinearLayout dynamicLayout;
    public double latitude;
    public double longitude;
    public File output;

    /**
     * Location results are matched against this code in onActivityResult, so whatever starts the
     * location picker must use it.
     */
    public static final int REQUEST_CODE = 111;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);

        isRequired = getIntent().getBooleanExtra(ARG_IS_REQUIRED, false);
        showIcons = getIntent().getBooleanExtra(ARG_SHOW_ICONS, false);
        isEditable = getIntent().getBooleanExtra(ARG_IS_EDITABLE, false);
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        dynamicLayout = findViewById(R.id.dynamic_layout);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        getDynamicFields();
    }

    public abstract void getDynamicFields();

    public void drawDynamicFields(List<DynamicField> dynamicFields) {

        // Clears earlier views so each call replaces the form. A null list leaves the container
        // empty and keeps the previous dynamicFieldLayout reference.
        dynamicLayout.removeAllViews();

        if (dynamicFields != null) {
            dynamicLayout.removeAllViews();
            // The flags are read at draw time, so calling setEditable before drawDynamicFields
            // changes how the new views are built.
            List<DynamicFieldView> dynamicFieldsView = DynamicFieldViewFactory.getInstance().getDynamicView(this, dynamicFields, isEditable, showIcons, isRequired, this);
            dynamicFieldLayout = new DynamicFieldLayout(mContext);
            dynamicFieldLayout.addDynamicViews(dynamicFieldsView);

            dynamicLayout.addView(dynamicFieldLayout);
        }
    }

    public JSONArray collectFieldsValues() {
        if (dynamicFieldLayout != null)
            return dynamicFieldLayout.getJsonDynamicFieldValues();
        return null;
    }

    public void setEditable(boolean editable) {
        this.isEditable = editable;
    }

    public void hideDynamicLayout() {
        dynamicLayout.setVisibility(View.GONE);
    }

    public boolean checkIfAllFieldsFilled() {
        // Depends on drawDynamicFields having already created dynamicFieldLayout.
        return dynamicFieldLayout.isAllFieldsFilled();
    }

    /**
     * Truncates rather than rounds by cutting the decimal string: 12.3456 gives "12.34", -3.789
     * gives "-3.78", and 5.0 stays "5.0".
     */
    private String getCoordinateWith2DecimalPlaces(Double coordinate) {
        String[] separated = coordinate.toString().split("\\.");
        StringBuilder builder = new StringBuilder(separated[0] + ".");

        String decimals = separated[1];
        for (int i = 0; i < 2 && i < decimals.length(); i++) {
            builder.append(decimals.charAt(i));
        }

        return builder.toString();
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_dynamic_layout;
    }

    @Override
    public void didClickAddImage(RayImageFieldView imageFieldView) {
        // Remembers which field asked, so the picker result is delivered to that field.
        this.currentImageFieldView = imageFieldView;
        Intent intent = new Intent(mContext, RayMediaPickerActivity.class);
        intent.putExtra("is_editable", true);
        ArrayList<Integer> items = new ArrayList<>();
        items.add(RayMediaPickerActivity.MediaAction.CAMERA_TAKE.getValue());
        items.add(RayMediaPickerActivity.MediaAction.CAMERA_GALLERY.getValue());
        // Offers only the camera and the gallery. The image picker's request code sends the result
        // back to the image field that was clicked.
        intent.putIntegerArrayListExtra("dialog_items", items);
        startActivityForResult(intent, RayMediaPickerActivity.RESULT_IMAGE_PICKER);
    }

    private void setUpLocationButton() {
        // Takes the location view from the drawn layout. The coordinates are stored in its field
        // model at full precision, and the label shows the two-decimal text.
        RayLocationFieldView viewToUpdate = ((RayLocationFieldView)dynamicFieldLayout.getLocationView());
        LocationField locationField = (LocationField) viewToUpdate.getDynamicField();
        locationField.setLatitude(latitude);
        locationField.setLongitude(longitude);
        viewToUpdate.setLocationField(locationField);
        String latitudeDec = getCoordinateWith2DecimalPlaces(latitude);
        String longitudeDec = getCoordinateWith2DecimalPlaces(longitude);
        viewToUpdate.textViewLatLong.setText(String.format("%s, %s", latitudeDec, longitudeDec));
        viewToUpdate.textViewLatLong.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the fields keep their previous values.
        if (resultCode != RESULT_OK) return;

         if (requestCode == REQUEST_CODE) {
            // Missing coordinate extras become 0.
            longitude = data.getDoubleExtra("longitude", 0);
            latitude = data.getDoubleExtra("latitude", 0);

            setUpLocationButton();
        } else if(requestCode == RayMediaPickerActivity.RESULT_IMAGE_PICKER) {
            // Missing paths become empty strings before they are passed to uploadDone.
            String pathServer = "";
            if (data.hasExtra("path_server"))
                pathServer = data.getStringExtra("path_server");
             String pathLocal ="";
             if (data.hasExtra("path_local"))
                 pathLocal= data.getStringExtra("path_local");

            // A result that arrives with no pending image field is dropped. Clearing the reference
            // stops a later result from reaching the same field.
            if (currentImageFieldView != null) {
                currentImageFieldView.uploadDone(pathLocal, pathServer);
                currentImageFieldView = null;
            }
        }
    }
}
