/*
 * Runs an OkHttp Request through the multiplatform API use cases and rebuilds the outcome as a
 * synthetic OkHttp Response. kmmHandleMultipartApi and kmmHandleRestfullApi each pull the URL and
 * body from the request, and the multipart path also passes the headers. In the use case's
 * response callback, each stores a non-blank X-Session header into Session unless
 * AppConfig.shouldUseOAuth is true. A success becomes a 200 response holding the returned bytes,
 * and a failure is mapped by createErrorResponse to a status code and body. Both kinds of response
 * carry the header Custom-Source: intercepted.
 */
package mobi.ixtevan.raylibrary.utils.api

import com.belreren.mobile.multiplatform.features.apiWrapper.domain.model.APIMethod
import com.belreren.mobile.multiplatform.features.apiWrapper.domain.usecases.APIRequestUseCase
import com.belreren.mobile.multiplatform.features.apiWrapper.domain.usecases.MultipartRequestUseCase
import com.belreren.mobile.multiplatform.shared.data.models.networkErrors.NetworkErrors

import io.ktor.client.statement.bodyAsBytes
import io.ktor.http.contentType

import mobi.ixtevan.raylibrary.Session
import mobi.ixtevan.raylibrary.appconfiguration.AppConfig
import mobi.ixtevan.raylibrary.common.api.ApiErrors
import mobi.ixtevan.raylibrary.di.toPartRequestModels

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.Buffer

suspend fun kmmHandleMultipartApi(request: Request): Response {
    // Only a MultipartBody can be turned into part request models, so any other body type throws
    // before a request is made.
    val multipartBody = (request.body as? MultipartBody)
        ?: throw IllegalArgumentException("Request body is not of type MultipartBody")

    val partRequest = multipartBody.toPartRequestModels()
    val url = request.url.toString()
    // Assigned by the success or failure branch below, and the return throws IllegalStateException
    // if neither branch assigned it.
    var finalResponse: Response? = null
    val response = MultipartRequestUseCase().makeMultipartRequest(
        url,
        "",
        request.headers.toMap(),
        partRequest,
        { httpResponse ->
            if (AppConfig.shouldUseOAuth != true) {
                // A missing or blank header leaves the current session as it is.
                if (!httpResponse.headers["X-Session"].isNullOrBlank()) {
                    Session.setSession(httpResponse.headers["X-Session"])
                }
            }
        }
    )

    // When the upstream response has no content type, application/json is used for both the body
    // and the header.
    response.onSuccess { getResponse ->
        finalResponse = createSuccessResponse(request, getResponse.bodyAsBytes(),getResponse.contentType()?.toString()?:"application/json")
    }.onFailure { exception ->
        finalResponse = createErrorResponse(request, exception)
    }
    return finalResponse ?: throw IllegalStateException("Response is null")
}

suspend fun kmmHandleRestfullApi(request: Request): Response {
    val url = request.url.toString()
    // Only GET, POST, PUT and DELETE are mapped, and any other method throws
    // IllegalArgumentException before a network call.
    val method = parseHttpMethod(request.method)
    // The body is sent as a UTF-8 string, or "" when the request has none.
    val body = extractRequestBody(request)
    var finalResponse: Response? = null

    // Unlike the multipart path, only the URL, method and body are passed here, not the request
    // headers.
    val response = APIRequestUseCase().make(url, method, body) { httpResponse ->
        if (AppConfig.shouldUseOAuth != true) {
            if (!httpResponse.headers["X-Session"].isNullOrBlank()) {
                Session.setSession(httpResponse.headers["X-Session"])
            }
        }
    }


    response.onSuccess { getResponse ->
        finalResponse = createSuccessResponse(request, getResponse.bodyAsBytes(),getResponse.contentType()?.toString()?:"application/json")
    }.onFailure { exception ->
        finalResponse = createErrorResponse(request, exception)
    }
    return finalResponse ?: throw IllegalStateException("Response is null")

}


// Utility functions
private fun parseHttpMethod(method: String): APIMethod {
    // Uppercasing lets "get" or "Get" match as well.
    return when (method.uppercase()) {
        "GET" -> APIMethod.GET
        "POST" -> APIMethod.POST
        "PUT" -> APIMethod.PUT
        "DELETE" -> APIMethod.DELETE
        else -> throw IllegalArgumentException("Unsupported HTTP method: $method")
    }
}

private fun extractRequestBody(request: Request): String {
    val body = request.body ?: return ""
    val buffer = Buffer()
    // The body is copied into an in-memory buffer, then read out whole as text.
    body.writeTo(buffer)
    return buffer.readUtf8()
}

// Response creation functions
private fun createSuccessResponse(
    request: Request,
    responseBody: ByteArray?,
    mediaType: String
): Response {
    // The status is fixed at 200 OK, and only the returned bytes and content type are carried
    // over.
    return Response.Builder()
        .request(request)
        .protocol(Protocol.HTTP_1_1)
        .code(200)
        .message("OK")
        .body((responseBody ?: ByteArray(0)).toResponseBody(mediaType.toMediaType()))
        .addHeader("Content-Type", mediaType)
        .addHeader("Custom-Source", "intercepted")
        .build()
}


private fun createErrorResponse(request: Request, exception: Throwable): Response {
    // Example: a GeneralError with statusCode 404 gives code 404 and its metaData response body. A
    // GeneralError without metaData gets ERROR_INTERNET_CONNECTION_CODE, and any non-NetworkErrors
    // exception gets 500.
    val (errorCode, errorMessage) = when (exception) {
        is NetworkErrors -> {
            val code = when (exception) {
                is NetworkErrors.GeneralError ->
                    (exception.metaData?.statusCode
                        ?: ApiErrors.ERROR_INTERNET_CONNECTION_CODE.code)

                NetworkErrors.NoInternet -> ApiErrors.ERROR_NO_INTERNET_CONNECTION.code
                NetworkErrors.Parsing,
                NetworkErrors.ResponseError -> ApiErrors.ERROR_BAD_RESPONSE.code

                NetworkErrors.Unauthorized -> ApiErrors.ERROR_UNAUTHORIZED.code
            }

            // Only GeneralError supplies a body, so other cases fall back to the default text
            // below.
            val message = (exception as? NetworkErrors.GeneralError)?.metaData?.responseBody

            code to message
        }

        else -> 500 to null
    }

    // The exception message becomes the reason phrase, and the body is always labelled
    // application/json even when it is the plain default text.
    return Response.Builder()
        .request(request)
        .protocol(Protocol.HTTP_1_1)
        .code(errorCode)
        .message(exception.message ?: "An error occurred")
        .body((errorMessage ?: "Something Went Wrong").toResponseBody("application/json".toMediaType()))
        .addHeader("Content-Type", "application/json")
        .addHeader("Custom-Source", "intercepted")
        .build()
}
