/*
 * Bridges Ktor's Logging plugin to logMessage and reshapes response logs first. An HTML error page
 * goes to showHTMLContent and stops there. Other non-JSON bodies are collapsed to their content
 * type. Everything else is split into lines, and each line is logged under the KtorLogger tag.
 */
package com.belreren.mobile.multiplatform.shared.di.utils

import com.belreren.mobile.multiplatform.shared.utils.logMessage
import com.belreren.mobile.multiplatform.shared.utils.showHTMLContent
import io.ktor.client.plugins.logging.Logger

class KtorLogger internal constructor() : Logger {
    override fun log(message: String) {
        var finalMessage = message
        // Only response logs are filtered; request lines pass through unchanged.
        if (message.startsWith("RESPONSE:")) {
            // The content type is the first whitespace-separated token after "BODY Content-Type:".
            // For example, "text/html; charset=UTF-8" gives "text/html;", which still matches the
            // contains checks below. If the marker is absent, substringAfter returns the whole
            // message, so the token is the message's first word.
            val contentTypeHeader =
                message.substringAfter("BODY Content-Type:").trim().split("\\s+".toRegex())
                    .firstOrNull()
            if (contentTypeHeader != null && contentTypeHeader.contains("text/html")) {
                if (message.contains("<!DOCTYPE html>", ignoreCase = true) || message.contains(
                        "<html",
                        ignoreCase = true
                    )
                ) {
                    // HTML error pages go to the HTML viewer and are not written line by line to
                    // the log.
                    showHTMLContent("Error Response", message)
                    logMessage("KtorLogger", "HTML content detected and stored in `htmlError`")
                    return
                }
            }
            // Non-JSON bodies are replaced by their content type, keeping the BODY START line, so
            // binary or markup does not flood the log.
            if (contentTypeHeader == null || !contentTypeHeader.contains("application/json")) {
                // The (?s) flag lets the lazy match span several lines, and it stops at the first
                // BODY END that follows.
                finalMessage = message.replace(
                    "(?s)(BODY START\\s*\\n).*?(?=\\nBODY END)".toRegex(),
                    contentTypeHeader ?: "Unknown Content-Type"
                )
            }
        }
        // Splitting gives each logMessage call a single line, so a multi-line body appears as
        // separate entries under the same tag.
        finalMessage.lines().forEach { logLine ->
            logMessage("KtorLogger", logLine)
        }
    }
}
