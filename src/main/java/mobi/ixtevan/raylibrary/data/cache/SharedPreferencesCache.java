package mobi.ixtevan.raylibrary.data.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Base of the small key-value caches kept in a shared preferences file of their own; each
 * subclass names its file through getName().
 */
public abstract class SharedPreferencesCache {

    private final Context context;

    public SharedPreferencesCache(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The name of the preferences file this cache keeps its values in. */
    protected abstract String getName();

    private SharedPreferences preferences() {
        return context.getSharedPreferences(getName(), Context.MODE_PRIVATE);
    }

    protected String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    protected void storeString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    protected void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
