/*
 * Maps failed HTTP exchanges and thrown exceptions onto one sealed set of error values that
 * callers can handle uniformly. The suspend status mapper returns null for status 200 and
 * Unauthorized for 401. For any other status it reads the body and tries two error body shapes in
 * turn, then builds a GeneralError holding the request details. The exception mapper sorts
 * connectivity failures into NoInternet and decoding failures into Parsing.
 */
package com.belreren.mobile.multiplatform.shared.data.models.networkErrors

import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.serialization.JsonConvertException
import java.io.IOException
import java.net.SocketTimeoutException
import java.nio.channels.UnresolvedAddressException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Extending Throwable lets these values be thrown and caught like exceptions, which is why the
 * exception mapper can return them unchanged.
 */
sealed class NetworkErrors : Throwable() {
    data class GeneralError(
        val title: String? = null,
        override val message: String,
        val metaData: MetaDataInfo? = null,
    ) : NetworkErrors()

    data object NoInternet : NetworkErrors()

    data object ResponseError : NetworkErrors()

    data object Parsing : NetworkErrors()

    data object Unauthorized : NetworkErrors()

    companion object {
        // this return null if there is no error since the response will
        // have status code 200
        suspend fun fromIntToRayApiError(
            json: Json = Json {
                ignoreUnknownKeys = true
                prettyPrint = true
                isLenient = true
            },
            response: HttpResponse,
        ): NetworkErrors? {
            return when (response.status.value) {
                200 -> null
                401 -> Unauthorized
                else -> {
                    // Any other status, such as 404 or 500, gets here; the body is decoded as the
                    // primary error shape first.
                    val apiError = try {
                        json.decodeFromString<BaseErrorResponse?>(response.bodyAsText())
                    } catch (e: Exception) {
                        // fall back to the Keycloak error format
                        try {
                            val rspn = json.decodeFromString<KeycloakErrorResponse>(response.bodyAsText())

                            // Reshapes the fallback fields into the primary shape, supplying
                            // "error" and "Something went wrong" when either field is null.
                            BaseErrorResponse(
                                error = BaseErrorResponse.ErrorTitleMsg(
                                    title = rspn.error ?: "error",
                                    message = rspn.errorDescription ?: "Something went wrong"
                                ),
                            )
                        } catch (e: Exception) {
                            // When neither shape decodes, apiError stays null, so the result has a
                            // null title and the default message.
                            null
                        }
                    }
                    // The metadata reads the body again to store the raw text alongside the URL,
                    // method and status code.
                    GeneralError(
                        title = apiError?.error?.title,
                        message = apiError?.error?.message ?: "Something went wrong",
                        metaData = MetaDataInfo(
                            url = response.request.url.toString(),
                            method = response.request.method.value,
                            statusCode = response.status.value,
                            responseBody = response.bodyAsText()
                        )
                    )
                }
            }
        }

        fun fromExceptionToRayApiError(exception: Throwable): NetworkErrors? {
            // Errors that are already mapped pass straight through, so mapping a value twice
            // returns the same value.
            if (exception is NetworkErrors) return exception

            return when (exception) {
                is IOException -> {
                    NoInternet
                }
                is ConnectTimeoutException -> {
                    NoInternet
                }

                is SocketTimeoutException -> {
                    NoInternet
                }
                is UnresolvedAddressException -> {
                    NoInternet
                }

                is SerializationException -> {
                    Parsing
                }
                is JsonConvertException -> {
                    Parsing
                }
                else -> null
            }
        }
    }
}
