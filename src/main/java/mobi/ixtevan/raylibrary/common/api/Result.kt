/*
 * Wraps an operation's outcome as data, an error with message and code, a subscription-required
 * error carrying its response, or a loading flag.
 */
package mobi.ixtevan.raylibrary.common.api

import mobi.ixtevan.raylibrary.features.coworking.api.SubscriptionErrorResponse

sealed class Result<out T> {
    data class Success<T>(val data: T, val wasResent: Boolean = false) : Result<T>()
    data class Error<T>(val message: String, val code: Int, val title: String? = null) : Result<T>()
    data class ErrorSubscriptionRequired<T>(val data: SubscriptionErrorResponse?) : Result<T>()
    data class Loading<T>(val isLoading: Boolean) : Result<T>()

    /**
     * The when covers every sealed subclass, so a new subclass needs a branch here; Loading prints
     * without its flag value.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error<*> -> "Error[msg=$message -- code=${code}]"
            is ErrorSubscriptionRequired<*> -> "Error[Subscription Required]"
            is Loading<*> -> "Loading"
        }
    }
}
