/*
 * Validates values against rule lists, where each Field checks its own value and list extensions
 * combine many fields into one verdict and an error map.
 */
@file:JvmName("FieldKt")

package com.belreren.mobile.multiplatform.shared.domain.model.fieldValidation

import com.belreren.mobile.multiplatform.shared.domain.model.rules.Rule

fun List<Field<*>>.isValid() = all { it.isValid }

/**
 * Maps each failing field's name to its first error; if two fields share a name, the later one's
 * error wins.
 */
val List<Field<*>>.errors
    get() = mapNotNull {
        it.error?.let { error -> it.name to error }
    }.toMap()

open class Field<T>(val value: T, val name: String, val rules: List<Rule>) {
    val isValid get() = rules.all { it.isValid(value) }
    val errors
        get() = rules.mapNotNull {
            if (!it.isValid(value)) it.error
            else null
        }
    val error get() = errors.firstOrNull()
}
