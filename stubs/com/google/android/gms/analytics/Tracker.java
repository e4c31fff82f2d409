// Stand-in for Google Analytics v3 (com.google.android.gms:play-services-analytics), which Google
// has shut down and no longer serves: hits are built but nothing is sent.
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    Tracker() {
    }

    /**
     * The name is not kept.
     */
    public void setScreenName(String screenName) {
    }

    /** Sends nothing. */
    public void send(Map<String, String> hit) {
    }
}
