package com.belreren.mobile.multiplatform.shared.utils

import android.content.Context
import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.SharedPreferencesSettings

/**
 * Builds the settings store that holds the session (tokens, user, app settings) as one private
 * SharedPreferences file per name.
 * The app's dependencies hold no encrypting preferences (androidx.security:security-crypto), so
 * the file is app-private but not encrypted.
 */
class EncryptedSettingsFactory(private val context: Context) {
    /**
     * Each name is its own file; two calls with the same name share the same stored values.
     */
    fun create(name: String): ObservableSettings =
        SharedPreferencesSettings(context.getSharedPreferences(name, Context.MODE_PRIVATE))
}
