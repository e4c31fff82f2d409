/*
 * Adapts a plain (sent, total) callback to Ktor's ProgressListener. For example, 512 of 2048 bytes
 * arrives as (512, 2048).
 */
package com.belreren.mobile.multiplatform.shared.utils

import io.ktor.client.content.ProgressListener

internal class UploadProgressForwarder(
        private val progressListener: (Long, Long) -> Unit
    ) : ProgressListener {
        /**
         * Forwards progress only when the total content length is known.
         */
    override suspend fun onProgress(bytesSentTotal: Long, contentLength: Long?) {
        // Updates with an unknown length are dropped, so the listener never receives a null total.
        contentLength?.let { progressListener(bytesSentTotal, it) }
    }
}
