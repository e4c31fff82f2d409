/*
 * Wraps an access and refresh token pair and decodes the access token's JWT payload once, when the
 * object is built, to judge expiry. decodeJwtPayload splits the token on dots, base64url-decodes
 * the middle part and parses it into RayJwtPayload, returning null on any failure.
 */
package com.belreren.mobile.multiplatform.features.authentication.data.model

import kotlin.io.encoding.Base64
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class Token(
    val accessToken: String,
    val refreshToken: String,
) {

    @OptIn(ExperimentalTime::class)
    val isTokenExpired: Boolean
        get() {
            val expiry = tokenPayload?.exp
            // A token with no readable exp counts as not expired.
            return expiry != null && expiry < Clock.System.now().epochSeconds
        }

    val isAccessTokenExpired: Boolean
        get() = isTokenExpired

    val tokenPayload = decodeJwtPayload(accessToken)
}

fun decodeJwtPayload(token: String): RayJwtPayload? {
    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        prettyPrint = true
    }

    return try {
        val parts = token.split(".")
        if (parts.size != 3) return null

        val payloadRaw = base64UrlDecode(parts[1])
        json.decodeFromString<RayJwtPayload>(payloadRaw)
    } catch (e: Exception) {
        null
    }
}

fun base64UrlDecode(data: String): String {
    // Restores stripped padding: a length of 10 gives (4-2)%4 = 2 '=' signs, and a length of 12
    // gives 0.
    val padding = (4 - data.length % 4) % 4
    val b64 = data + "=".repeat(padding)
    val b64url = b64.replace('-', '+').replace('_', '/')
    return Base64.decode(b64url).decodeToString()
}
