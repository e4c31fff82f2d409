/*
 * Downloads one chat video over HTTP GET into the directory given by PathConstants.getVideoPath
 * and reports the result through local broadcasts. doInBackground marks the message as downloading
 * in DB, announces it with a MESSAGE_RECEIVED broadcast for the participant, then copies the
 * response body on the background thread. Any exception in the copy sets failed and stores the
 * failed status; onPostExecute then reads the file and failed fields on the main thread and sends
 * DOWNLOAD_RESULT. The copy loop publishes no progress, so onProgressUpdate only ever sees what
 * onCancelled publishes.
 */
package mobi.ixtevan.raylibrary.utils.chat;

import mobi.ixtevan.raylibrary.Download.SingleMediaScanner;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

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

public class VideoDownloadTask extends AsyncTask<Void, Integer, String> {

    private static final int CANCELED = -4;
    private static final int OTHER_INTERNAL_ERROR = -3;
    private static final int SECURITY_ERROR = -2;
    private static final int SERVER_STATUS_UPLOADED = 1;
    private Context mContext;
    int bytesDownloaded = 0;
    boolean failed = false;
    /**
     * Assigned only once the name has passed isWithin, so it remains null for a malformed URL or a
     * rejected name, and onPostExecute then sends nothing.
     */
    private File file;
    private boolean uploadFlag;
    private String messageid, participant;
    private String videoname;
    private String videourl;

    /**
     * videouri is handed to new URL in the background, so a malformed value fails there rather
     * than in this constructor.
     */
    public VideoDownloadTask(Context context, String videouri, String messageid, String videoname, String username) {
        mContext = context;
        this.videoname = videoname;
        this.videourl = videouri;
        participant = username;
        this.messageid = messageid;
    }

    private void downloadVideosToSdCard() {
        try {
            URL url = new URL(videourl);
            String path = PathConstants.getVideoPath();
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            Random generator = new Random();
            int n = 10000;
            n = generator.nextInt(n);
            // Names with .. segments that resolve outside the video directory are rejected here,
            // and the IOException is handled by the catch below.
            File target = new File(path, videoname);
            if (!isWithin(path, target)) {
                throw new IOException("Invalid file name: " + videoname);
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
            // Bytes go from the connection to the file in chunks of up to 1 MiB; bytesDownloaded
            // counts them, but no percentage is published from this loop.
            byte[] buff = new byte[1024 * 1024];
            int len;
            while ((len = is.read(buff)) != -1) {
                outStream.write(buff, 0, len);
                bytesDownloaded += len;
            }
            outStream.close();
        } catch (Exception e) {
            failed = true;
            // STATUS_DOWNLOAD_FAILED is stored for every exception in this method.
            DB.getInstance(mContext).updateMessageStatus(messageid, DB.STATUS_DOWNLOAD_FAILED);
            e.printStackTrace();
        }
    }

    /**
     * Compares canonical paths with a trailing separator added to the base, so /data/videos2/a.mp4
     * is not treated as inside /data/videos while /data/videos/a.mp4 is.
     */
    private static boolean isWithin(String path, File target) throws IOException {
        String base = new File(path, ".").getCanonicalPath();
        String resolved = target.getCanonicalPath();
        return resolved.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    protected String doInBackground(Void... voids) {
        // The message is set to STATUS_DOWNLOADING and the participant broadcast is sent before any
        // network work begins.
        DB.getInstance(mContext).updateMessageStatus(messageid, DB.STATUS_DOWNLOADING);
        Intent intent1 = new Intent();
        intent1.setAction("mobi.ixtevan.foochat.action.MESSAGE_RECEIVED");
        intent1.putExtra("participant", participant);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent1);
        downloadVideosToSdCard();
        return null;
    }

    protected void onCancelled() {
        // CANCELED is -4, so the check for 1 in onProgressUpdate ignores it and uploadFlag is left
        // unchanged.
        publishProgress(CANCELED);
    }

    protected void onProgressUpdate(Integer... progress) {
        int statusCode;
        statusCode = progress[0];
        if (statusCode == SERVER_STATUS_UPLOADED && !uploadFlag) {
            uploadFlag = true;
        }

    }

    @Override
    protected void onPostExecute(String s) {
        Intent intent = new Intent("mobi.ixtevan.foochat.action.DOWNLOAD_RESULT");
        // An early return here means no result broadcast for failures that happen before the
        // target file is chosen.
        if (file == null) {
            return;
        }
        SingleMediaScanner singleMediaScanner = new SingleMediaScanner(mContext, file, null);
        // Receivers must check failed before trusting the path, since the file is assigned before
        // the connection is made.
        intent.putExtra("failed", failed);
        intent.putExtra("messageid", messageid);
        intent.putExtra("path", file.getPath());
        intent.putExtra("participant", participant);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }
}
