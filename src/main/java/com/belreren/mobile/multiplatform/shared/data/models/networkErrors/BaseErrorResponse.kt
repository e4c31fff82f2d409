/*
 * Serializable error body nesting a title and message; both are required, so decoding fails when
 * either is missing.
 */
package com.belreren.mobile.multiplatform.shared.data.models.networkErrors

import kotlinx.serialization.Serializable

@Serializable
data class BaseErrorResponse(
    val error: ErrorTitleMsg
) {

    @Serializable
    data class ErrorTitleMsg(
        val title: String,
        val message: String
    )
}
