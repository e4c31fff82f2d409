/*
 * Downloads one chat file attachment on a background thread and reflects the result in a chat row.
 * doInBackground sets the message's DB status to downloading and fetches the URL with session and
 * device headers. It writes the body into a Documents folder under the app's files directory and
 * then stores a downloaded or failed status. onPostExecute ignores its string argument, rereads
 * that status from the DB by messageId, and updates the row's progress bar and icon. On the
 * status-7 branch it also records the file path in prefs. The DB status is the only value passed
 * between the two phases.
 */
package mobi.ixtevan.raylibrary.adapter;

import android.content.Context;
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
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.Session;
import mobi.ixtevan.raylibrary.constant.PathConstants;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.chat.DB;
import mobi.ixtevan.raylibrary.Download.SingleMediaScanner;

public class FileDownloadTask extends AsyncTask<String, Integer, String> {

    private Context mContext;
    /**
     * May be null; onPostExecute then skips all UI and prefs work.
     */
    private ChatFragmentAdapter.FileViewHolder fileViewHolder;
    private String fileName, messageUID, messageId;


    public FileDownloadTask(Context context, ChatFragmentAdapter.FileViewHolder holder, String fileName, String messageUID , String messageId) {
        this.mContext = context;
        this.fileViewHolder = holder;
        this.fileName = fileName;
        this.messageUID = messageUID;
        this.messageId = messageId;
    }

    @Override
    protected String doInBackground(String... sUrl) {
        InputStream input = null;
        HttpURLConnection connection = null;
        FileOutputStream output = null;
        try {
            // The status is stored before any network work, so anything that reads the DB for this
            // messageId during the download sees it.
            DB.getInstance(mContext).updateMessageStatus(messageId, DB.STATUS_DOWNLOADING);
            URL url = new URL(sUrl[0]);
            connection = (HttpURLConnection) url.openConnection();
            connection.addRequestProperty("X-Session", Session.getSession());
            connection.addRequestProperty("X-device", MockFooDevice.getDeviceId());
            connection.connect();

            // expect HTTP 200 OK, so we don't mistakenly save error report
            // instead of the file
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                DB.getInstance(mContext).updateMessageStatus(messageId, DB.STATUS_DOWNLOAD_FAILED);
                return "Server returned HTTP " + connection.getResponseCode()
                        + " " + connection.getResponseMessage();
            }

            //To save the Downloaded File in the Directory
            File directory = new File(mContext.getFilesDir() + "/Documents");
            if (!directory.exists())
            {
                directory.mkdirs();
            }

            // fileName comes from the caller and is joined to the directory as given.
            File file = new File(directory, this.fileName);
            String directoryPath = directory.getCanonicalPath();
            // Rejects names that resolve outside the folder. With "../x", the canonical path no
            // longer sits under "Documents/", so the prefix test fails and the IOException lands
            // in the catch below, which marks the download failed. Appending the separator also
            // rejects a sibling folder such as "Documents2".
            if (!file.getCanonicalPath().startsWith(directoryPath + File.separator)) {
                throw new IOException("Invalid file name: " + this.fileName);
            }
            input = connection.getInputStream();
            BufferedInputStream buff = new BufferedInputStream(input);
            int buffSize = 20000;
            // The whole body is collected in memory in chunks of up to 20000 bytes and written in
            // one call. The output file is opened only after the body is fully read, so a read
            // failure leaves any existing file untouched.
            ByteArrayOutputStream bufferOutputfile = new ByteArrayOutputStream();
            byte[] datBuf = new byte[buffSize];
            int read;
            while ((read = buff.read(datBuf, 0, buffSize)) != -1) {
                bufferOutputfile.write(datBuf, 0, read);

            }
            output = new FileOutputStream(file);
            output.write(bufferOutputfile.toByteArray());
            DB.getInstance(mContext).updateMessageStatus(messageId, DB.STATUS_DOWNLOADED);

        } catch (Exception e) {
            // Any failure in the try, including the path check, stores the failed status and
            // returns the exception text.
            DB.getInstance(mContext).updateMessageStatus(messageId, DB.STATUS_DOWNLOAD_FAILED);
            return e.toString();
        } finally {
            // Close failures are swallowed so that disconnect still runs.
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
        // A non-200 response returns early after setting STATUS_DOWNLOAD_FAILED.
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            if (fileViewHolder != null) {

                Integer fileDownLoadStatus = DB.getInstance(mContext).getMessageStatusByColumnId(messageId);

                // The status is compared against the literal codes 4, 7 and 6. A null status
                // unboxes into a NullPointerException, which the outer catch logs, leaving the row
                // unchanged.
                if (fileDownLoadStatus == 4) {
                    fileViewHolder.fileProgressBar.setVisibility(View.VISIBLE);
                    fileViewHolder.fileIcon.setVisibility(View.INVISIBLE);

                }else if (fileDownLoadStatus == 7) {
                    fileViewHolder.fileProgressBar.setVisibility(View.INVISIBLE);
                    fileViewHolder.fileIcon.setVisibility(View.VISIBLE);

                    fileViewHolder.fileIcon.setImageResource(R.drawable.success_file);

                    SingleMediaScanner singleMediaScanner = new SingleMediaScanner(
                            mContext, new File(PathConstants.getFilePath() + "/" + fileName), null);

                    // The stored map is read, updated and written back, so a repeated messageUID
                    // overwrites its earlier path.
                    HashMap<String ,String> hashMap = S.prefs.getFilesPaths();
                    hashMap.put(messageUID,  PathConstants.getFilePath() + "/" + fileName);
                    S.prefs.setFilesPaths(hashMap);

                } else if (fileDownLoadStatus == 6) {
                    fileViewHolder.fileProgressBar.setVisibility(View.INVISIBLE);
                    fileViewHolder.fileIcon.setVisibility(View.VISIBLE);
                    fileViewHolder.fileIcon.setImageResource(R.drawable.download_file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
