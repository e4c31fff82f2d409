/*
 * Builds a request URL from an optional base, a path and URL-encoded query parameters.
 */
package com.belreren.mobile.multiplatform.shared.utils

import io.ktor.http.encodeURLParameter

@PublishedApi
internal fun String?.buildUrl(
    path: String,
    queryParams: Map<String, String>
): String {
    // An empty map adds no "?"; otherwise each encoded pair is joined with "&".
    val query = queryParams
        .takeIf { it.isNotEmpty() }
        ?.entries
        ?.joinToString("&") { (key, value) ->
            "${key.encodeURLParameter()}=${value.encodeURLParameter()}"
        }
        ?.let { "?$it" }
        .orEmpty()

    // A null base yields only path and query.
    return "${this.orEmpty()}$path$query"
}
