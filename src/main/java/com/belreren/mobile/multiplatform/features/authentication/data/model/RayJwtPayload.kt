package com.belreren.mobile.multiplatform.features.authentication.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Payload JWT (campos relevantes para la sesión). */
@Serializable
data class RayJwtPayload(
    val exp: Long? = null,
    val sub: String? = null,
    val name: String? = null,
    val email: String? = null,
    @SerialName("x-session") val xSession: String,
    @SerialName("preferred_username") val preferredUsername: String? = null,
)
