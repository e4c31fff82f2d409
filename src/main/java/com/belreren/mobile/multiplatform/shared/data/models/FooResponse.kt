/*
 * Serializable wrapper carrying one payload of any type D in its response field.
 */
package com.belreren.mobile.multiplatform.shared.data.models

import kotlinx.serialization.Serializable

@Serializable
data class FooResponse<D>(
    val response: D,
)
