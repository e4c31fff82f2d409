/*
 * Serializable error body whose fields default to null, so responses lacking either key still
 * decode.
 */
package com.belreren.mobile.multiplatform.shared.data.models.networkErrors

import kotlinx.serialization.Serializable

@Serializable
data class KeycloakErrorResponse(
    val error: String? = null,
    val errorDescription: String? = null
)
