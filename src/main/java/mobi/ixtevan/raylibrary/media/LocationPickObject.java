/*
 * A click checks both location permissions and either opens MapActivity for a result or asks for
 * the permissions. doSomething receives the map's result, keeps its data intent and tells the
 * listener whether it succeeded. handleResult returns that stored intent unchanged.
 */
package mobi.ixtevan.raylibrary.media;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import mobi.ixtevan.raylibrary.activity.MapActivity;
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;

/**
 * The "location" entry of the media picker: once location permission is granted it opens the map
 * for the user to place a pin; the map's reply (latitude and longitude extras) becomes the
 * picker's result.
 */
public class LocationPickObject extends PickObject {

    /**
     * Serializable through PickObject, so the class keeps a fixed version id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Transient, so it is lost on serialization. It stays null until a successful map result, and
     * handleResult then returns null.
     */
    private transient Intent result;

    public LocationPickObject(RayBaseActivity activity, OnCallbackListener listener) {
        super(activity, listener);
    }

    @Override
    public void processClickEvent() {
        // Both fine and coarse location must be granted before the map opens.
        final String[] permissions = new String[]{permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION};
        RayBaseActivity activity = requireActivity();
        // The activity reference is transient and is null after serialization. In that case the
        // pick is reported as failed instead of crashing.
        if (activity == null) {
            OnCallbackListener callback = getListener();
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        if (activity.checkPermissions(permissions)) {
            doAction();
        } else {
            // Nothing starts here. The permission answer goes to the activity under
            // RC_LOCATION_PERMISSION.
            activity.requestPermissions(RayMediaPickerActivity.RC_LOCATION_PERMISSION, permissions);
        }
    }

    @Override
    public void doAction() {
        Intent intent = new Intent(requireActivity(), MapActivity.class);
        intent.putExtra("isEdit", true);
        requireActivity().startActivityForResult(intent, RayMediaPickerActivity.MAP_REQUEST_ID);
    }

    @Override
    public void doSomething(int requestCode, int resultCode, Intent data, boolean shouldUpload) {
        // Results of other requests are ignored and reach no callback.
        if (requestCode != RayMediaPickerActivity.MAP_REQUEST_ID) {
            return;
        }
        OnCallbackListener callback = getListener();
        // Success needs both RESULT_OK and a non-null data intent. A cancelled map, or one that
        // returns no data, is reported as failed.
        if (resultCode == Activity.RESULT_OK && data != null) {
            result = data;
            if (callback != null) {
                callback.onCompleted();
            }
        } else if (callback != null) {
            callback.onFailed();
        }
    }

    @Override
    public void onMediaChosenSuccess(Uri uri) {
    }

    @Override
    public Intent handleResult() {
        return result;
    }
}
