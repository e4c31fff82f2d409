package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.daterangepicker.utils

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import mobi.ixtevan.raylibrary.R

/**
 * Format a [Date] to a [Triple] of month, day, and year
 *
 * @param date The [Date] to be formatted
 * @return A [Triple] of month, day, and year
 */
internal fun getTripleFormattedDate(date: Date): Triple<String?, String?, String?> {
    // The formatted text is itself used as the format string with date as the argument; a "%" in
    // the localized output would be read as a format specifier.
    val result =
        String.format(
            getLocalFormattedDate(date, "MMM,d,yyyy"),
            date
        )

    // Splitting on "," assumes the localized month name holds no comma; for example "May,11,2023"
    // gives ("May", "11", "2023").
    val formattedDate = result.split(",")

    // getOrNull keeps a short split from throwing: missing parts come back as null instead.
    val month = formattedDate.getOrNull(0)
    val day = formattedDate.getOrNull(1)
    val year = formattedDate.getOrNull(2)

    return Triple(month, day, year)
}

/**
 * Returns the date formatted based on the provided date format pattern.
 *
 * @param date The date to format.
 * @param format The format pattern to use.
 * @return The formatted date as a string.
 */
internal fun getLocalFormattedDate(date: Date, format: String): String {
    // A new formatter is built per call, so no SimpleDateFormat instance is shared between
    // callers; output follows the device default locale.
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    return sdf.format(date)
}

/**
 * Returns an [AnnotatedString] from the [Date] range provided with
 * start and end dates to display on the dialog.
 * for example "May 11, 2023 to May 13,2023".
 */
@Composable
internal fun getAnnotatedFromToDates(start: Date, end: Date): AnnotatedString {
    return buildAnnotatedString {
        withStyle(
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Medium
            ).toSpanStyle()
        ) {
            append(getLocalFormattedDate(start, "MMM d, yyyy"))
        }
        withStyle(
            style = MaterialTheme.typography.bodyLarge.copy(
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.SemiBold,
                fontStyle = FontStyle.Italic
            ).toSpanStyle()
        ) {
            // The connector is padded with spaces on both sides, since the date parts carry none.
            append(" " + stringResource(R.string.to_lowercase) + " ")
        }
        withStyle(
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Medium
            ).toSpanStyle()
        ) {
            append(getLocalFormattedDate(end, "MMM d, yyyy"))
        }
    }
}

/**
 * Returns the border color based on the selection state of the [DateRangeUI].
 *
 * @param selected The selection state.
 * @return A [Color] representing the border color.
 */
@Composable
internal fun getDateRangeBorderColor(
    selected: Boolean
): Color {
    return if (selected) {
        MaterialTheme.colorScheme.primary
    } else {
        // An unselected range borrows the disabled container color for its border.
        ButtonDefaults.buttonColors().disabledContainerColor
    }
}

/**
 * Returns the appropriate background color for the [DateRangeUI] composable
 * based on the selection state.
 *
 * @param selected Whether or not the range has been selected.
 * @param enabled Whether or not the range is enabled.
 * @return The color of the background.
 */
@Composable
internal fun getDateRangeBackgroundColor(
    selected: Boolean,
    enabled: Boolean
): Color {
    return when {
        // The disabled check comes first, so a disabled range keeps the disabled color even while
        // selected.
        !enabled -> ButtonDefaults.buttonColors().disabledContainerColor
        selected -> MaterialTheme.colorScheme.primary
        else -> MaterialTheme.colorScheme.onPrimary
    }
}

/**
 * Returns the appropriate foreground color for the [DateRangeUI] composable
 * based on the selection state.
 *
 * @param selected Whether or not the range has been selected.
 * @param enabled Whether or not the range is enabled.
 *
 * @return The color of the foreground.
 */
@Composable
internal fun getDateRangeForegroundColor(
    selected: Boolean,
    enabled: Boolean
): Color {
    return when {
        // As with the background, disabled wins over selected, giving the disabled content color.
        !enabled -> ButtonDefaults.buttonColors().disabledContentColor
        selected -> MaterialTheme.colorScheme.onPrimary
        else -> MaterialTheme.colorScheme.primary
    }
}
