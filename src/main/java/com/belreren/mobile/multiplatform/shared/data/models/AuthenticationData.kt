/*
 * Holds the client credentials and the address of the authentication server.
 */
package com.belreren.mobile.multiplatform.shared.data.models

data class AuthenticationData(
    val authenticationUrl: String = "https://auth.service.example/",
    val tenantId: String? = null,
    val clientId: String = "YOUR_CLIENT_ID",
    val clientSecret: String = ""
) {
    /**
     * Computed once at construction. With tenantId "t1" it appends "/realms/t1" to
     * authenticationUrl, and with a null tenantId it equals authenticationUrl.
     */
    val fullAuthenticationUrl = this.run {
        "${this.authenticationUrl}${tenantId?.let { "/realms/$it" } ?: ""}"
    }
}
