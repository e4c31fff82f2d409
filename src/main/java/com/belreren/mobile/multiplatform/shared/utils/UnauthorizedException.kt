package com.belreren.mobile.multiplatform.shared.utils

/**
 * Thrown by the [ApiServices] response handlers when the server answers 401.
 */
class UnauthorizedException : Exception("Unauthorized")
