package mobi.ixtevan.raylibrary.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A small key-value store in a SharedPreferences file of its own: each subclass names its file
 * through getName() and keeps its entries there as strings (JSON where it stores structures).
 */
public abstract class SharedPreferencesCache {

    private final Context context;

    protected SharedPreferencesCache(Context context) {
        // Keeps the application context where there is one, so a long-lived cache does not keep an
        // activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The name of the preferences file this cache writes. */
    protected abstract String getName();

    private SharedPreferences preferences() {
        // getName() is read on every access, so it must return the same name each time or entries
        // land in different files.
        return context.getSharedPreferences(getName(), Context.MODE_PRIVATE);
    }

    protected String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    protected void storeString(String key, String value) {
        // apply() updates memory at once and writes the file in the background, so a read right
        // after sees the new value.
        preferences().edit().putString(key, value).apply();
    }

    protected void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
