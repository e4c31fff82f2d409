/*
 * Builds a random code verifier and its SHA-256, URL-safe Base64 challenge for a PKCE
 * authorization-code exchange. The challenge is made by hashing through sha256 and then reshaping
 * standard Base64 output.
 */
package com.belreren.mobile.multiplatform.features.authentication.data.utils

import io.ktor.util.encodeBase64
import io.ktor.util.generateNonce

fun generateCodeVerifier(length: Int = 64): String {
    val allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~"
    // There are 66 allowed characters, so limit is 256 - 58 = 198. Bytes from 198 to 255 are
    // dropped, which lets every character come from exactly three byte values and avoids modulo
    // bias.
    val limit = 256 - 256 % allowedChars.length
    val builder = StringBuilder()
    while (builder.length < length) {
        // Rejected bytes can leave the builder short, so new nonce batches are drawn until it
        // reaches length.
        for (byte in generateNonce(length)) {
            val value = byte.toInt() and 0xFF
            if (value < limit && builder.length < length) {
                builder.append(allowedChars[value % allowedChars.length])
            }
        }
    }
    return builder.toString()
}

fun generateCodeChallenge(verifier: String): String {
    val bytes = sha256(verifier.encodeToByteArray())
    return encodeBase64Url(bytes)
}

// URL-safe Base64 without padding
fun encodeBase64Url(bytes: ByteArray): String {
    val base64 = bytes.encodeBase64()
    return base64
        .replace("+", "-")
        .replace("/", "_")
        .replace("=", "")
}
