package mobi.ixtevan.raylibrary.utils.logs;

import android.app.Activity;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig;

/**
 * Hands the app's log files (see LogDisplayer.getAllLogFiles) to the user as plain text through
 * the system share sheet, so the user picks the app that sends them. The app itself uploads
 * nothing. Only the newest MAX_SHARED_CHARS characters go into the intent, which keeps it under
 * the binder size limit.
 */
public class SendLogsUtility {

    /**
     * 100 * 1024 = 102,400 characters. A char is two bytes, so about 200 KB of text goes into the
     * intent.
     */
    private static final int MAX_SHARED_CHARS = 100 * 1024;

    public static void sendLogsToServer(Activity activity) {
        StringBuilder logs = new StringBuilder();
        // Files are joined in the order getAllLogFiles returns them; the cut below keeps the end
        // of that sequence.
        for (File file : LogDisplayer.getInstance().getAllLogFiles()) {
            appendFile(logs, file);
        }
        // Keeps the tail. For example, 150,000 collected characters give characters 47,600 onward.
        String text = logs.length() > MAX_SHARED_CHARS
                ? logs.substring(logs.length() - MAX_SHARED_CHARS)
                : logs.toString();

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, AppConfig.appName + " logs");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.share_logs)));
    }

    private static void appendFile(StringBuilder logs, File file) {
        // Read with the platform default charset, which on Android is UTF-8.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so every line, the last one included, ends with
                // '\n'.
                logs.append(line).append('\n');
            }
        } catch (IOException e) {
            // An unreadable file is left out; the others are still shared.
        }
    }
}
