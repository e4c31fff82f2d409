/*
 * Distinguishes a missing value (Required) from one that is present but unacceptable (Invalid).
 */
package com.belreren.mobile.multiplatform.shared.domain.model.fieldValidation

sealed class ValidationError : Error("KMM Validation Error") {
    data object Required : ValidationError()
    data object Invalid : ValidationError()
}
