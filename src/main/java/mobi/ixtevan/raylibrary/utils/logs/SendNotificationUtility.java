/*
 * Posts a notification with the given text that opens MainActivity on top of its parent back stack
 * when tapped. On Android O and above it first registers the channel that the notification uses.
 * The notification id is fixed, so each call replaces the previous notification instead of adding
 * another.
 */
package mobi.ixtevan.raylibrary.utils.logs;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.utils.ResourceUtils;

public class SendNotificationUtility {

    public static void sendNotification(Context mContext, String notificationText) {
        String CHANNEL_ID = "111";
        NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            // Creating a channel whose id already exists raises no error, so this can run on every
            // call.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "chanelName", importance);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        Intent resultIntent = new Intent(mContext, MainActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
        // Adds MainActivity's declared parent activities, so Back from the opened screen goes up
        // through them.
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(resultIntent);

        PendingIntent resultPendingIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE is applied only from API 23. Request code 0 with FLAG_UPDATE_CURRENT
            // reuses one PendingIntent and refreshes its extras.
            resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(mContext);
        mBuilder.setSmallIcon(ResourceUtils.getLauncherIconResId())
                .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), ResourceUtils.getLauncherIconResId()))
                .setColor(Color.RED)
                .setContentTitle("attend")
                .setContentText(notificationText)
                .setContentIntent(resultPendingIntent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setChannelId(CHANNEL_ID);
        }
        mBuilder.setAutoCancel(true);
        // Because id 0 is fixed, a new call replaces the notification already shown, and
        // auto-cancel removes it once it is tapped.
        mNotificationManager.notify(0, mBuilder.build());
    }
}
