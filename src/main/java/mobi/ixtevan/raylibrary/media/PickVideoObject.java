/*
 * Records the uri of a chosen video and returns it as a result intent. onMediaChosenSuccess stores
 * the uri and its string form and notifies any listener, and handleResult then puts that string
 * under the picker's path extra. Only the String field takes part in serialization, because the
 * Uri field is transient.
 */
package mobi.ixtevan.raylibrary.media;

import android.content.Intent;
import android.net.Uri;

import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;

/**
 * A video pick: the result carries the chosen video's uri as its path.
 */
public abstract class PickVideoObject extends PickObject {

    private static final long serialVersionUID = 1L;

    private transient Uri videoUri;

    private String videoUriString;

    public PickVideoObject(RayBaseActivity activity, OnCallbackListener listener) {
        super(activity, listener);
    }

    @Override
    public void onMediaChosenSuccess(Uri uri) {
        videoUri = uri;
        videoUriString = uri == null ? null : uri.toString();
        if (getListener() != null) {
            getListener().onCompleted();
        }
    }

    @Override
    public Intent handleResult() {
        Intent intent = new Intent();
        intent.putExtra(RayMediaPickerActivity.ARG_PATH, videoUriString);
        return intent;
    }
}
