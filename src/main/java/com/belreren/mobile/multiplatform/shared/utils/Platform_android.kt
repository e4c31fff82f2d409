package com.belreren.mobile.multiplatform.shared.utils

import android.util.Log

/**
 * Sent in the x-platform header of every request.
 */
const val platformName: String = "android"

/**
 * The last HTML page a response carried (for example a proxy's error page), with its title; the
 * network logger stores it here instead of writing the markup to the log.
 */
var htmlError: Pair<String, String>? = null
    /**
     * Only showHTMLContent writes it, and each new page replaces the previous one.
     */
    private set

fun logMessage(tag: String, message: String) {
    Log.d(tag, message)
}

fun showHTMLContent(title: String, content: String) {
    htmlError = title to content
}
