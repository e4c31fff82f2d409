package mobi.ixtevan.raylibrary;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Tracks whether the app is in the foreground, from the process lifecycle: the app goes to the
 * background when its last activity stops and comes back when one starts.
 */
public class AppLifeCycle implements DefaultLifecycleObserver {

    private static AppLifeCycle observer;
    /**
     * Starts true: until register runs and the process lifecycle reports a start, the app counts
     * as in the background.
     */
    private static boolean inBackground = true;

    /** Starts tracking; called once the application is created. */
    public static void register() {
        // A second register adds no second observer.
        if (observer == null) {
            observer = new AppLifeCycle();
            // Lifecycle.addObserver must be called on the main thread.
            ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
        }
    }

    /** Stops tracking. */
    public static void unregister() {
        if (observer != null) {
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(observer);
            observer = null;
        }
    }

    public static boolean isInBackground() {
        return inBackground;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        inBackground = false;
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        inBackground = true;
    }
}
