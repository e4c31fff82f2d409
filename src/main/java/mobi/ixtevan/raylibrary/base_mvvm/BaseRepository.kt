/*
 * Turns Retrofit calls into Result values, so subclasses never see exceptions or raw status codes.
 * safeApiCall runs the call on the IO dispatcher. It sends each non-2xx response and each
 * HttpException to httpErrorToResult, which picks the outcome from the status code through
 * ApiErrors and, for some codes, from the error body parsed with Moshi. Messages come from
 * appContext's string resources unless the server body supplies both a message and a code.
 */
package mobi.ixtevan.raylibrary.base_mvvm

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.exoplayer2.util.Log
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.common.api.ApiErrors
import mobi.ixtevan.raylibrary.common.api.Result
import mobi.ixtevan.raylibrary.features.coworking.api.SubscriptionErrorResponse
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

abstract class BaseRepository(val appContext: Context) {

    /**
     * A 2xx response with a body gives Success. A 2xx with no body, such as an empty 204, gives
     * the generic error. I/O failures give the no-connection error, and any other exception is
     * logged and gives the generic error.
     */
    suspend fun <T: Any> safeApiCall(
        apiToBeCalled: suspend () -> Response<T>
    ): Result<T> = withContext(Dispatchers.IO) {
        try {
            val response: Response<T> = apiToBeCalled()
            if (response.isSuccessful) {
                return@withContext response.body()?.let { Result.Success(it) }
                    ?: Result.Error(
                        appContext.getString(R.string.an_error_has_occurred),
                        ApiErrors.ERROR_GENERIC.code
                    )
            } else {
                return@withContext httpErrorToResult(response)
            }
        } catch (httpException: HttpException) {
            // response() may be null here, and httpErrorToResult turns that into the generic
            // error.
            return@withContext httpErrorToResult(httpException.response())
        } catch (e: IOException) {
            Result.Error(
                appContext.getString(R.string.there_is_no_internet_connection),
                ApiErrors.ERROR_NO_INTERNET_CONNECTION.code
            )
        } catch (e: java.lang.Exception) {
            Log.d("Base Repo API Exception: ", e.stackTraceToString())
            Result.Error(
                appContext.getString(R.string.an_error_has_occurred),
                ApiErrors.ERROR_GENERIC.code
            )
        }
    }


    /**
     * Starts from the generic message and code and replaces them only when the error body carries
     * both.
     */
    private fun <T : Any> httpErrorToResult(errResponse: Response<*>?): Result<T> {
        var errorCodeToReturn: Int = ApiErrors.ERROR_GENERIC.code
        var errorMessage: String = appContext.getString(R.string.an_error_has_occurred)
        errResponse?.let {
            when (ApiErrors.fromInt(errResponse.code())) {
                // After the broadcast, this case still returns the generic Error, so the caller
                // gets a result.
                ApiErrors.ERROR_UNAUTHORIZED -> {
                    // Ask the app to log the user out
                    LocalBroadcastManager.getInstance(appContext).sendBroadcast(Intent("logout"))
                }
                // Returns early with the parsed body, which is null if the body is absent or can't
                // be read.
                ApiErrors.ERROR_SUBSCRIPTION_REQUIRED_CODE -> {
                    return Result.ErrorSubscriptionRequired(
                        convertSubscriptionErrorResponse(errResponse.errorBody())
                    )
                }

                ApiErrors.ERROR_NO_INTERNET_CONNECTION,
                ApiErrors.ERROR_BAD_RESPONSE,
                ApiErrors.ERROR_NOT_FOUND_CODE,
                ApiErrors.ERROR_INTERNET_CONNECTION_CODE,
                ApiErrors.ERROR_CSC_REQUIRED_CODE,
                ApiErrors.ERROR_3DS_REQUIRED_CODE,
                ApiErrors.ERROR_GENERIC -> {
                    val errorResponse = convertErrorBody(errResponse.errorBody())
                    // Example: a body {"message":"Card declined","code":7} gives Error("Card
                    // declined", 7), while a body with only a message keeps the generic message
                    // and code.
                    if (errorResponse?.message != null && errorResponse.code != null) {
                        errorMessage = errorResponse.message
                        errorCodeToReturn = errorResponse.code
                    }
                }
                else -> {
                }
            }
        }
        return Result.Error(errorMessage, errorCodeToReturn)
    }


    /**
     * Parse failures return null instead of throwing, so a malformed body falls back to the
     * defaults in httpErrorToResult.
     */
    private fun convertErrorBody(errorBody: ResponseBody?): BaseErrorResponse? {
        return try {
            errorBody?.source()?.let {
                val moshiAdapter =
                    Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(BaseErrorResponse::class.java)
                moshiAdapter.fromJson(it)
            }
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Follows the same null-on-failure rule as convertErrorBody, for the subscription-required
     * body.
     */
    private fun convertSubscriptionErrorResponse(errorBody: ResponseBody?): SubscriptionErrorResponse? {
        return try {
            errorBody?.source()?.let {
                val moshiAdapter =
                    Moshi.Builder().build().adapter(SubscriptionErrorResponse::class.java)
                moshiAdapter.fromJson(it)
            }
        } catch (exception: Exception) {
            null
        }
    }

}
