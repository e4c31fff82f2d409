/*
 * Opens attachments with an external viewer, downloading each one over HTTP into a local
 * attachment directory the first time it is requested. openAttachment looks for a file named from
 * the attachment id and file type. If it is there, a view intent is built for it straight away.
 * Otherwise the listener is told a download started, storage permissions are checked and a
 * background task fetches the file, then on the main thread ends the downloading state and opens
 * it through the same cached-file path. A file that cannot be turned into an intent is deleted, so
 * the next request downloads it again.
 */
package mobi.ixtevan.raylibrary;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

import mobi.ixtevan.mockframework.MockFooDevice;
import mobi.ixtevan.raylibrary.constant.PathConstants;
import mobi.ixtevan.raylibrary.customviews.attachmentsview.AttachmentRowItem;
import mobi.ixtevan.raylibrary.data.system_permissions.RayPermissionsUtility;
import mobi.ixtevan.raylibrary.utils.DownloadingInterface;

/**
 * Handles the downloading and opening of attachments, opening them from the cache when they
 * have already been downloaded.
 */
public class AttachmentHandler {

    /**
     * Listener told when a download starts and ends; each path after downloading() reaches
     * doneDownloading(), whether the fetch succeeds, fails or is refused for missing permissions.
     */
    private final DownloadingInterface downloadingInterface;

    public AttachmentHandler(DownloadingInterface downloadingInterface) {
        this.downloadingInterface = downloadingInterface;
    }

    /**
     * Opens the attachment
     * @param context The activity from which to launch the intent
     * @param attachment The attachment to open
     */
    public void openAttachment(Context context, AttachmentRowItem attachment) {
        // The cache test is only whether a file with the derived name exists; no size or freshness
        // check is made.
        if (isAttachmentCached(attachment)) {
            openAttachmentFromCache(context, attachment);
        } else {
            dispatchDownloadingState();
            downloadAndOpenAttachment(context, attachment);
        }
    }

    private void openAttachmentFromCache(Context context, AttachmentRowItem attachment) {
        openCachedFile(context, getAttachmentFilename(attachment));
    }

    private boolean isAttachmentCached(AttachmentRowItem attachment) {
        File file = getAttachmentFile(attachment);
        return file.exists();
    }

    private void downloadAndOpenAttachment(Context context, AttachmentRowItem attachment) {
        String fileName = getAttachmentFilename(attachment);
        if (fileName.isEmpty()) {
            dispatchDoneDownloadingState();
        } else {
            verifyAttachmentPermissionsEnabled(context, attachment, fileName);
        }
    }

    private void dispatchDownloadingState() {
        downloadingInterface.downloading();
    }

    private void dispatchDoneDownloadingState() {
        downloadingInterface.doneDownloading();
    }

