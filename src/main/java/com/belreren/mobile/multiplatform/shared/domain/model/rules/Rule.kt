/*
 * Base contract for validation rules, made of a check on any value plus the error reported when
 * that check fails.
 */
package com.belreren.mobile.multiplatform.shared.domain.model.rules

import com.belreren.mobile.multiplatform.shared.domain.model.fieldValidation.ValidationError

abstract class Rule {
    abstract fun isValid(value: Any?): Boolean
    abstract val error: ValidationError
}
