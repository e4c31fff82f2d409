package mobi.ixtevan.raylibrary.notifications_management;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import mobi.ixtevan.raylibrary.App;
import mobi.ixtevan.raylibrary.Session;
import mobi.ixtevan.raylibrary.activity.MainActivity;
import mobi.ixtevan.raylibrary.notifications_management.model.RayNotificationMessage;
import mobi.ixtevan.raylibrary.utils.ResourceUtils;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * Shows a notification for incoming chat and bot messages, one per chat (domain and participant),
 * so a new message of a chat replaces its earlier notification. Nothing is shown while notifications
 * are turned off or while that chat is open.
 */
public class RayNotificationHandler {

    /**
     * Separate from the system notifications channel, and created with high importance.
     */
    private static final String CHANNEL_ID = "ray_messages";

    private static RayNotificationHandler instance;

    public static RayNotificationHandler getInstance() {
        if (instance == null) {
            instance = new RayNotificationHandler();
        }
        return instance;
    }

    private static NotificationManager getNotificationManager() {
        return (NotificationManager) App.mContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * The same domain and participant always give the same id, so a new message replaces that
     * chat's notification. A null part joins as the text "null", for example "5_null".
     */
    private static int notificationId(String domainId, String participant) {
        return (domainId + "_" + participant).hashCode();
    }

    public void onIncomingMessageReceived(RayNotificationMessage message) {
        if (!S.prefs.isNotificationsEnabled()) {
            return;
        }
        Session session = Session.get();
        // String.valueOf turns a null domain id into "null" instead of throwing, so the comparison
        // still runs.
        if (session != null && message.getParticipant() != null
                && message.getParticipant().equals(session.getCurrentParticipant())
                && String.valueOf(message.getDomainId()).equals(session.getCurrentDomain())) {
            return;
        }
        Context context = App.mContext;
        NotificationManager manager = getNotificationManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists only refreshes its name; its importance stays
            // as it was first created.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getApplicationInfo().loadLabel(context.getPackageManager()), NotificationManager.IMPORTANCE_HIGH));
        }
        // A tap opens the main screen, which shows the bot's tab for a bot message.
        Intent launchIntent = new Intent(context, MainActivity.class)
                .putExtra("participant", message.getParticipant())
                .putExtra("domain_id", message.getDomainId())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The notification id doubles as the request code, so each chat gets its own
        // PendingIntent; with FLAG_UPDATE_CURRENT, a later message of the same chat replaces its
        // extras. Android 12 requires a mutability flag.
        PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId(message.getDomainId(), message.getParticipant()),
                launchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(ResourceUtils.getLauncherIconResId())
                .setContentTitle(message.getTitle())
                .setContentText(message.getBody())
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        manager.notify(notificationId(message.getDomainId(), message.getParticipant()), builder.build());
    }

    /** Removes the notification of one chat, once the user opened it. */
    public void removeChatNotification(String domainId, String participant) {
        getNotificationManager().cancel(notificationId(domainId, participant));
    }

    /** Removes every notification of the app, on logout. */
    public static void removeAllNotifications() {
        // cancelAll removes every notification of the app, including those posted by
        // RayNotificationManager.
        getNotificationManager().cancelAll();
    }
}
