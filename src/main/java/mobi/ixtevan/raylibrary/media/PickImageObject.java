package mobi.ixtevan.raylibrary.media;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.mockframework.MockBaseHandler;

/**
 * An image pick: the chosen image (already copied and compressed into app storage by the subclass)
 * is uploaded unless the picker was asked not to (should_upload false: the chat uploads it itself),
 * and the result carries its local path (as path and path_local), its server path and its
 * thumbnail link.
 */
public abstract class PickImageObject extends PickObject {

    private static final long serialVersionUID = 1L;

    /**
     * Not transient, so these fields survive serialization; serverPath and thumbLink stay null
     * unless an upload succeeded.
     */
    private String localPath;
    private String serverPath;
    private String thumbLink;

    public PickImageObject(RayBaseActivity activity, OnCallbackListener listener) {
        super(activity, listener);
    }

    /** Uploads the image at this local path. */
    public abstract void uploadImage(String path);

    @Override
    public void onMediaChosenSuccess(Uri uri) {
        localPath = uri.getPath();
        // A missing should_upload extra means upload. Without an upload, the pick completes here
        // with only the local path.
        if (requireActivity().getIntent().getBooleanExtra(RayMediaPickerActivity.ARG_SHOULD_UPLOAD, true)) {
            uploadImage(localPath);
        } else if (getListener() != null) {
            getListener().onCompleted();
        }
    }

    /**
     * Uploads the image; on success the server's path and thumbnail link are kept and the listener
     * is told the pick is complete.
     */
    protected void uploadMediaImage(String path) {
        // Completion is reported only after the reply, so handleResult then holds the server path.
        RayBaseActivity activity = requireActivity();
        Petition.mediaImageUpload(activity, path).setPetitionListener(new PetitionListener(activity) {
            @Override
            public void onSuccessful(Object result, boolean cached) {
                MockBaseHandler handler = (MockBaseHandler) result;
                // optString gives an empty string, not null, when the key is missing.
                serverPath = handler.response.optString("path");
                thumbLink = handler.response.optString("thumblink");
                if (getListener() != null) {
                    getListener().onCompleted();
                }
            }

            @Override
            public void onFailed() {
                if (getListener() != null) {
                    getListener().onFailed();
                }
            }
        }).run();
    }

    /**
     * A result that is not this pick's own success: a cancelled or failed pick is reported to the
     * listener.
     */
    protected void checkIfImageIsAccepted(int requestCode, int resultCode, Intent data, boolean shouldUpload) {
        // An OK result is left to the subclass; only a cancelled or failed result is reported
        // here.
        if (resultCode != Activity.RESULT_OK && getListener() != null) {
            getListener().onFailed();
        }
    }

    @Override
    public Intent handleResult() {
        Intent intent = new Intent();
        // The server path and thumbnail are null when no upload ran, and empty when the reply
        // lacked them.
        intent.putExtra(RayMediaPickerActivity.ARG_PATH, localPath);
        intent.putExtra(RayMediaPickerActivity.ARG_PATH_LOCAL, localPath);
        intent.putExtra(RayMediaPickerActivity.ARG_PATH_SERVER, serverPath);
        intent.putExtra(RayMediaPickerActivity.ARG_THUMBLINK, thumbLink);
        return intent;
    }
}
