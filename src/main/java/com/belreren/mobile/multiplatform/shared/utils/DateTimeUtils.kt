package com.belreren.mobile.multiplatform.shared.utils

import java.time.format.DateTimeFormatter
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime

/**
 * Length of a formatted date, as the platform's localized date styles define it.
 */
enum class FormatStyle(internal val javaStyle: java.time.format.FormatStyle) {
    /**
     * Only these two lengths are offered; each maps to the java.time style of the same name.
     */
    SHORT(java.time.format.FormatStyle.SHORT),
    MEDIUM(java.time.format.FormatStyle.MEDIUM),
}

/**
 * The date in the device's locale, e.g. MEDIUM gives "Jan 5, 2025" in English.
 */
fun LocalDate.format(style: FormatStyle): String =
    DateTimeFormatter.ofLocalizedDate(style.javaStyle).format(toJavaLocalDate())

/**
 * The date and time in the device's locale, e.g. SHORT gives "1/5/25, 3:30 PM" in English.
 */
fun LocalDateTime.format(style: FormatStyle): String =
    DateTimeFormatter.ofLocalizedDateTime(style.javaStyle).format(toJavaLocalDateTime())

/**
 * The API sends times as Unix timestamps in seconds; read in the device's time zone.
 */
fun Long.fromTimeStampToDateTime(): LocalDateTime =
    Instant.fromEpochSeconds(this).toLocalDateTime(TimeZone.currentSystemDefault())

/**
 * Parses a date-time text such as "2025-01-05 15:30:00" or "2025-01-05T15:30:00"; a text with a
 * zone or offset ("2025-01-05T15:30:00Z") is read in the device's time zone. Null when it cannot
 * be parsed.
 */
fun String.toLocalDateTime(): LocalDateTime? {
    val text = trim()
    // Only IllegalArgumentException is caught; kotlinx-datetime's DateTimeFormatException extends
    // it, so a bad format falls through.
    return try {
        // The space is replaced so "2025-01-05 15:30:00" parses as ISO "2025-01-05T15:30:00"; any
        // zone or offset suffix makes this parse fail.
        LocalDateTime.parse(text.replace(' ', 'T'))
    } catch (_: IllegalArgumentException) {
        try {
            // The untouched text must carry a zone or offset here. In a UTC+2 zone,
            // "2025-01-05T15:30:00Z" gives 17:30.
            Instant.parse(text).toLocalDateTime(TimeZone.currentSystemDefault())
        } catch (_: IllegalArgumentException) {
            null
        }
    }
}

/**
 * The current wall-clock time in the device's time zone.
 */
fun LocalDateTime.Companion.now(): LocalDateTime =
    Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
