/*
 * Builds a string key-value map from a fixed domain id and a location id that is read again on
 * every conversion.
 */
package com.belreren.mobile.multiplatform.shared.data.models

import kotlinx.serialization.Serializable

@Serializable
data class RayApiParams(
    val domainId: String,
    val domainLocationId: () -> String?,
) {
    fun toMap(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            this["domain_id"] = domainId
            // A null location id leaves the domain_location_id key out entirely.
            domainLocationId()?.also { this["domain_location_id"] = it }
        }
    }
}
