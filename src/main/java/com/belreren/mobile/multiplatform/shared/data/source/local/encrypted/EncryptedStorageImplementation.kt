/*
 * Persists the token, legacy token, user and app settings as JSON strings under fixed keys in an
 * ObservableSettings store, decoding on every read and encoding on every write. Reads turn a
 * missing, blank or undecodable value into null, so callers see null instead of an exception.
 */
package com.belreren.mobile.multiplatform.shared.data.source.local.encrypted

import com.belreren.mobile.multiplatform.features.authentication.data.model.LegacyToken
import com.belreren.mobile.multiplatform.features.authentication.data.model.Settings
import com.belreren.mobile.multiplatform.features.authentication.data.model.Token
import com.belreren.mobile.multiplatform.shared.domain.model.user.RayUser
import com.russhwolf.settings.ObservableSettings
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class EncryptedStorageImplementation(
    private val encryptedSettings: ObservableSettings,
    private val json: Json
) : EncryptedStorage{

    /**
     * The first four keys name entries inside the store, while the last two name the store itself
     * and its injection qualifier.
     */
    companion object {
        const val TOKEN_NAME = "TOKEN"
        const val LEGACY_TOKEN_NAME = "TEMP_TOKEN"
        const val RAY_USER = "RAY_USER"
        const val APP_SETTINGS_NAME = "APP_SETTINGS"
        const val ENCRYPTED_DATABASE_NAME = "ENCRYPTED_DATABASE"
        const val SETTING_NAME = "ENCRYPTED_SETTING"
    }

    /**
     * Blank input returns null without parsing, which includes a missing key that orEmpty turns
     * into an empty string; any decoding exception is swallowed and also yields null.
     */
    private inline fun <reified T> toDTO(dto: String): T? {
        return if (dto.isBlank()) null
        else {
            try {
                json.decodeFromString<T>(dto)
            } catch (_: Exception) {
                null
            }
        }
    }

    private fun toToken(dto: String): Token? {
        return if (dto.isBlank()) null
        else {
            try {
                json.decodeFromString<Token>(dto)
            } catch (_: Exception) {
                null
            }
        }
    }

    override var token: Token?
        get() = toDTO(encryptedSettings.getStringOrNull(TOKEN_NAME).orEmpty())
        set(value) {
            // Assigning null stores the JSON text null rather than removing the key, and the
            // getter reads it back as null.
            encryptedSettings.putString(TOKEN_NAME, json.encodeToString(value))
        }

    override var legacyToken: LegacyToken?
        get() = toDTO(encryptedSettings.getStringOrNull(LEGACY_TOKEN_NAME).orEmpty())
        set(value) {
            encryptedSettings.putString(LEGACY_TOKEN_NAME, json.encodeToString(value))
        }

    override var rayUser: RayUser?
        get() = toDTO(encryptedSettings.getStringOrNull(RAY_USER).orEmpty())
        set(value) {
            encryptedSettings.putString(RAY_USER, json.encodeToString(value))
        }

    override var settings: Settings?
        get() = toDTO(encryptedSettings.getStringOrNull(APP_SETTINGS_NAME).orEmpty())
        set(value) {
            encryptedSettings.putString(APP_SETTINGS_NAME, json.encodeToString(value))
        }

    /**
     * Each property is first overwritten with encoded null, and then the whole backing store is
     * cleared, including any other keys.
     */
    override fun clear() {
        settings = null
        token = null
        legacyToken = null
        rayUser = null
        encryptedSettings.clear()
    }

}
