/*
 * Routes Firebase Cloud Messaging callbacks to app code. Refreshed tokens go to the injected
 * FirebaseUtils. Each incoming data payload goes to exactly one of two handlers, chosen by its
 * "id" entry.
 */
package mobi.ixtevan.raylibrary.utils.firebase;

import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import mobi.ixtevan.raylibrary.features.notifications.utils.NotificationUtils;
import mobi.ixtevan.raylibrary.notifications_management.RayNotificationHandler;
import mobi.ixtevan.raylibrary.notifications_management.model.RayFCMMessage;

/**
 * This FirebaseMessagingService intercepts messages and token refreshes. Messages carrying an "id"
 * are handled as app notifications, all others are passed to the RayNotificationHandler.
 */

@AndroidEntryPoint
public class MyFirebaseMessagingService extends Hilt_MyFirebaseMessagingService {

    @Override
    public void onNewToken(String refreshedToken) {
        // The superclass call runs first, and then the token is handed on. firebaseUtils is set by
        // Hilt field injection through the generated Hilt_MyFirebaseMessagingService base class.
        super.onNewToken(refreshedToken);
        firebaseUtils.handleTokenRefreshed(refreshedToken);
    }

    @Inject FirebaseUtils firebaseUtils;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // TextUtils.isEmpty treats a missing key (null) and an empty string the same way. A
        // payload with "id" set to "" therefore goes to RayNotificationHandler, not
        // NotificationUtils.
        if (!TextUtils.isEmpty(remoteMessage.getData().get("id"))) {
            NotificationUtils.handleFcmNotification(remoteMessage.getData());
        } else {
            RayNotificationHandler.getInstance().onIncomingMessageReceived(new RayFCMMessage(remoteMessage.getData()));
        }
    }
}
