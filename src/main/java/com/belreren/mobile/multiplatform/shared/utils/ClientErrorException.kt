package com.belreren.mobile.multiplatform.shared.utils

/**
 * Thrown by the [ApiServices] response handlers for a 4xx answer other than 401.
 */
class ClientErrorException(val statusCode: Int) : Exception("Client error: $statusCode")
