/*
 * Posts two kinds of system notification through one private helper, notify, which creates the
 * channel, wraps an optional launch intent and posts under a given id. Server notifications are
 * posted under their own id, so a second post with the same id replaces the first. The
 * unsent-messages reminder always uses id 11, so there is at most one. sendNotification and
 * sendNotificationForUnsentMessages are static, and clearAllNotifications needs the singleton from
 * getInstance. All of them share the channel ray_notifications, which has default importance.
 */
package mobi.ixtevan.raylibrary.notifications_management.system_notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.features.notifications.model.Notification;
import mobi.ixtevan.raylibrary.utils.ResourceUtils;

/**
 * Posts the app's system notifications: app notifications from the server (one per notification
 * id) and the reminder that chat messages are still unsent (id 11, which MainActivity cancels once
 * they are sent).
 */
public class RayNotificationManager {

    /**
     * A channel id separate from the chat message notifications, so users can mute the two kinds
     * apart.
     */
    private static final String CHANNEL_ID = "ray_notifications";
    /**
     * A fixed id, so each new reminder replaces the earlier one instead of stacking.
     */
    private static final int UNSENT_MESSAGES_ID = 11;

    /**
     * Created lazily by getInstance. It is only needed for clearAllNotifications.
     */
    private static RayNotificationManager instance;

    public static RayNotificationManager getInstance() {
        if (instance == null) {
            instance = new RayNotificationManager();
        }
        return instance;
    }

    /** A tap opens the main screen on its notifications tab, where the notification is listed. */
    public static void sendNotification(String title, String message, Notification notification) {
        // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TASK makes
        // the tap open MainActivity in a fresh task.
        Intent open = new Intent(App.mContext, MainActivity.class)
                .putExtra(MainActivity.ARG_OPEN_NOTIFICATIONS_SCREEN, true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The long id is cast to int, keeping its low 32 bits. Posting again with the same id, for
        // example 5, replaces notification 5.
        notify(App.mContext, (int) notification.getId(), title, message, open);
    }

    public static void sendNotificationForUnsentMessages(Context context) {
        // The launch intent of the package can be null. notify then posts the notification without
        // a tap action.
        notify(context, UNSENT_MESSAGES_ID, context.getString(R.string.unsent_messages_title),
                context.getString(R.string.unsent_messages_message),
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Removes every notification of the app. */
    public void clearAllNotifications(Context context) {
        // A null manager means there is nothing to clear, so the call does nothing.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }

    private static void notify(Context context, int id, String title, String message, Intent launchIntent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Without a manager nothing is posted, and the caller is not told.
        if (manager == null) {
            return;
        }
        // Channels exist only from Android O. Creating one with an existing id does not add a
        // duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The notification id doubles as the request code, so each notification keeps its own
        // PendingIntent. UPDATE_CURRENT refreshes its extras, and IMMUTABLE is required on newer
        // Android versions.
        PendingIntent contentIntent = launchIntent == null ? null
                : PendingIntent.getActivity(context, id, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(ResourceUtils.getLauncherIconResId())
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // Auto-cancel removes the notification when it is tapped.
        manager.notify(id, builder.build());
    }
}
