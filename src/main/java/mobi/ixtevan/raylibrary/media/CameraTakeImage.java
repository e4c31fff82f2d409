/*
 * Takes a photo with the device camera for the image-picking flow. processClickEvent checks
 * permissions and calls doAction, which creates a target file, keeps it in photoFile and launches
 * the capture intent with that file's content Uri as the output. When the result reaches
 * doSomething, the file at photoFile is compressed and its path is passed on as a Uri; any other
 * result goes to checkIfImageIsAccepted. doAction must therefore set photoFile before a camera
 * result arrives.
 */
package mobi.ixtevan.raylibrary.media;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.constant.PathConstants;
import mobi.ixtevan.raylibrary.utils.media.ImagesManager;

public class CameraTakeImage extends PickImageObject {

	private static final long serialVersionUID = 1929881686748996613L;
	/**
	 * doAction sets this before the camera starts and doSomething reads it. It stays null if the
	 * file could not be created.
	 */
	private File photoFile;

    public CameraTakeImage(RayBaseActivity requireActivity, OnCallbackListener onCallbackListener) {
        super(requireActivity, onCallbackListener);
    }

    @Override
    public void uploadImage(String path) {
        uploadMediaImage(path);
    }

    @Override
    public void doSomething(int requestCode, int resultCode, Intent data, boolean deleteOldChatPics) {
        // Any other result goes to checkIfImageIsAccepted.
        if (requestCode == RayMediaPickerActivity.CAMERA_REQUEST_ID && resultCode == Activity.RESULT_OK) {
            // The chosen media Uri is built from the compressed copy's path, not from the raw
            // capture.
            Uri uri = Uri.parse(ImagesManager.compressImageFromCamera(photoFile.getPath()));
            onMediaChosenSuccess(uri);
        } else {
            checkIfImageIsAccepted(requestCode, resultCode, data, deleteOldChatPics);
        }
    }

    /**
     * Opens the camera, which writes the taken image to a new file in the application location.
     */
    @Override
    public void doAction() {
        Context baseContext = requireActivity().getBaseContext();
        if (baseContext == null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(baseContext.getPackageManager()) != null) {
            // Cleared first so that a failed createImageFile leaves null instead of an earlier
            // capture's file; the camera is then not started.
            photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
            }
            if (photoFile != null) {
                // The authority is the app package name plus ".provider", which must match the
                // declared FileProvider. The camera app writes the photo through this Uri.
                Uri photoURI = FileProvider.getUriForFile(baseContext,
                        baseContext.getApplicationContext().getPackageName() + ".provider", photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                requireActivity().startActivityForResult(intent, RayMediaPickerActivity.CAMERA_REQUEST_ID);
            }
        }
    }

    private File createImageFile() throws IOException {
        File storageDir;
        // Before Android 10 the shared image path is used. From Android 10 on, the app-specific
        // DCIM directory is used, which can be null when external storage is unavailable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            storageDir = new File(PathConstants.getImagePath());
        } else {
            storageDir = requireActivity().getBaseContext().getExternalFilesDir(Environment.DIRECTORY_DCIM);
        }
        if (storageDir == null) {
            throw new IOException("External files directory is unavailable");
        }
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        // createTempFile inserts a unique part between the prefix and .jpeg, so two captures in
        // the same millisecond still get separate files.
        File image = File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpeg", storageDir);
        return image;
    }

    @Override
    public void processClickEvent() {
        // Camera access, and storage write before Android 11, must be granted before the camera
        // opens.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? new String[]{permission.CAMERA}
                : new String[]{permission.WRITE_EXTERNAL_STORAGE, permission.CAMERA};
        RayBaseActivity activity = requireActivity();
        // When there is no activity, the listener, if one is set, is told of the failure instead.
        if (activity != null) {
            if (activity.checkPermissions(permissions)) {
                doAction();
            } else {
                // This only asks for the missing permissions; the camera is not opened on this
                // path.
                activity.requestPermissions(RayMediaPickerActivity.RC_IMAGE_PERMISSION, permissions);
            }
        } else {
            OnCallbackListener callback = getListener();
            if (callback != null) {
                callback.onFailed();
            }
        }
    }
}
