// Stand-in for the maker's logging library (mobi.ixtevan.logging), which no registry serves:
// only the member the app calls.
package mobi.ixtevan.logging;

import android.util.Log;

public final class L {

    private static final String TAG = "L";

    private L() {
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
