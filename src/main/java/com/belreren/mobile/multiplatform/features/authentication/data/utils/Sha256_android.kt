/*
 * Computes the SHA-256 digest used for code challenges through the JVM MessageDigest.
 */
package com.belreren.mobile.multiplatform.features.authentication.data.utils

import java.security.MessageDigest

fun sha256(data: ByteArray): ByteArray {
    return MessageDigest.getInstance("SHA-256").digest(data)
}