    private void verifyAttachmentPermissionsEnabled(Context context, AttachmentRowItem attachment,
            String fileName) {
        if (!RayPermissionsUtility.checkIfPermissionsGranted(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Without both storage permissions nothing is downloaded, so doneDownloading() is
            // sent here to take a listener out of the downloading state.
            dispatchDoneDownloadingState();
            Toast.makeText(context, R.string.permission__to_save_files, Toast.LENGTH_LONG).show();
        } else {
            startFileDownload(context, attachment, fileName);
        }
    }

    private void startFileDownload(Context context, AttachmentRowItem attachment, String fileName) {
        AttachmentDownloadTask task = new AttachmentDownloadTask(this, context, fileName);
        // The attachment URL is the task's only parameter, read back as sUrls[0]; the thread-pool
        // executor lets several downloads run at once instead of queueing on AsyncTask's serial
        // default.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, attachment.getUrl());
    }

    private File getFileDir() {
        String attachmentPath = PathConstants.getAttachmentPath();

        File file = new File(attachmentPath);
        // Checked on every file lookup, so the directory is created on demand before the first
        // download writes into it.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    private String trimExtension(String extension) {
        // Trim % and values after the %
        if (extension.contains("%")) {
            extension = extension.substring(0, extension.indexOf("%"));
        }
        // Trim / and values after / i.e. '.jpeg/image.jpg'
        if (extension.contains("/")) {
            extension = extension.substring(0, extension.indexOf("/"));
        }
        return extension;
    }

    private String getUrlExtension(String url) {
        // Takes everything after the last dot, e.g. '/files/42.png' gives 'png'; getExtension
        // checks first that a dot exists.
        return url.substring(url.lastIndexOf(".") + 1);
    }

    private boolean isUrlValid(String url) {
        return url != null && !url.equals("");
    }

    private boolean isExtensionAvailable(String url) {
        return url.lastIndexOf(".") != -1;
    }

    private void deleteFile(File file) {
        file.delete();
    }

    private void openIntent(Context context, Intent newIntent) {
        try {
            context.startActivity(newIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_handler_for_this_type_of_file, Toast.LENGTH_LONG)
                    .show();
        }
    }

    private Intent createFileIntent(Context context, File fileToOpen) {
        String fileUrl = fileToOpen.getPath();
        // The MIME type comes from the local file's extension, which getAttachmentFilename took
        // from the attachment's file type, not from the download response.
        String mimeType = getFileMimeType(fileUrl);
        Intent newIntent = new Intent(Intent.ACTION_VIEW);
        // Read permission lets the receiving app open the content URI, and a new task is needed
        // when the context is not an activity.
        newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        newIntent.setDataAndType(getUriFromFile(context, fileToOpen), mimeType);
        return newIntent;
    }

    private Uri getUriFromFile(Context context, File fileToOpen) {
        // getUriForFile throws when the file lies outside the paths configured for this authority,
        // which openCachedFile catches.
        return FileProvider.getUriForFile(context,
                context.getApplicationContext().getPackageName() + ".provider", fileToOpen);
    }

    private String getAttachmentFilename(AttachmentRowItem attachment) {
        String fileExtension;
        // Example: id 42 with type 'image/png' gives '42.png', a plain type 'pdf' gives '42.pdf';
        // with more slashes only the second segment is used.
        if (attachment.getFileType().contains("/")) {
            fileExtension = attachment.getFileType().split("/")[1];
        } else {
            fileExtension = attachment.getFileType();
        }
        return attachment.getId() + "." + fileExtension;
    }

    private File getAttachmentFile(AttachmentRowItem attachment) {
        String fileName = getAttachmentFilename(attachment);
        return getAttachmentFile(fileName);
    }

    private File getAttachmentFile(String fileName) {
        File fileDir = getFileDir();
        return new File(fileDir, fileName);
    }

    private File createAttachmentFile(String fileName) {
        return getAttachmentFile(fileName);
    }

    private String getFileMimeType(String fileUrl) {
        String extension = getExtension(fileUrl);
        // MimeTypeMap returns null for an unknown extension, and getExtension returns null for a
        // path without a dot.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    private String getExtension(String fileUrl) {
        if (isUrlValid(fileUrl)) {
            if (isExtensionAvailable(fileUrl)) {
                String fileExtension = getUrlExtension(fileUrl);
                fileExtension = trimExtension(fileExtension);
                return fileExtension.toLowerCase();
            }
        }
        return null;
    }

    /**
     * Open a cached file
     *
     * Generates the intent with the mimeType corresponding to the file extension
     *
     * @param context The activity from which to launch the intent
     * @param fileName The name of the file to open
     */
    private void openCachedFile(Context context, String fileName) {
        File file = getAttachmentFile(fileName);
        try {
            Intent newIntent = createFileIntent(context, file);
            openIntent(context, newIntent);
        } catch (Exception e) {
            // A failure building the intent removes the file, so isAttachmentCached turns false
            // and the next openAttachment downloads it again; a missing viewer app is handled
            // inside openIntent and keeps the file.
            deleteFile(file);
        }
    }

    /**
     * Returns null for a non-200 response, false when an exception is thrown and true once the
     * file is written.
     */
    public static class AttachmentDownloadTask extends AsyncTask<String, Integer, Boolean> {

        private final AttachmentHandler handler;
        /**
         * Held weakly so a pending download does not keep the calling activity alive; it may be
         * cleared by the time onPostExecute runs.
         */
        private final WeakReference<Context> context;
        private final String filename;

        public AttachmentDownloadTask(
                AttachmentHandler handler,
                Context context,
                String filename) {
            this.handler = handler;
            this.context = new WeakReference<>(context);
            this.filename = filename;
        }

        protected Boolean doInBackground(String... sUrls) {
            HttpURLConnection connection = null;
            FileOutputStream output =  null;
            InputStream input = null;
            try {
                URL url = new URL(sUrls[0]);
                connection = (HttpURLConnection) url.openConnection();
                // Every request carries the current session value and device id as headers.
                connection.addRequestProperty("X-Session", Session.getSession());
                connection.addRequestProperty("X-device", MockFooDevice.getDeviceId());
                connection.connect();

                if (isBadConnection(connection)) {
                    return null;
                }

                // Only builds the target File; nothing is created on disk until the
                // FileOutputStream below opens it.
                File photo = handler.createAttachmentFile(filename);
                input = connection.getInputStream();

                try {
                    BufferedInputStream bufferInput = new BufferedInputStream(input);
                    // The whole body is collected in memory first, so a read failure returns false
                    // before the target file is opened and leaves no partial file to look cached.
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] bytes = new byte[20000];
                    int read;
                    while ((read = bufferInput.read(bytes, 0, bytes.length)) != -1) {
                        buffer.write(bytes, 0, read);
                    }
                    output = new FileOutputStream(photo);
                    output.write(buffer.toByteArray());

                    return true;
                } catch (Exception e) {
                    return false;
                }
            } catch (Exception e) {
                return false;
            } finally {
                // close out streams if we haven't cleaned up yet
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException e) {
                    //ignored
                }

                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        private boolean isBadConnection(HttpURLConnection connection) throws IOException {
            // Any status other than 200, for example 404 or 500, counts as a failed download.
            return connection.getResponseCode() != HttpURLConnection.HTTP_OK;
        }

        protected void onPostExecute(Boolean result) {
            // Sent before the open or the failure toast, so the listener leaves its downloading
            // state in every outcome.
            handler.dispatchDoneDownloadingState();
            // Null from a bad response and false from an exception both end in the failure toast.
            if (result != null && result) {
                handler.openCachedFile(context.get(), filename);
            } else {
                Context ctx = context.get();
                if (ctx != null) {
                    Toast.makeText(ctx, ctx.getString(R.string.splash__sync_failed_message),
                            Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
