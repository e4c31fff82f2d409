/*
 * Downloads one voice note on a background thread, saves it into the voice note directory under
 * the given file name, and records the result in the chat database as status 4 on success or 6 on
 * any failure. doInBackground sets the shared status field. onPostExecute then runs on the UI
 * thread and reads that field, not the returned string, to style the holder's play button. On
 * success it also stores the message UID as false in the saved record map, and it loads the file
 * into the given player when one is supplied.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.view.View;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import mobi.ixtevan.mockframework.MockFooDevice;
import mobi.ixtevan.raylibrary.Session;
import mobi.ixtevan.raylibrary.constant.PathConstants;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.chat.DB;

/**
 * The single execute argument is the download URL. The String result is an error text, or null on
 * success.
 */
public class RecordDownloadTask extends AsyncTask<String, Integer, String> {

    private Context mContext;
    private MediaPlayer mPlayer;
    private ChatFragmentAdapter.RecordViewHolder recordViewHolder;
    private String fileName, messageUID, messageID;
    /**
     * Shared between the two phases: set to 4 or 6 in doInBackground and read in onPostExecute.
     */
    private int status;

    public RecordDownloadTask(Context context, ChatFragmentAdapter.RecordViewHolder recordViewHolder, String fileName, String messageUID, String messageID, MediaPlayer mPlayer) {
        this.mPlayer = mPlayer;
        this.mContext = context;
        this.fileName = fileName;
        this.messageID = messageID;
        this.messageUID = messageUID;
        this.recordViewHolder = recordViewHolder;
    }

    @Override
    protected String doInBackground(String... strings) {
        InputStream input = null;
        FileOutputStream output = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(strings[0]);
            connection = (HttpURLConnection) url.openConnection();
            // Session and device id headers go on every download request.
            connection.addRequestProperty("X-Session", Session.getSession());
            connection.addRequestProperty("X-device", MockFooDevice.getDeviceId());
            connection.connect();

            // expect HTTP 200 OK, so we don't mistakenly save error report
            // instead of the file
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                status = 6;
                DB.getInstance(mContext).updateMessageStatus(messageID, status);
                // The error text is returned, but onPostExecute acts only on status 6.
                return "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();
            }

            File outputFile = new File(PathConstants.getVoiceNotePath());
            if (!outputFile.exists()) {
                outputFile.mkdirs();
            }

            File voiceFile = new File(outputFile, fileName);
            // Comparing canonical paths rejects any name that resolves outside the directory, such
            // as ../x.amr or an absolute path. The appended separator also stops a sibling
            // directory whose name only begins with the same text from passing.
            if (!voiceFile.getCanonicalPath().startsWith(outputFile.getCanonicalPath() + File.separator)) {
                throw new IOException("Invalid file name: " + fileName);
            }

            // download the file
            input = connection.getInputStream();
            BufferedInputStream bufferedInputStream = new BufferedInputStream(input);
            // The whole body is buffered in memory first, so the file is created only after the
            // read finishes, and a read failure leaves no partial file.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int bufferSize = 20 * 1000;
            byte[] buffer = new byte[bufferSize];
            int len = 0;
            while ((len = bufferedInputStream.read(buffer, 0, buffer.length)) != -1) {
                baos.write(buffer, 0, len);
            }
            output = new FileOutputStream(voiceFile);
            output.write(baos.toByteArray());
            status = 4;
            DB.getInstance(mContext).updateMessageStatus(messageID, status);
        } catch (Exception e) {
            // Any exception, including a rejected file name, sets status 6 and returns the
            // exception text.
            status = 6;
            DB.getInstance(mContext).updateMessageStatus(messageID, status);
            return e.toString();
        } finally {
            // Streams are closed on every path, and a close failure is ignored so disconnect still
            // runs.
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
            }

            if (connection != null)
                connection.disconnect();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String string) {
        try {
            if (status == 4) {
                recordViewHolder.play.setActivated(true);
                recordViewHolder.play.setSelected(true);
                HashMap<String, Boolean> recordsUids = S.prefs.getRecordsUids();
                recordsUids.put(messageUID, false);
                S.prefs.setRecordsUids(recordsUids);
                // setDataSource and prepare can throw, for example when the player already has a
                // source. The catch below then also skips the visibility updates that follow.
                if (mPlayer != null) {
                    mPlayer.setDataSource(new File(PathConstants.getVoiceNotePath(), fileName).getAbsolutePath());
                    mPlayer.prepare();
                }
            } else {
                recordViewHolder.play.setActivated(false);
                recordViewHolder.play.setSelected(false);
            }
            // Runs for both outcomes and swaps the progress bar for the play button.
            recordViewHolder.play.setVisibility(View.VISIBLE);
            recordViewHolder.progressBar.setVisibility(View.INVISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
