package com.belreren.mobile.multiplatform.shared.utils

/**
 * Result for Swift callers: Kotlin's inline [Result] class cannot be exposed to Swift, so the use
 * cases' *IOS variants return this instead. Exactly one of [value] and [error] is set.
 */
sealed class ResultIOS<out T> {
    data class Success<out T>(val value: T) : ResultIOS<T>()
    /**
     * Nothing as the type argument lets one Failure stand for any ResultIOS<T>, which the out
     * variance allows.
     */
    data class Failure(val error: Throwable) : ResultIOS<Nothing>()
}

/**
 * The same outcome as this [Result], as a [ResultIOS].
 */
fun <T> Result<T>.toResultIOS(): ResultIOS<T> = fold(
    onSuccess = { ResultIOS.Success(it) },
    onFailure = { ResultIOS.Failure(it) }
)
