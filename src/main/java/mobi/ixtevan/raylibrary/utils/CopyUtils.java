package mobi.ixtevan.raylibrary.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import mobi.ixtevan.raylibrary.App;

/**
 * Copies text to the clipboard.
 */
public class CopyUtils {

    /**
     * @param label what the text is (shown by some keyboards)
     */
    public static void copyToClipBoard(String label, String text) {
        // Uses the application context, so it can be called without an activity.
        ClipboardManager clipboard = (ClipboardManager) App.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // When the clipboard service is unavailable, nothing is copied and no error is raised.
            clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }
}
