/*
 * Serializable holder for the legacy session id, updated whenever a token is saved.
 */
package com.belreren.mobile.multiplatform.features.authentication.data.model

import kotlinx.serialization.Serializable

@Serializable
data class LegacyToken(
  val xSession: String,
)
