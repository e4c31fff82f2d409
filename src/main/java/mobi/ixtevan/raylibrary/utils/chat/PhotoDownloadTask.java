/*
 * Downloads one chat image over HTTP GET into the directory given by PathConstants.getImagePath
 * and reports the outcome through local broadcasts. doInBackground first marks the message as
 * downloading in DB and sends a MESSAGE_RECEIVED broadcast for the participant, then runs
 * downloadImageToSdCard on the background thread. That method records the target in the file
 * field, and on any exception it sets failed and stores the failed status itself. onPostExecute
 * then reads file and failed on the main thread and sends a DOWNLOAD_RESULT broadcast carrying the
 * message id, path and failure flag.
 */
package mobi.ixtevan.raylibrary.utils.chat;

import mobi.ixtevan.raylibrary.Download.SingleMediaScanner;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.ProgressBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Random;

import mobi.ixtevan.raylibrary.constant.PathConstants;

public class PhotoDownloadTask extends AsyncTask<Void, Integer, String> {
    private static final int CANCELED = -4;
    private static final int OTHER_INTERNAL_ERROR = -3;
    private static final int SECURITY_ERROR = -2;
    private static final int SERVER_STATUS_UPLOADED = 1;
    private Context mContext;
    /**
     * Running total of bytes copied so far; it grows only inside the copy loop.
     */
    int bytesDownloaded = 0;
    boolean failed = false;
    /**
     * Set only after the name passes isWithin, so it stays null when the URL is malformed or the
     * name is rejected; onPostExecute depends on that null to decide whether to broadcast.
     */
    private File file;
    private boolean uploadFlag;
    private String messageid, participant;
    private String imagename;
    private String imageurl;


    /**
     * imgname is joined to the image directory later and must resolve inside it, or the download
     * fails before any connection is opened.
     */
    public PhotoDownloadTask(Context context, String imageurl, String messagid, String imgname, String username, ProgressBar progressBar) {
        mContext = context;
        this.imageurl = imageurl;
        this.messageid = messagid;
        this.imagename = imgname;
        this.participant = username;
    }

    private void downloadImageToSdCard() {
        try {
            URL url = new URL(imageurl);
            String path = PathConstants.getImagePath();
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            Random generator = new Random();
            int n = 10000;
            n = generator.nextInt(n);
            File target = new File(path, imagename);
            // The canonical-path check rejects names such as ../a.jpg that would leave the image
            // directory, and the thrown IOException is handled by the catch below like any other
            // failure.
            if (!isWithin(path, target)) {
                throw new IOException("Invalid file name: " + imagename);
            }
            file = target;
            URLConnection ucon = url.openConnection();
            InputStream is = null;
            HttpURLConnection httpConn = (HttpURLConnection) ucon;
            httpConn.setRequestMethod("GET");
            httpConn.connect();

            if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                is = httpConn.getInputStream();
            }
            FileOutputStream outStream = new FileOutputStream(file);
            // Copies in reads of up to 1 MiB, so a 2.5 MiB body needs at least three reads and
            // writes.
            byte[] buff = new byte[1024 * 1024];
            int len;
            while ((len = is.read(buff)) != -1) {
                outStream.write(buff, 0, len);
                bytesDownloaded += len;
                int percentage = (int) (bytesDownloaded * 100 / file.length());
                publishProgress(percentage);
            }
            outStream.close();
        } catch (Exception e) {
            // STATUS_DOWNLOAD_FAILED is stored on any failure, including a bad URL, a rejected name
            // or a non-200 reply.
            DB.getInstance(mContext).updateMessageStatus(messageid, DB.STATUS_DOWNLOAD_FAILED);
            e.printStackTrace();
            failed = true;
        }
    }

    /**
     * Canonicalizes both sides, resolving . and .. segments, and compares against the base plus a
     * trailing separator so a sibling such as /data/images2/a.jpg is not taken as inside
     * /data/images. For path /data/images and name ../a.jpg the target resolves to /data/a.jpg,
     * which lacks the /data/images/ prefix, so false is returned.
     */
    private static boolean isWithin(String path, File target) throws IOException {
        String base = new File(path, ".").getCanonicalPath();
        String resolved = target.getCanonicalPath();
        return resolved.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected String doInBackground(Void... voids) {
        // STATUS_DOWNLOADING is stored and the participant broadcast goes out before the download
        // starts, so listeners refresh while the transfer is still running.
        DB.getInstance(mContext).updateMessageStatus(messageid, DB.STATUS_DOWNLOADING);
        Intent intent1 = new Intent();
        intent1.setAction("mobi.ixtevan.foochat.action.MESSAGE_RECEIVED");
        intent1.putExtra("participant", participant);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent1);
        downloadImageToSdCard();
        return null;
    }

    protected void onProgressUpdate(Integer... progress) {
        int statusCode;
        statusCode = progress[0];
        // Only a published value of exactly 1 sets uploadFlag, and once set it stays true for the
        // life of the task.
        if (statusCode == SERVER_STATUS_UPLOADED && !uploadFlag) {
            uploadFlag = true;
        }

    }

    @Override
    protected void onPostExecute(String s) {
        Intent intent = new Intent("mobi.ixtevan.foochat.action.DOWNLOAD_RESULT");
        // With no file there is no path to report, so no DOWNLOAD_RESULT broadcast goes out and
        // listeners see only the failed status stored in DB.
        if (file == null) {
            return;
        }
        SingleMediaScanner singleMediaScanner = new SingleMediaScanner(mContext, file, null);
        intent.putExtra("messageid", messageid);
        // failed is true when the exception came after the file was chosen, for example from a
        // non-200 reply or a read error, so receivers must check it before using the path.
        intent.putExtra("failed", failed);
        intent.putExtra("path", file.getPath());
        intent.putExtra("participant", participant);
        intent.putExtra("mediatype", 2);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @Override
    protected void onCancelled() {

    }
}
