/*
 * Stacks dynamic field views vertically and reads their entered values back out. addDynamicViews
 * must run first, because it stores the list that every getter loops over, and that list is null
 * until then. For an editable location view that has activityClick and an activity class, it
 * attaches a row click handler. Depending on the admin flag and whether the maps app is installed,
 * that handler starts the field's activity, shows a dialog, or opens a maps search URL. The
 * clicked location view is kept for getLocationView.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.raylibrary.comm.handlers.ProfileDynamicHandler;
import mobi.ixtevan.raylibrary.object.DynamicFields.LocationField;
import mobi.ixtevan.raylibrary.object.FieldValue;

public class DynamicFieldLayout extends LinearLayout {
    private List<? extends DynamicFieldView> dynamicFieldViews;
    private RayLocationFieldView locationView;
    /**
     * Both constructors cast the context to Activity, so this layout must be built with an
     * Activity context or the cast throws; it is used to start the location activity for a result.
     */
    private final Activity baseActivity;

    public DynamicFieldLayout(Context context) {
        super(context);
        baseActivity = (Activity) context;
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setLayoutParams(params);

    }

    public DynamicFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseActivity = (Activity) context;
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setLayoutParams(params);

    }

    /**
     * Keeps the given list itself, not a copy, as the source for every getter, then adds each view
     * as a child in list order. A click handler is set only when activityClick is true, activity
     * is non-null, the view is a RayLocationFieldView and it is editable.
     */
    public void addDynamicViews(List<? extends DynamicFieldView> fields) {
        dynamicFieldViews = fields;
        for (DynamicFieldView dynamicFieldView : fields) {
            if (dynamicFieldView.activityClick) {
                if (dynamicFieldView.activity != null) {
                    if (dynamicFieldView instanceof RayLocationFieldView) {
                        RayLocationFieldView view = (RayLocationFieldView) dynamicFieldView;
                        if (view.isEditable()) {
                            dynamicFieldView.getRow().setOnClickListener(v -> {
                            // The handler sits on the row, so it only acts when the row's direct
                            // parent is the location view; otherwise the click does nothing and
                            // locationView is left unchanged.
                            ViewParent parent = v.getParent();
                            if (parent instanceof RayLocationFieldView) {
                                locationView = (RayLocationFieldView) parent;

                                // Non-admin: with the maps app installed, the field's activity
                                // starts for a result, carrying the field model under "values" and
                                // the edit flag under "isEdit"; the result returns to baseActivity
                                // with request code 111.
                                if (!locationView.isAdmin()) {

                                    Uri gmmIntentUri = Uri.parse("https://www.google.com/maps/search/?api=1&query=");
                                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                                    if (isGoogleMapsInstalled() && view.isEditable()) {
                                        Intent intent = new Intent(getContext(), dynamicFieldView.activity);
                                        intent.putExtra("values", dynamicFieldView.getDynamicField());
                                        intent.putExtra("isEdit", locationView.isEditable());
                                        baseActivity.startActivityForResult(intent, 111);
                                    } else if (view.isEditable() && !isGoogleMapsInstalled()) {
                                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                                        alertDialog.setMessage("Your device doesn't support google maps services");
                                        alertDialog.create().show();
                                    } else {
                                        // Clearing the package lets any app that handles the
                                        // search URL open it.
                                        mapIntent.setPackage(null);
                                        getContext().startActivity(mapIntent);
                                    }
                                } else {

                                    Uri gmmIntentUri = Uri.parse("https://www.google.com/maps/search/?api=1&query=");
                                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                                    mapIntent.setPackage("com.google.android.apps.maps");
                                    // Editable admin fields open the coordinate activity when the
                                    // maps app is installed.
                                    if (isGoogleMapsInstalled() && view.isEditable()) {
                                        // Admin: the activity starts without a result, and
                                        // latitude and longitude are passed as strings under
                                        // "extralat" and "extralng"; the field model must be a
                                        // LocationField or the cast throws.
                                        LocationField fieldValue = (LocationField) locationView.getDynamicField();
                                        Intent intent = new Intent(getContext(), dynamicFieldView.activity);
                                        intent.putExtra("extralat", fieldValue.getLatitude() + "");
                                        intent.putExtra("extralng", fieldValue.getLongitude() + "");
                                        getContext().startActivity(intent);
                                    } else if (view.isEditable() && !isGoogleMapsInstalled()) {
                                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                                        alertDialog.setMessage("Your device doesn't support google maps services");
                                        alertDialog.create().show();
                                    } else {
                                        mapIntent.setPackage(null);
                                        getContext().startActivity(mapIntent);
                                    }
                                }
                            }
                        });
                        }
                    }
                }
            }
            addView(dynamicFieldView);
        }
    }

    /**
     * Returns false if any view whose title is not exactly "Email" gets true from isValueValid,
     * which means a required, non-admin field was left empty. The loop does not stop early, so
     * every such title turns red; an empty list returns true.
     */
    public boolean isAllFieldsFilled() {
        boolean isValid = true;
        for (DynamicFieldView dynamicFieldView : dynamicFieldViews) {
            if (!dynamicFieldView.getDynamicField().getTitle().equals("Email"))
                if (dynamicFieldView.isValueValid())
                    isValid = false;
        }
        return isValid;
    }

    /**
     * Collects values only from non-static views, in list order; static views are read through
     * getStaticFieldValues and getValue instead.
     */
    public List<FieldValue> getDynamicFieldValues() {
        List<FieldValue> values = new ArrayList<>();
        for (DynamicFieldView dynamicFieldView : dynamicFieldViews) {
            if (!dynamicFieldView.isStatic())
                values.add(dynamicFieldView.getFieldValue());
        }
        return values;
    }

    /**
     * Serializes each value from getDynamicFieldValues with getJsonObject, keeping the same order.
     */
    public JSONArray getJsonDynamicFieldValues() {
        JSONArray array = new JSONArray();
        for (FieldValue value : getDynamicFieldValues()) {
            array.put(value.getJsonObject());
        }
        return array;
    }

    /**
     * Maps each static view's field id to its first value. For "gender", a value other than the
     * string "null" is parsed as an integer and compared with the "female" entry of GenderHashMap:
     * a match stores "female" and any other number stores "male". A "null" gender is stored as is,
     * and a non-numeric one makes Integer.valueOf throw. Duplicate ids keep the last view's value.
     */
    public HashMap<String, String> getStaticFieldValues() {
        HashMap<String, String> values = new HashMap<>();
        for (DynamicFieldView dynamicFieldView : dynamicFieldViews) {
            if (dynamicFieldView.isStatic()) {
                if (dynamicFieldView.getDynamicField().getFieldId().equals("gender") && !dynamicFieldView.getFieldValue().values.get(0).equals("null")) {
                    if (Integer.valueOf(dynamicFieldView.getFieldValue().values.get(0)).equals(ProfileDynamicHandler.GenderHashMap.get("female")))
                        values.put(dynamicFieldView.getDynamicField().getFieldId(), "female");
                    else values.put(dynamicFieldView.getDynamicField().getFieldId(), "male");
                } else
                    values.put(dynamicFieldView.getDynamicField().getFieldId(), dynamicFieldView.getFieldValue().values.get(0));
            }
        }
        return values;
    }

    /**
     * Returns the first value of the first static view with this id, or an empty string when none
     * matches; non-static views are never checked.
     */
    public String getValue(String fieldId) {
        for (DynamicFieldView dynamicFieldView : dynamicFieldViews) {
            if (dynamicFieldView.isStatic()) {
                if (dynamicFieldView.getDynamicField().getFieldId().equals(fieldId)) {
                    return dynamicFieldView.getFieldValue().values.get(0);
                }
            }
        }
        return "";
    }

    public List<? extends DynamicFieldView> getDynamicFieldViews() {
        return dynamicFieldViews;
    }

    public View getLocationView() {
        return locationView;
    }

    /**
     * Asks the package manager for the maps app package; NameNotFoundException means it is not
     * installed.
     */
    public boolean isGoogleMapsInstalled() {
        try {
            getContext().getPackageManager().getApplicationInfo("com.google.android.apps.maps", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
