package com.belreren.mobile.multiplatform.features.authentication.data.model

import kotlin.time.Clock
import kotlin.time.ExperimentalTime

import kotlinx.serialization.Serializable

@Serializable
data class Token(
    val accessToken: String,
    val refreshToken: String,
) {

    @OptIn(ExperimentalTime::class)
    val isTokenExpired: Boolean
        get() {
            val expiry = tokenPayload?.exp
            // A missing payload or exp claim counts as not expired, and exp equal to the current
            // second is still valid.
            return expiry != null && expiry < Clock.System.now().epochSeconds
        }

    val isAccessTokenExpired: Boolean
        get() = isTokenExpired

    /**
     * Decoded once at construction, not on each expiry check.
     */
    val tokenPayload = accessToken.decodeJwtPayload()
}
