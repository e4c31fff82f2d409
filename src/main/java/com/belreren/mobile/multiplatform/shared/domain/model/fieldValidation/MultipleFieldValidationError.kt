/*
 * Bundles per-field validation errors into one throwable and can wrap itself in a failed Result.
 */
package com.belreren.mobile.multiplatform.shared.domain.model.fieldValidation

open class MultipleFieldValidationError(val errors: Map<String, ValidationError> = emptyMap()) : Error("KMM Multiple Field Validation Error") {
    fun toResult(): Result<Nothing> = Result.failure(this)
}
