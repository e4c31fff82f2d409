/*
 * Lets the user pick any file through a content chooser and returns a private copy of it to the
 * calling activity. processClickEvent checks storage permission, skipping the check from Android
 * 11, and openFilePicker then starts the chooser under RESULT_LOAD_FILE. After a successful pick,
 * doSomething copies the content into the app's file path and puts the copy's absolute path in the
 * "path" extra of a RESULT_OK result. The result goes back through the activity rather than
 * through onMediaChosenSuccess or handleResult.
 */
package mobi.ixtevan.raylibrary.media;

import static android.app.Activity.RESULT_OK;

import android.Manifest.permission;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import mobi.ixtevan.raylibrary.activity.RayMediaPickerActivity;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.constant.PathConstants;
import mobi.ixtevan.raylibrary.utils.FileUtils;

public class FilePickObject extends PickObject {

	private static final long serialVersionUID = 7723577159316863962L;

	public FilePickObject(RayBaseActivity mainActivity, OnCallbackListener onCallbackListener) {
		super(mainActivity, onCallbackListener);
	}

    @Override
    public void doAction() {
        openFilePicker();
    }

    @Override
    public void doSomething(int requestCode, int resultCode, Intent data, boolean deleteOldChatPics) {
        // Other request codes and cancelled picks are ignored here, and the activity stays open.
        if (requestCode == RayMediaPickerActivity.RESULT_LOAD_FILE && resultCode == RESULT_OK) {
            Intent resultIntent = new Intent();
            File file = saveSelectedFileToAppStorage(data.getData());
            if (file != null) {
                resultIntent.putExtra("path", file.getAbsolutePath());
                // If the copy failed, setResult is skipped, but the activity still finishes below.
                requireActivity().setResult(RESULT_OK, resultIntent);
            }
            requireActivity().finish();
        }
    }

    /**
     * Copy the chosen file from the device's external location to the application location.
     * @param fileUri the file's path from the device storage.
     * @return the new file to upload.
     */
    private File saveSelectedFileToAppStorage(Uri fileUri) {
        try {
            // The Uri belongs to another app's provider, so it is read through the content
            // resolver, not as a file path. A null stream skips the copy and the method returns
            // null.
            InputStream inputStream = requireActivity().getContentResolver().openInputStream(fileUri);
            if (inputStream != null) {
                String path = fileUri.toString();
                String[] splittedPath = path.split("\\.");
                String length = splittedPath.length > 0 ? splittedPath[splittedPath.length - 1] : "";
                File fileToUpload = createOutputFile(length);

                OutputStream outputStream = new FileOutputStream(fileToUpload);
                byte[] buf = new byte[1024];
                int len;
                // Copies in 1 KB chunks until read returns -1 at end of stream. For example, a
                // 2500-byte file may arrive as reads of 1024, 1024 and 452 bytes.
                while ((len = inputStream.read(buf)) > 0) {
                    outputStream.write(buf, 0, len);
                }
                outputStream.close();
                inputStream.close();
                return fileToUpload;
            }

        } catch (IOException e) {
            System.out.println("error in creating a file");
            e.printStackTrace();
        }
        // Reached on a null stream or on any IOException; the caller treats null as no file.
        return null;
    }

    private File createOutputFile(String length) throws IOException {
        File storageDir = new File(PathConstants.getFilePath());
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        // Each copy is named file_ plus the time in milliseconds, a unique part and .file, inside
        // the file path directory, so names do not collide.
        File file = File.createTempFile("file_" + System.currentTimeMillis(), ".file", storageDir);
        return file;
    }

    @Override
    public void processClickEvent() {
        checkForPermissions();
    }

    private void checkForPermissions() {
        // The permission request code is shared with the gallery pickers.
        final String[] permissions = new String[]{permission.WRITE_EXTERNAL_STORAGE};
        RayBaseActivity activity = requireActivity();
        if (activity != null) {
            // From Android 11 the check is skipped and the picker opens at once. Before that, the
            // write permission must already be granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || activity.checkPermissions(permissions)) {
                doAction();
            } else {
                activity.requestPermissions(RayMediaPickerActivity.RC_GALLERY_PERMISSION, permissions);
            }
        } else {
            OnCallbackListener callback = getListener();
            if (callback != null) {
                callback.onFailed();
            }
        }
    }

    private void openFilePicker() {
        try {
            Intent intent = FileUtils.createGetContentIntent();
            requireActivity().startActivityForResult(intent, RayMediaPickerActivity.RESULT_LOAD_FILE);
        } catch (ActivityNotFoundException e) {
            // Thrown when no app can handle the get-content intent. The user sees a toast and no
            // result is set.
            Toast.makeText(requireActivity(), "No suitable File Manager was found.", Toast.LENGTH_LONG).show();
        }
    }

	@Override
	public Intent handleResult() {
		return null;
	}

	@Override
	public void onMediaChosenSuccess(Uri uri) {

	}

}
