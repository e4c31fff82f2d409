package mobi.ixtevan.raylibrary.media;

import android.content.Intent;
import android.net.Uri;

import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;

/**
 * The "remove" entry of the media picker: choosing it picks nothing and returns at once with the
 * delete flag set, so the caller clears its current picture.
 */
public class CameraDeletePickObject extends PickObject {

    private static final long serialVersionUID = 1L;

    public CameraDeletePickObject(RayBaseActivity activity, OnCallbackListener listener) {
        super(activity, listener);
    }

    @Override
    public void processClickEvent() {
        // Removing needs no permission, so the click goes straight to doAction.
        doAction();
    }

    @Override
    public void doAction() {
        // Completes at once without starting any activity, so no activity result ever belongs to
        // this pick.
        OnCallbackListener callback = getListener();
        if (callback != null) {
            callback.onCompleted();
        }
    }

    @Override
    public void doSomething(int requestCode, int resultCode, Intent data, boolean shouldUpload) {
    }

    @Override
    public void onMediaChosenSuccess(Uri uri) {
    }

    @Override
    public Intent handleResult() {
        // Only the delete flag is set; no path extras are given.
        Intent result = new Intent();
        result.putExtra(RayMediaPickerActivity.ARG_DELETE, true);
        return result;
    }
}
