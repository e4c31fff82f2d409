package mobi.ixtevan.raylibrary.data.api.apiwrappers

import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorResponse

/**
 * ResultWrapper is a sealed class
 * It can have 3 states: Success, GenericError or NetworkError
 */
sealed class ResultWrapper<out T> {
    /**
     * A successful call that holds the decoded value.
     */
    data class Success<out T>(val value: T) : ResultWrapper<T>()
    /**
     * Both fields can be null, so an error may come without a code or without a body.
     */
    data class GenericError(
        val code: Int? = null,
        val error: ApiErrorResponse? = null
    ) : ResultWrapper<Nothing>()

    /**
     * A single shared object, because a network failure carries no data.
     */
    object NetworkError : ResultWrapper<Nothing>()
}
