/*
 * Pairs each enum constant with the literal header-name string in value, with casing and
 * separators kept exactly as written.
 */
package com.belreren.mobile.multiplatform.shared.di.utils

enum class RayDefaultHeaders(val value: String) {
     X_LANG("x-lang"),
     X_PLATFORM("x-platform"),
     X_UNIVERSAL_VERSION("x-universal-version"),
     X_AGENT("x-agent"),
     X_SESSION("X-Session"),
     X_DEVICE_ID("x-device-uid"),
     DOMAIN_LOCATION_ID("domain-location_id"),
}
