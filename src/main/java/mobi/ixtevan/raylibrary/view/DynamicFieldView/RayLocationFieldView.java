/*
 * Shows a location dynamic field as a row with a latitude, longitude label, and keeps the
 * coordinates on the LocationField. The constructor stores its flags and then calls the parent's
 * init(). initEditable reads a stored three-entry value, with latitude at index 1 and longitude at
 * index 2, copies it onto the field and shows it cut to two decimals. getFieldValue rebuilds that
 * same three-entry shape from the field's latitude and longitude, so the LocationField object is
 * the state shared by loading, display and saving.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.MapActivity;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.DynamicFields.DynamicField;
import mobi.ixtevan.raylibrary.object.DynamicFields.LocationField;
import mobi.ixtevan.raylibrary.object.FieldValue;
import mobi.ixtevan.rayui.FFTextView;

public class RayLocationFieldView extends LocationFieldView {


    /**
     * Source and sink of the coordinates: initEditable and setLocationField write latitude and
     * longitude into it, and getFieldValue reads them back.
     */
    private LocationField locationField;
    /**
     * When false, the row opens a map on tap once coordinates are shown.
     */
    private boolean isEditable;

    private boolean isRequired;
    private boolean showIcons;

    public RayLocationFieldView(Context context) {
        super(context);
    }

    public RayLocationFieldView(Context mContext, LocationField locationField, boolean isEditable, boolean showIcons,boolean isRequired) {
        super(mContext);
        // These parent fields are assigned before init() is called at the end of this constructor.
        activity = MapActivity.class;
        activityClick = true;

        this.isEditable = isEditable;
        this.locationField = locationField;
        this.showIcons = showIcons;
        this.isRequired = isRequired;

        init();
    }

    /**
     * We must return the object for the DynamicFieldView
     *
     * @return return the FieldValue object
     */
    public FieldValue getFieldValue() {

        List<String> values = new ArrayList<String>();

        // A null or zero latitude counts as no location, so the list stays empty. Otherwise the
        // entries are an empty first slot, then latitude, then longitude, the positions
        // initEditable reads at indexes 1 and 2. For example, 41.7 and 44.8 give ["", "41.7",
        // "44.8"].
        if (locationField.getLatitude() != null && locationField.getLatitude() != 0) {
            values.add("");
            values.add(locationField.getLatitude()+"");
            values.add(locationField.getLongitude()+"");
        }

        FieldValue fieldValue = new FieldValue(locationField.getFieldId(), values);

        return fieldValue;
    }

    @Override
    protected void initEditable() {
        locationLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bordered_gray));

        // Only a stored value with exactly three entries is parsed. If either number fails to
        // parse, the exception is printed and the label is left untouched. With no usable value,
        // editable rows hide the label and read-only rows show the not-available text.
        if (locationField.getValue() != null && locationField.getValue().getSingleValues().size() == 3) {
            try {
                Double lat = Double.parseDouble(locationField.getValue().getSingleValues().get(1).getValueField());
                Double lng = Double.parseDouble(locationField.getValue().getSingleValues().get(2).getValueField());
                setLocationValue(lat, lng);
                setLocationTextValue(lat, lng);
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
            }
        } else if(isEditable){
            textViewLatLong.setVisibility(GONE);
        } else {
            textViewLatLong.setText(getResources().getString(R.string.n_a));
            textViewLatLong.setVisibility(VISIBLE);
        }
    }

    private void setLocationTextValue(final Double lat,final Double lng) {
        String latitude = getCoordinateWith2DecimalPlaces(lat);
        String longitude = getCoordinateWith2DecimalPlaces(lng);
        textViewLatLong.setText(String.format("%s, %s", latitude, longitude));
        textViewLatLong.setVisibility(VISIBLE);

        // The map listener gets the full-precision coordinates, not the two-decimal text shown in
        // the label.
        if (!isEditable)
            locationLayout.setOnClickListener(view -> showLocation(lat+"",lng+""));

    }

    private void setLocationValue(Double lat, Double lng) {
        locationField.setLatitude(lat);
        locationField.setLongitude(lng);
    }

    private String getCoordinateWith2DecimalPlaces(Double coordinate) {

        // This keeps the integer part and at most two characters after the point, with no
        // rounding. For example, 12.34567 becomes "12" + "." + "34" = "12.34", and 5.1 stays
        // "5.1".
        String[] split = coordinate.toString().split("\\.");
        String dotSymbol = ".";
        StringBuilder finalCoordinate = new StringBuilder(split[0] + dotSymbol);
        String valuesAfterDot = split[1];

        // Only two characters after the decimal point are taken in a coordinate
        int digitsAfterDots = 2;
        for (int i = 0; i < digitsAfterDots && i < valuesAfterDot.length(); i++)
            finalCoordinate.append(valuesAfterDot.charAt(i));

        return finalCoordinate.toString();

    }

    private void showLocation(String lat,String lng) {
        Uri uri = Uri.parse("https://www.google.com/maps/search/?api=1&query=" + lat + "," + lng);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("com.google.android.apps.maps");

        // If the intent resolves with the package set, MapActivity is opened with the extras.
        // Otherwise the package is cleared, so any app that handles the search URI can open it.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            Intent mapActivityIntent = new Intent(getContext(), MapActivity.class);
            mapActivityIntent.putExtra("extralat", lat);
            mapActivityIntent.putExtra("extralng", lng);
            getContext().startActivity(mapActivityIntent);
        } else {
            intent.setPackage(null);
            intent.putExtra("extralat", lat);
            intent.putExtra("extralng", lng);
            getContext().startActivity(intent);
        }
    }

    @Override
    protected CustomImageView getVisibleImageView() {
        return visibleImageView;
    }

    @Override
    protected CustomImageView getAdminImageView() {
        return adminImageView;
    }

    @Override
    protected FFTextView getTitleTextView() {
        return titleTextView;
    }

    @Override
    public DynamicField getDynamicField() {
        return locationField;
    }

    /**
     * The field must be a LocationField or the cast throws. Both coordinates must be non-null
     * because they are formatted through toString. Unlike initEditable, no tap listener is
     * attached here.
     */
    public void setLocationField(DynamicField field) {
        LocationField locationField = (LocationField) field;
        this.locationField = locationField;

        Double lat = locationField.getLatitude();
        Double lng = locationField.getLongitude();

        setLocationValue(lat, lng);
        String latitude = getCoordinateWith2DecimalPlaces(lat);
        String longitude = getCoordinateWith2DecimalPlaces(lng);

        textViewLatLong.setText(String.format("%s, %s", latitude, longitude));
        textViewLatLong.setVisibility(VISIBLE);
    }

    @Override
    protected View getRow() {
        return locationLayout;
    }

    public boolean isFilled() {
        // This checks the label rather than the field, so any visible, non-empty label text counts
        // as filled.
        return textViewLatLong != null && !textViewLatLong.getText().equals("") && textViewLatLong.getVisibility() == VISIBLE;
    }

    public boolean isEditable() {
        return isEditable;
    }


    public boolean isIconsVisible() {
        return showIcons;
    }

    @Override
    public boolean isStaticRequired() {
        return isRequired;
    }


}
