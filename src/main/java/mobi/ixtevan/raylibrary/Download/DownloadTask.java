/*
 * Downloads a comment attachment in the background, adding the session and device headers to the
 * request, and saves it under the app's file path. doInBackground returns null on success and an
 * error text otherwise; onPostExecute uses that to choose between just restoring the label and
 * finishing the job. On success the file is media-scanned, its name is saved in preferences
 * against the attachment id, and it is opened through a FileProvider. A failed download sets the
 * message status to 6 in the chat database. openFile and fileExt can also open a file saved
 * earlier.
 */
package mobi.ixtevan.raylibrary.Download;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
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
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import mobi.ixtevan.mockframework.MockFooDevice;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.Session;
import mobi.ixtevan.raylibrary.constant.PathConstants;
import mobi.ixtevan.raylibrary.object.CommentAttachment;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.chat.DB;
import mobi.ixtevan.rayui.FFTextView;

public class DownloadTask extends AsyncTask<String, Integer, String>
{
	private Context context;
	private String fileName ;
	private String path;
	private String title;
	private FFTextView attachmentNameTextView;
	private CommentAttachment attachment;
	
	public DownloadTask(Context context, CommentAttachment attachment,String title,FFTextView attachmentNameTextView)
	{
		this.context = context;
		this.title= title;
		// The file name is the text after the last '='; a URL without '=' leaves fileName null.
		if(attachment.getUrl().contains("="))
		fileName = attachment.getUrl().split("=")[attachment.getUrl().split("=").length-1];
		this.attachment = attachment;
		this.path = PathConstants.getFilePath();
		this.attachmentNameTextView = attachmentNameTextView;
	}
	
	@Override
	protected String doInBackground(String... sUrl)
	{
		InputStream input = null;
		FileOutputStream output = null;
		HttpURLConnection connection = null;

		try
		{
			URL url = new URL(sUrl[0]);
			connection = (HttpURLConnection) url.openConnection();
			connection.addRequestProperty("X-Session", Session.getSession());
			connection.addRequestProperty("X-device", MockFooDevice.getDeviceId());
			connection.connect();

			// expect HTTP 200 OK, so we don't mistakenly save error report
			// instead of the file
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
			{
				// A non-200 reply is not saved to disk; the message status becomes 6 and the code
				// and message are returned as the error.
				DB.getInstance(context).updateMessageStatus(attachment.getID(), 6);
				return "Server returned HTTP " + connection.getResponseCode()
						+ " " + connection.getResponseMessage();
			}

			File dir = new File(PathConstants.getFilePath());
			if (!dir.exists())
			{
				dir.mkdirs();
			}
			
			File file = new File(dir, fileName);
			String dirPath = dir.getCanonicalPath() + File.separator;
			// The resolved path must stay inside the download directory, so a name such as "../x"
			// fails with an IOException.
			if (!file.getCanonicalPath().startsWith(dirPath))
				throw new IOException("Invalid file name: " + fileName);

			// download the file
			input = connection.getInputStream();
			BufferedInputStream in = new BufferedInputStream(input);

			// The whole body is held in memory first, so the file is created only after a complete
			// read and a failed read leaves no new file.
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] data = new byte[20000];
			int count;
			while ((count = in.read(data, 0, data.length)) != -1)
			{
				out.write(data,  0, count);
			}
	
			output = new FileOutputStream(file);
			output.write(out.toByteArray());
					
		}
		catch (Exception e)
		{
			// Any failure, including the path check, marks status 6 and returns the exception
			// text, which onPostExecute treats as failure.
			DB.getInstance(context).updateMessageStatus(attachment.getID(), 6);
			return e.toString();
		}
		finally
		{
			// Close errors are ignored so the connection is still disconnected.
			try
			{
				if (output != null)
					output.close();
				if (input != null)
					input.close();
			}
			catch (IOException ignored)
			{
			}

			if (connection != null)
				connection.disconnect();
		}
		return null;

	}
	
	public static void openFile(Context mContext, String url)
	{
		if(url!=null)
		{
			// Only the last segment is kept, so a full path or a bare name both resolve to the
			// same file under the download directory.
			if (url.contains("/"))
				url = url.split("/")[url.split("/").length-1];

			String strMyFile =PathConstants.getFilePath() + File.separator + url;
			File myFile = new File(strMyFile);

			MimeTypeMap map = MimeTypeMap.getSingleton();
			Intent intent = new Intent(Intent.ACTION_VIEW);


			String type = map.getMimeTypeFromExtension(fileExt(strMyFile));
			// The authority is the package name plus ".provider"; the MIME type is null when the
			// name has no extension.
			intent.setDataAndType(FileProvider.getUriForFile(mContext,mContext.getPackageName()+".provider",myFile),type);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			try
			{
				mContext.startActivity(intent);
			}
			catch (ActivityNotFoundException e1)
			{
				Toast.makeText(mContext, R.string.no_handler_for_this_type_of_file, Toast.LENGTH_LONG).show();
			}
		}

	}
	
	private static String fileExt(String url)
	{
		if (url.lastIndexOf(".") == -1)
		{
			return null;
		}
		else
		{
			// Example: "report.PDF%20x" gives "PDF%20x", is cut at '%' to "PDF", and returns
			// "pdf".
			String ext = url.substring(url.lastIndexOf(".") + 1);
			if (ext.contains("%"))
			{
				ext = ext.substring(0, ext.indexOf("%"));
			}
			
			if (ext.contains("/"))
			{
				ext = ext.substring(0, ext.indexOf("/"));
			}
			
			return ext.toLowerCase();

		}
	}
	
	@Override
	protected void onPostExecute(String result) {

		if (result != null)
		{
			// A non-null result means failure, so only the label is restored and nothing is
			// recorded or opened.
			attachmentNameTextView.setText(title);
			return;
		}

		try
		{
			 new SingleMediaScanner(context, new File(path + fileName), null);
			 HashMap <String, String> commentsAttachmentsPaths = S.prefs.getCommentsAttachmentsPaths();
			 // Only the file name is stored, keyed by attachment id; openFile later rebuilds the
			 // full path from it.
			 commentsAttachmentsPaths.put(attachment.getID(), fileName);
			S.prefs.setCommentsAttachmentsPaths(commentsAttachmentsPaths);

			 attachmentNameTextView.setText(title);
			 openFile(context, path + fileName);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

	}
}
