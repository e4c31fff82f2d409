/*
 * Records a video with the camera app into a file the app owns and reports completion to the
 * listener. processClickEvent checks camera permission, plus storage write before Android 11, and
 * calls doAction. doAction creates the output file, stores it in output and starts the capture
 * intent with a FileProvider Uri for it. On RESULT_OK for VIDEO_REQUEST_ID, doSomething calls
 * onMediaChosenSuccess, which only signals onCompleted; handleResult then supplies the recorded
 * file's path as the "path" extra, so output must be set first.
 */
package mobi.ixtevan.raylibrary.media;

import android.Manifest.permission;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.constant.PathConstants;

public class VideoTakePickObject extends PickObject {
    private static final long serialVersionUID = -7605517697294566370L;
    /**
     * openCameraToTakeAVideo sets this. It stays null until a capture has been started, and
     * handleResult needs it set.
     */
    private File output;

    public VideoTakePickObject(RayBaseActivity mainActivity, OnCallbackListener onCallbackListener) {
        super(mainActivity, onCallbackListener);
    }

    @Override
    public Intent handleResult() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("path", output.getPath());
        return resultIntent;
    }

    @Override
    public void doAction() {
        openCameraToTakeAVideo();
    }

    @Override
    public void doSomething(int requestCode, int resultCode, Intent data, boolean deleteOldChatPics) {
        if (requestCode == RayMediaPickerActivity.VIDEO_REQUEST_ID && resultCode == Activity.RESULT_OK) {
            // No Uri is passed, because the file location is already held in output.
            onMediaChosenSuccess(null);
        }
    }

    @Override
    public void processClickEvent() {
        openVideoCamera();
    }

    @Override
    public void onMediaChosenSuccess(Uri uri) {
        // Only signals completion; the path is not passed here, and handleResult supplies it.
        getListener().onCompleted();
    }

    private void openCameraToTakeAVideo() {
        Context baseContext = requireActivity().getBaseContext();
        if (baseContext == null) {
            return;
        }
        try {
            Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            String path = PathConstants.getVideoPath();
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The file is created before the camera starts so the camera app writes into a file
            // the app owns. The name is upload- plus milliseconds, a unique part and .mp4.
            output = File.createTempFile("upload-" + System.currentTimeMillis(), ".mp4", dir);

            Uri uri = FileProvider.getUriForFile(baseContext,
                    baseContext.getApplicationContext().getPackageName() + ".provider", output);
            takeVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // These flags let the handling app read and write the FileProvider Uri given as
            // EXTRA_OUTPUT.
            takeVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            takeVideoIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // In addition to the intent flags, each activity that can handle the capture gets
            // explicit read and write access to the Uri, so whichever camera app runs can write to
            // it.
            List<ResolveInfo> resInfoList =
                    requireActivity().getPackageManager().queryIntentActivities(takeVideoIntent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                requireActivity().grantUriPermission(packageName, uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            requireActivity().startActivityForResult(takeVideoIntent, RayMediaPickerActivity.VIDEO_REQUEST_ID);

        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(baseContext, R.string.no_camera_found , Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void openVideoCamera() {
        // Camera access, and storage write before Android 11, are required.
        final String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? new String[]{permission.CAMERA}
                : new String[]{permission.WRITE_EXTERNAL_STORAGE, permission.CAMERA};
        RayBaseActivity activity = requireActivity();
        if (activity != null) {
            if (activity.checkPermissions(permissions)) {
                doAction();
            } else {
                // This only asks for the missing permissions under RC_VIDEO_PERMISSION; the camera
                // is not opened on this path.
                activity.requestPermissions(RayMediaPickerActivity.RC_VIDEO_PERMISSION, permissions);
            }
        } else {
            OnCallbackListener callback = getListener();
            if (callback != null) {
                callback.onFailed();
            }
        }
    }
}
