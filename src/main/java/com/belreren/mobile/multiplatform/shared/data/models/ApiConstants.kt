/*
 * Holds the settings shared by API requests: the base URL, the domain id, the authentication data
 * and the x-prefixed string values, of which only xDeviceId may be null.
 */
package com.belreren.mobile.multiplatform.shared.data.models

data class ApiConstants(
    val apiBaseUrl: String = "https://api-test.service.example/api",
    val domainId: String = "1",

    val authenticationData: AuthenticationData,

    val xAgent: String,
    val xLang: String,
    val xUniversalVersion: String,

    val xFooRequestId: String,
    val xDeviceId: String? = null
)
