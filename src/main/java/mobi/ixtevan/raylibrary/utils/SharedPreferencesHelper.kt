package mobi.ixtevan.raylibrary.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import mobi.ixtevan.raylibrary.App

/**
 * Key-value settings of the app in one SharedPreferences file. Objects and lists are stored as
 * Gson JSON strings (putParcelable) and read back with getString and Gson.
 */
object SharedPreferencesHelper {

    private const val PREFS_NAME = "ray_shared_preferences"

    /**
     * Fetched on each access. The framework keeps one instance per name, so the file is not read
     * again.
     */
    private val prefs: SharedPreferences
        get() = App.mContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Stores a String, Int, Long, Float or Boolean under its own type; any other value is stored
     * as its string form. A null value removes the key.
     */
    @JvmStatic
    fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            // Removing the key makes a later get return its default.
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Boolean -> editor.putBoolean(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply() updates memory at once and writes to disk in the background, so a read right
        // after sees the new value.
        editor.apply()
    }

    /** Stores the object (or list) as JSON. */
    @JvmStatic
    fun putParcelable(key: String, value: Any) {
        // No type is stored. Read it back with the same class, or with a TypeToken for a list.
        prefs.edit().putString(key, Gson().toJson(value)).apply()
    }

    /** Stores the object as JSON, or removes the key when it is null. */
    @JvmStatic
    fun putParcelableOrNull(key: String, value: Any?) {
        if (value == null) {
            prefs.edit().remove(key).apply()
        } else {
            putParcelable(key, value)
        }
    }

    /** The stored string, "" when there is none. */
    @JvmStatic
    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    /**
     * Unlike the one-argument form, this returns null when the key is absent and the default is
     * null.
     */
    @JvmStatic
    fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    /** A list stored as JSON, null when there is none. */
    @JvmStatic
    fun getListJsonStr(key: String): String? = prefs.getString(key, null)

    /**
     * A key stored with another type throws ClassCastException. For example, a Long saved through
     * put() and then read here.
     */
    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, defaultValue: Int = 0): Int = prefs.getInt(key, defaultValue)

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = prefs.getBoolean(key, defaultValue)
}
