/*
 * Rule that accepts comparable values at or below max and reports Invalid otherwise.
 */
package com.belreren.mobile.multiplatform.shared.domain.model.rules

import com.belreren.mobile.multiplatform.shared.domain.model.fieldValidation.ValidationError
import kotlin.comparisons.compareValues

class MaxRule<T>(val max: Comparable<T>) : Rule() {
    /**
     * With max 10, the value 10 passes and 11 fails; null is not Comparable, so it fails.
     */
    override fun isValid(value: Any?) = if (value is Comparable<*>) compareValues(value, max) <= 0 else false
    override val error: ValidationError get() = ValidationError.Invalid
}
