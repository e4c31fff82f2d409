/*
 * Asks the Android media scanner to index one file and reports the scanned path to a
 * caller-supplied listener. The scan starts inside the constructor through the static
 * MediaScannerConnection.scanFile helper, so creating an instance is enough to start it. The path
 * the scanner reports, not the File passed in, is what reaches the listener.
 */
package mobi.ixtevan.raylibrary.Download;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

@SuppressWarnings("deprecation")
public class SingleMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    private MediaScannerConnection mMs;
    private File mFile;
    private MediaScannerInterface mMinterface;


    public interface MediaScannerInterface {
        void doneScanning(String path);
    }

    public SingleMediaScanner(Context context, File f, MediaScannerInterface minterface) {
        mFile = f;
        mMinterface = minterface;
        MediaScannerConnection.scanFile(context, new String[]{f.toString()}, null, (s, uri) -> {
            // A null listener is allowed: the scan still runs and its result is dropped.
            if (mMinterface != null)
                mMinterface.doneScanning(s);
        });
    }

    public void onMediaScannerConnected() {
        mMs.scanFile(mFile.getAbsolutePath(), null);
    }

    public void onScanCompleted(String path, Uri uri) {
        if (mMinterface != null)
            mMinterface.doneScanning(path);
        mMs.disconnect();
    }

}
