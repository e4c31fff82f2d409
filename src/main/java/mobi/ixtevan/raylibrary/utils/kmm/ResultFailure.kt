/*
 * Extends Result with a failure handler that logs the throwable, turns each known network error
 * into a GeneralError for setErrorMessage and returns the same Result for chaining. Unauthorized
 * and no-internet failures also send local broadcasts named logout and no_network through the
 * application context. A successful Result passes through untouched.
 */
package mobi.ixtevan.raylibrary.utils.kmm

import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.belreren.mobile.multiplatform.shared.data.models.networkErrors.NetworkErrors

import mobi.ixtevan.raylibrary.App
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.utils.api.logApiErrorToFirebase

fun <T> Result<T>.onFailureHandle(
    setErrorMessage: (networkError: NetworkErrors.GeneralError) -> Unit
): Result<T> {
    val context = App.mContext
    this.onFailure {
        Log.w("ResultFailure", it.stackTraceToString())
        when (it) {
            is NetworkErrors.GeneralError -> {
                // API errors go to Firebase only when they carry metadata, and they reach
                // setErrorMessage with their own message unchanged.
                it.metaData?.let { metadata ->
                    logApiErrorToFirebase(
                        code = metadata.statusCode,
                        message = it.message,
                        body = metadata.metaData
                    )
                }
                setErrorMessage(it)
            }

            NetworkErrors.Unauthorized -> {
                // The access-denied message is set before the logout broadcast goes out.
                setErrorMessage(NetworkErrors.GeneralError(message = context.getString(R.string.access_denied)))
                val i = Intent("logout")
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(i)
            }

            NetworkErrors.NoInternet -> {
                val i = Intent("no_network")
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(i)
                setErrorMessage(
                    NetworkErrors.GeneralError(message = context.getString(R.string.there_is_no_internet_connection))
                )
            }

            NetworkErrors.Parsing, NetworkErrors.ResponseError -> {
                setErrorMessage(
                    NetworkErrors.GeneralError(message = context.getString(R.string.there_was_an_error_parsing_the_response))
                )
            }

            else -> {
                setErrorMessage(
                    NetworkErrors.GeneralError(message = it.message ?: context.getString(R.string.error))
                )
            }
        }
    }
    return this
}
