/*
 * Reacts to API error outcomes either by showing an alert inside an activity or by sending local
 * broadcasts for logout and app updates. The actual handling of those broadcasts is left to
 * receivers registered with LocalBroadcastManager elsewhere in the app. Each method returns
 * without doing anything when its context or data argument is null.
 */
package mobi.ixtevan.raylibrary.utils.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorDialogData;

public class ApiUtils {

    /**
     * show api error message
     */
    public static void showErrorDialog(Activity activity, ApiErrorDialogData dialogData) {
        if (activity == null || dialogData == null)
            return;

        String title = dialogData.getTitle();
        String message = dialogData.getMessage();
        String action = dialogData.getActionPositive();
        // When the error data has no positive action label, the button falls back to the app's
        // dismiss string.
        if (TextUtils.isEmpty(action))
            action = App.mContext.getString(R.string.dismiss);

        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.AlertDialogTheme).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        // The only button closes the dialog and triggers nothing else.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, action, (dialog, which) -> alertDialog.dismiss());
        alertDialog.show();
    }

    /**
     * send logout broadcast to  app
     */
    public static void handleInvalidSession(Context context) {
        if (context == null)
            return;
        // The logout broadcast carries an empty message extra, so receivers get no text to show.
        Intent intent = new Intent("logout");
        intent.putExtra("message", "");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * broadcast that an app update is needed
     */
    public static void showUpdateDialog(Context context, ApiErrorDialogData data) {
        if (context == null || data == null)
            return;

        String action = data.getActionPositive();
        String title = data.getTitle();
        String body = data.getMessage();
        String url = data.getUrl();
        sendLocalBroadcastAppUpdateNeeded(context, title, body, action, url);
    }

    private static void sendLocalBroadcastAppUpdateNeeded(Context context, String title, String body, String action, String url) {
        final Intent intent = new Intent();
        // Receivers must register for this exact action string to get the update request.
        intent.setAction("mobi.ixtevan.foochat.action.APP_UPDATE_NEEDED");
        intent.putExtra("title", title);
        intent.putExtra("body", body);
        intent.putExtra("button", action);
        intent.putExtra("url", url);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
