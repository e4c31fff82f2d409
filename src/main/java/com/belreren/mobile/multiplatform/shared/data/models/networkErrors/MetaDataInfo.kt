/*
 * Serializable record of a request's url, method, status and optional body, plus a one-line text
 * summary.
 */
package com.belreren.mobile.multiplatform.shared.data.models.networkErrors

import kotlinx.serialization.Serializable

@Serializable
data class MetaDataInfo(
    val url: String,
    val method: String,
    val statusCode: Int,
    val responseBody: String?
) {
    /**
     * Built once at construction, so later reads never rebuild it; a null responseBody shows as
     * the text null.
     */
    val metaData: String =
        "url: ${this.url}, method: ${this.method}, statusCode: ${this.statusCode}, responseBody: ${this.responseBody}"
}
