package mobi.ixtevan.raylibrary.data.api.apiwrappers

import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorResponse
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorType
import retrofit2.HttpException
import java.io.IOException

/**
 * Runs a suspending API call and wraps its outcome in a ResultWrapper: the value, an HTTP error
 * with its code, or a network failure.
 */
object CoroutineApiWrapper {

    suspend fun <T> execute(apiCall: suspend () -> T): ResultWrapper<T> {
        return try {
            ResultWrapper.Success(apiCall())
        } catch (e: IOException) {
            ResultWrapper.NetworkError
        } catch (e: HttpException) {
            // e.message() is the HTTP status text, for example "Not Found" with code 404.
            ResultWrapper.GenericError(e.code(), ApiErrorResponse(ApiErrorType.BAD_RESPONSE, e.message()))
        } catch (e: Exception) {
            // Any other failure, such as a parse error, has no HTTP status, so the code is null.
            ResultWrapper.GenericError(null, ApiErrorResponse(ApiErrorType.BAD_RESPONSE, e.message))
        }
    }
}
