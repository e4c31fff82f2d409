/*
 * Shows an app-update alert built from the intent's "title", "body", "url" and "button" string
 * extras. The dialog can't be dismissed by back or an outside tap. Its one button opens the URL
 * with an ACTION_VIEW intent and then finishes the calling activity.
 */
package mobi.ixtevan.raylibrary.utils.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import mobi.ixtevan.raylibrary.R;

public class UpdateUtils {
    public static void displayUpdateAppDialog(Activity context, Intent intent) {
        // A null activity skips the dialog entirely, since the builder, startActivity and finish
        // all need it.
        if (context != null) {
            final String title = intent.getStringExtra("title");
            final String body = intent.getStringExtra("body");
            final String url = intent.getStringExtra("url");
            final String buttonLabel = intent.getStringExtra("button");
            final AlertDialog dialog = new AlertDialog.Builder(context, R.style.AlertDialogTheme).create();
            dialog.setTitle(title);
            dialog.setMessage(body);
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, buttonLabel, (dialog1, which) -> {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                // Finishing after the launch means that returning to the app does not land on the
                // activity that showed the prompt.
                context.finish();
            });
            dialog.setCanceledOnTouchOutside(false);
            // With this and the outside-touch flag both false, the positive button is the only way
            // to close the dialog.
            dialog.setCancelable(false);
            dialog.show();
        }
    }
}
