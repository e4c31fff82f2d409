/*
 * Static helpers that report screen views to both Google Analytics and Firebase Analytics, and
 * click events to Google Analytics only, through one lazily created Tracker shared by all calls.
 */
package mobi.ixtevan.raylibrary.analytics;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import mobi.ixtevan.raylibrary.App;

public class Analytics {

    private static Tracker mTracker;

    public static void sendScreen(Activity activity, String screenName) {

        // A null or empty screen name is dropped before either service is called.
        if (TextUtils.isEmpty(screenName)) {
            return;
        }
        sendScreenToGoogleAnalytics(screenName);
        sendScreenToFireBase(activity, screenName);
    }

    private static void sendScreenToGoogleAnalytics(String screenName) {
        Tracker tracker = getTracker();
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    private static void sendScreenToFireBase(Activity activity, String screenName) {
        // Without an activity, only the Firebase report is skipped; the Google Analytics hit has
        // already been sent.
        if (activity != null) {
            // Shorten long screen names before passing them to Firebase
            if (screenName.length() > 36) {
                // A 40-character name keeps its first 35 characters, while a 36-character name
                // passes unchanged.
                screenName = screenName.substring(0, 35);
            }
            FirebaseAnalytics.getInstance(activity.getApplicationContext()).setCurrentScreen(activity, screenName, null);
        }
    }

    public static void sendEvent(String action) {
        if (!TextUtils.isEmpty(action)) {
            getTracker().send(new HitBuilders.EventBuilder()
                    .setCategory("Perform Action")
                    .setAction("Click")
                    .setLabel(action)
                    .build());
        }
    }

    /**
     * Synchronized so that concurrent first calls build a single tracker; it is created from
     * App.mContext, which has to be set before the first send.
     */
    private static synchronized Tracker getTracker() {
        if (mTracker == null) {
            String PROPERTY_ID = "UA-XXXXXXXX-X";
            mTracker = GoogleAnalytics.getInstance(App.mContext).newTracker(PROPERTY_ID);
        }
        return mTracker;
    }

}
