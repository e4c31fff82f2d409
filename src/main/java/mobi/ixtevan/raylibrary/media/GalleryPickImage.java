/*
 * Picks an image from the gallery, copies it into the app's image path, compresses the copy and
 * reports the compressed file's path as a Uri through onMediaChosenSuccess. processClickEvent
 * checks storage write permission only below Android 10, and doAction then launches the picker
 * under RESULT_LOAD_IMG. doSomething handles that request code itself and passes every other
 * result to checkIfImageIsAccepted.
 */
package mobi.ixtevan.raylibrary.media;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.constant.PathConstants;
import mobi.ixtevan.raylibrary.utils.media.ImagesManager;

public class GalleryPickImage extends PickImageObject {

    public GalleryPickImage(RayBaseActivity mainActivity, OnCallbackListener onCallbackListener) {
        super(mainActivity, onCallbackListener);
    }

    @Override
    public void uploadImage(String path) {
        uploadMediaImage(path);
    }

    @Override
    public void doSomething(int requestCode, int resultCode, Intent data, boolean deleteOldChatPics) {
        if (requestCode == RayMediaPickerActivity.RESULT_LOAD_IMG && resultCode == Activity.RESULT_OK) {
            // Compression takes a file path, so the picked content Uri is first copied to a local
            // file.
            File compressFile = saveSelectedImage(data.getData());
            // A failed copy ends the flow without any callback.
            if (compressFile != null) {
                String compressedImagePath;
                compressedImagePath = ImagesManager.compressImageFromGallery(compressFile.getAbsolutePath());
                Uri uri = Uri.parse(compressedImagePath);
                onMediaChosenSuccess(uri);
            }
        } else {
            checkIfImageIsAccepted(requestCode, resultCode, data, deleteOldChatPics);
        }
    }

    /**
     * Copy the chosen file from the device's external location to the application location.
     * @param fileUri the file's path from the device storage.
     * @return the new file to upload.
     */
    private File saveSelectedImage(Uri fileUri) {
        try {
            // The content resolver opens the picked Uri. A null stream or an IOException makes the
            // method return null.
            InputStream is = requireActivity().getContentResolver().openInputStream(fileUri);
            if (is != null) {
                File fileToUpload = createImageFile();

                OutputStream os = new FileOutputStream(fileToUpload);
                byte[] buf = new byte[1024];
                int len;
                // Copies in 1 KB chunks until read returns -1. For example, a 3000-byte image may
                // arrive as 1024, 1024 and 952 bytes.
                while ((len = is.read(buf)) > 0) {
                    os.write(buf, 0, len);
                }
                os.close();
                is.close();
                return fileToUpload;
            }

        } catch (IOException e) {
            System.out.println("error in creating a file");
            e.printStackTrace();
        }
        return null;
    }

    private File createImageFile() throws IOException {
        File storageDir = new File(PathConstants.getImagePath());
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        // Each copy gets IMG_ plus the time in milliseconds, a unique part and .jpeg, so two picks
        // never overwrite each other.
        File file = File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpeg", storageDir);
        return file;
    }

    @Override
    public void doAction() {
        //request data based on the media type
        Intent intent = new Intent();
        //specific the type of data to request from the content provider chooser
        intent.setType("image/*");
        // From Android 10 the request uses ACTION_GET_CONTENT inside a chooser titled "Select
        // Picture"; earlier versions use ACTION_PICK directly. Both return under RESULT_LOAD_IMG,
        // which doSomething checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //request content through a chooser
            intent.setAction(Intent.ACTION_GET_CONTENT);
            requireActivity().startActivityForResult(Intent.createChooser(intent, "Select Picture"), RayMediaPickerActivity.RESULT_LOAD_IMG);
        } else {
            intent.setAction(Intent.ACTION_PICK);
            requireActivity().startActivityForResult(intent, RayMediaPickerActivity.RESULT_LOAD_IMG);
        }
    }

    @Override
    public void processClickEvent() {
        final String[] permissions = new String[]{permission.WRITE_EXTERNAL_STORAGE};
        RayBaseActivity activity = requireActivity();
        if (activity != null) {
            // Below Android 10 the write permission is checked, or requested if missing. From
            // Android 10 the picker opens without it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (activity.checkPermissions(permissions)) {
                    doAction();
                } else {
                    activity.requestPermissions(RayMediaPickerActivity.RC_GALLERY_PERMISSION, permissions);
                }
            } else {
                doAction();
            }
        } else {
            // When there is no activity, the listener, if one is set, is told of the failure.
            OnCallbackListener callback = getListener();
            if (callback != null) {
                callback.onFailed();
            }
        }
    }
}
