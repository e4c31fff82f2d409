package mobi.ixtevan.raylibrary.base;

import java.io.Serializable;

/**
 * Base of the app's model objects parsed from server JSON. They are Serializable so they can be
 * cached (S.prefs / Cacher) and passed in intent extras.
 */
public abstract class RayBaseObject implements Serializable {

    /**
     * Changing it makes objects cached under the old value unreadable.
     */
    private static final long serialVersionUID = 1L;
}
