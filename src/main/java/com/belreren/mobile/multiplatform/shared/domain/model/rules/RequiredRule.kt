/*
 * Rule that rejects absent or empty values with the Required error.
 */
package com.belreren.mobile.multiplatform.shared.domain.model.rules

import com.belreren.mobile.multiplatform.shared.domain.model.fieldValidation.ValidationError

object RequiredRule : Rule() {
    /**
     * Blank strings such as "  ", empty collections and empty arrays fail; any other non-null
     * value passes, including 0 and false.
     */
    override fun isValid(value: Any?) = when (value) {
        is String -> value.isNotBlank()
        is Collection<*> -> value.isNotEmpty()
        is Array<*> -> value.isNotEmpty()
        else -> value != null
    }

    override val error: ValidationError get() = ValidationError.Required
}
