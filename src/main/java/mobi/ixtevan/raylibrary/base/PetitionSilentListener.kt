package mobi.ixtevan.raylibrary.base

import android.app.Activity

/**
 * A PetitionListener for background requests: no loader and no connection-error message are
 * shown (the activity may be null).
 */
abstract class PetitionSilentListener(activity: Activity?) : PetitionListener(activity) {
    /**
     * Set at construction, before any request can use this listener.
     */
    init {
        setSilent(true)
    }
}
