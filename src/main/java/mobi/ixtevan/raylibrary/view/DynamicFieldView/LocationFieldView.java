/*
 * Subclasses share this row layout: init() inflates it into the view and binds the public fields
 * before handing on to the base class's init. The fields stay null until init has run, so code
 * that reads them must wait for it.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Shared layout for location rows: a title, the picked coordinates and the admin and
 * visible-to-all icons. Tapping the row opens the map (see DynamicFieldLayout).
 */
public abstract class LocationFieldView extends DynamicFieldView {
    public FFTextView titleTextView, textViewLatLong;
    public CustomImageView adminImageView, visibleImageView;
    public RelativeLayout locationLayout;

    public LocationFieldView(Context context) {
        super(context);
    }

    public LocationFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocationFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // Attaches the inflated views as children of this view, which is why the findViewById
        // calls below find them.
        inflate(getContext(), R.layout.view_dynamic_location_field, this);
        locationLayout = findViewById(R.id.location_field_layout);
        titleTextView = findViewById(R.id.textView_title);
        textViewLatLong = findViewById(R.id.textView_lat_long);
        adminImageView = findViewById(R.id.imageView_admin);
        visibleImageView = findViewById(R.id.imageView_visible);
        // Called last, so the fields are already set when the base init runs.
        super.init();
    }
}
