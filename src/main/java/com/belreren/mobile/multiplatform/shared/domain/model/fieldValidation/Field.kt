package com.belreren.mobile.multiplatform.shared.domain.model.fieldValidation

import com.belreren.mobile.multiplatform.shared.domain.model.rules.Rule

open class Field<T>(val value: T, val name: String, val rules: List<Rule>) {
    /**
     * Valid only when every rule accepts the value; an empty rule list makes the field valid.
     */
    val isValid get() = rules.all { it.isValid(value) }
    val errors
        get() = rules.mapNotNull {
            if (!it.isValid(value)) it.error
            else null
        }
    /**
     * Reports only the first failing rule's error, in rule-list order.
     */
    val error get() = errors.firstOrNull()
}
