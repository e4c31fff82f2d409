@file:JvmName("FieldKt")

package com.belreren.mobile.multiplatform.shared.domain.model.fieldValidation

fun List<Field<*>>.isValid() = all { it.isValid }

/**
 * Maps field name to its first error; valid fields are left out, and a repeated name keeps the
 * later field's error.
 */
val List<Field<*>>.errors
    get() = mapNotNull {
        it.error?.let { error -> it.name to error }
    }.toMap()
