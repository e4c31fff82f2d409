/*
 * Picks a video through the system picker and copies it into the app's video path as an .mp4 file.
 * When the copy succeeds, it reports the picked content Uri through onMediaChosenSuccess.
 * processClickEvent checks storage write permission only below Android 10 before doAction launches
 * the picker under RESULT_LOAD_VIDEO. doSomething acts only on that request code with RESULT_OK,
 * and other results are dropped here.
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

public class VideoGalleryPickObject extends PickVideoObject {
    public VideoGalleryPickObject(RayBaseActivity mainActivity, OnCallbackListener onCallbackListener) {
        super(mainActivity, onCallbackListener);
    }

    @Override
    public void doAction() {
        //request data based on the media type
        Intent intent = new Intent();
        //specific the type of data to request from the content provider chooser
        intent.setType("video/*");
        // From Android 10 a chooser titled "Select Video" wraps ACTION_GET_CONTENT; earlier
        // versions use ACTION_PICK. Both come back under RESULT_LOAD_VIDEO.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            //request content through a chooser
            intent.setAction(Intent.ACTION_GET_CONTENT);
            requireActivity().startActivityForResult(Intent.createChooser(intent, "Select Video"), RayMediaPickerActivity.RESULT_LOAD_VIDEO);
        } else{
            intent.setAction(Intent.ACTION_PICK);
            requireActivity().startActivityForResult(intent, RayMediaPickerActivity.RESULT_LOAD_VIDEO);
        }
    }

    @Override
    public void doSomething(int requestCode, int resultCode, Intent data, boolean deleteOldChatPics) {
        if (requestCode == RayMediaPickerActivity.RESULT_LOAD_VIDEO && resultCode == Activity.RESULT_OK) {
            // The copy decides whether the callback happens, but the Uri passed on is the picked
            // one, not the local copy's path.
            File videoFile = createVideo(data.getData());
            if (videoFile != null) {
                onMediaChosenSuccess(data.getData());
            }
        }
    }

    /**
     * Copy the chosen file from the device's external location to the application location.
     * @param fileUri the file's path from the device storage.
     * @return the new file to upload.
     */
    private File createVideo(Uri fileUri) {
        // This overloads the no-argument createVideo below, which only makes the empty target
        // file. This version fills that file from the content resolver and returns null on a null
        // stream or an IOException.
        try {
            InputStream is = requireActivity().getContentResolver().openInputStream(fileUri);
            if (is != null) {
                File fileToUpload = createVideo();

                OutputStream os = new FileOutputStream(fileToUpload);
                byte[] buf = new byte[1024];
                int len;
                // Copies in 1 KB chunks until read returns -1. For example, a 5000-byte clip may
                // arrive as four reads of 1024 bytes and one of 904.
                while ((len = is.read(buf)) > 0) {
                    os.write(buf, 0, len);
                }
                os.close();
                is.close();
                return fileToUpload;
            }

        } catch (IOException e) {
            System.out.println("error in creating a video file");
            e.printStackTrace();
        }
        return null;
    }

    private File createVideo() throws IOException {
        File storageDir = new File(PathConstants.getVideoPath());
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        // Every copy gets the .mp4 suffix, and createTempFile adds a unique part after the VID_
        // and milliseconds prefix.
        File file = File.createTempFile("VID_" + System.currentTimeMillis(), ".mp4", storageDir);
        return file;
    }

    @Override
    public void processClickEvent() {
        final String[] permissions = new String[]{permission.WRITE_EXTERNAL_STORAGE};
        RayBaseActivity activity = requireActivity();
        if (activity != null) {
            // API 29 and later skip the storage permission check; earlier versions
            // still ask for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                doAction();
            } else {
                if (activity.checkPermissions(permissions)) {
                    doAction();
                } else {
                    activity.requestPermissions(RayMediaPickerActivity.RC_GALLERY_PERMISSION, permissions);
                }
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
