/*
 * Formatting helpers for the booking configuration screens. getFullAnnotatedWithUnit styles a
 * pricing scheme's prices and returns its unit. getBookingPolicies turns a policy's limits into
 * icon-and-text rows, and getLocalCountWithUnit renders a count plus a duration unit as the
 * localized phrase those rows embed. generateConfigurationTest builds sample FinalConfiguration
 * data by grouping hard-coded resource configurations by booking policy. Strings are resolved
 * through the given Context, and numbers use the locale from LanguageHandler.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.utils

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import java.text.NumberFormat
import java.util.Locale
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.coworking.model.BookingPolicy
import mobi.ixtevan.raylibrary.features.coworking.model.CoworkingDurationUnit
import mobi.ixtevan.raylibrary.features.coworking.model.PricingScheme
import mobi.ixtevan.raylibrary.features.coworking.model.ResourceConfiguration
import mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.model.BookingPolicyItem
import mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.model.FinalConfiguration
import mobi.ixtevan.raylibrary.features.coworking.utils.getPricesWithUnit
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler

/**
 * This is composable because it reads LocalContext and the theme typography. It returns the styled
 * price text paired with the unit string from getPricesWithUnit, passed through unchanged.
 */
@Composable
fun getFullAnnotatedWithUnit(pricingScheme: PricingScheme, useLargeStyle: Boolean = true): Pair<AnnotatedString, String>{
    val context = LocalContext.current

    // getPricesWithUnit yields the main price, an optional second price and the unit, destructured
    // in that order.
    val (mainPrice, secondPrice, unit) = getPricesWithUnit(context, pricingScheme)

    val type = MaterialTheme.typography
    // The style is remembered on the first composition only, so a later change to useLargeStyle or
    // to the theme typography is not picked up at this call site.
    val style = remember { if (useLargeStyle) type.bodyLarge else type.bodyMedium }
    return buildAnnotatedString {
        // The main price uses the chosen base style at SemiBold weight, for example bodyLarge when
        // useLargeStyle is true. toSpanStyle keeps only the span attributes, because the text is a
        // span inside an AnnotatedString.
        withStyle(style = style.copy(fontWeight = FontWeight.SemiBold).toSpanStyle()) {
            append(mainPrice)
        }
        // The second price is optional; when present it is appended in the smaller style after a "
        // | " separator, e.g. "50 | 60".
        secondPrice?.let {
            // The second price always uses bodySmall, whatever useLargeStyle is.
            withStyle(style = type.bodySmall.toSpanStyle()) {
                append(" | $it")
            }
        }
    } to unit
}

/**
 * Each policy line is added only when both its count and its unit are non-null, so a null policy
 * yields an empty list; the order of the result is min duration, max duration, min lead, max lead,
 * then cancellation.
 */
fun getBookingPolicies(
    context: Context,
    bookingPolicy: BookingPolicy?,
    isFree: Boolean
): List<BookingPolicyItem> {
    // Rows are appended in a fixed order, and each block below is skipped on its own. A policy
    // that sets only the maximum lead time therefore yields a single row.
    val list = mutableListOf<BookingPolicyItem>()

    /**
     * Minimum booking duration
     */
    getLocalCountWithUnit(
        context,
        bookingPolicy?.minDurationCount,
        bookingPolicy?.minDurationUnit
    )?.let {
        // The phrase from getLocalCountWithUnit fills the string's format argument. For example, a
        // minDurationCount of 2 with HOURS puts the hours phrase for 2 into the minimum-booking
        // string.
        list.add(
            BookingPolicyItem(
                R.drawable.baseline_schedule_down_24,
                context.getString(R.string.min_booking_is_v1, it)
            )
        )
    }

    /**
     * Maximum booking duration
     */
    getLocalCountWithUnit(
        context,
        bookingPolicy?.maxDurationCount,
        bookingPolicy?.maxDurationUnit
    )?.let {
        list.add(
            BookingPolicyItem(
                R.drawable.baseline_schedule_24,
                context.getString(R.string.max_booking_is_v1, it)
            )
        )
    }

    /**
     * Minimum lead time
     */
    getLocalCountWithUnit(
        context,
        bookingPolicy?.minLeadCount,
        bookingPolicy?.getMinLeadUnit()
    )?.let {
        // Lead units come from getMinLeadUnit and getMaxLeadUnit rather than from plain fields. A
        // null result from either drops its row, just as a null count does.
        list.add(
            BookingPolicyItem(
                R.drawable.outline_timer_24,
                context.getString(R.string.coworking__min_lead_time_v1, it)
            )
        )
    }

    /**
     * Maximum lead time
     */
    getLocalCountWithUnit(
        context,
        bookingPolicy?.maxLeadCount,
        bookingPolicy?.getMaxLeadUnit()
    )?.let {
        list.add(
            BookingPolicyItem(
                R.drawable.baseline_alarm_24,
                context.getString(R.string.coworking__max_lead_time_v1, it)
            )
        )
    }

    // The free-cancellation line is shown only for paid bookings.
    if (!isFree){
        /**
         * Free cancellation before
         */
        getLocalCountWithUnit(
            context,
            bookingPolicy?.cancellationBeforeCount,
            bookingPolicy?.maxCancellationBeforeUnit
        )?.let {
            // This row pairs cancellationBeforeCount with maxCancellationBeforeUnit, and it
            // appears only when both are non-null.
            list.add(
                BookingPolicyItem(
                    R.drawable.outline_event_busy_24,
                    context.getString(R.string.coworking__free_cancellation_before_v1, it)
                )
            )
        }
    }

    // The mutable list is returned typed as List. Callers get at most five rows, or at most four
    // when isFree is true.
    return list
}

/**
 * Extension form for callers that hold a Context. On the JVM both functions are top-level statics
 * with the same parameter types (Context, Int?, CoworkingDurationUnit?), so one of them needs a
 * distinct JVM name.
 */
@JvmName("localCountWithUnit")
fun Context.getLocalCountWithUnit(count: Int?, durationUnit: CoworkingDurationUnit?) = getLocalCountWithUnit(this, count, durationUnit)

/**
 * Returns null when either input is null or the unit has no branch below, and a null result is
 * what makes getBookingPolicies skip a row.
 */
fun getLocalCountWithUnit(context: Context, count: Int?, durationUnit: CoworkingDurationUnit?): String? {

    return if (count == null || durationUnit == null) null else {
        // The count is formatted with the current app locale so digits and grouping match the
        // language; if reading the locale throws, English is used instead.
        val format = NumberFormat.getInstance(try {
            LanguageHandler.getCurrentLocale()
        } catch (e: Exception) {
            // The failure is only printed to stderr. The count is still formatted, but with
            // English digits and grouping, so 1500 becomes 1,500.
            e.printStackTrace()
            Locale.ENGLISH
        }).format(count)

        // Any unit value without its own branch goes to else and yields null.
        when (durationUnit) {
            CoworkingDurationUnit.MINUTES -> {
                // A count of exactly 1 uses a dedicated singular string; every other count,
                // including 0 and negatives, uses the formatted plural template, e.g. 30 gives
                // "30" inserted into the minutes string.
                if (count == 1) context.getString(R.string.one_minute) else context.getString(R.string.v1_minutes, format)
            }

            CoworkingDurationUnit.HOURS -> {
                // The same singular rule as for minutes applies: a count of 1 gives the one-hour
                // string with no number, while 2 puts the formatted 2 into the hours template.
                if (count == 1) context.getString(R.string.one_hour) else context.getString(R.string.v1_hours, format)
            }

            CoworkingDurationUnit.DAYS -> {
                if (count == 1) context.getString(R.string.one_day) else context.getString(R.string.v1_days, format)
            }

            CoworkingDurationUnit.WEEKS -> {
                if (count == 1) context.getString(R.string.one_week) else context.getString(R.string.v1_weeks, format)
            }

            CoworkingDurationUnit.MONTHS -> {
                if (count == 1) context.getString(R.string.one_month) else context.getString(R.string.v1_months, format)
            }

            CoworkingDurationUnit.QUARTERS -> {
                if (count == 1) context.getString(R.string.one_quarter) else context.getString(R.string.v1_quarters, format)
            }

            CoworkingDurationUnit.YEARS -> {
                if (count == 1) context.getString(R.string.one_year) else context.getString(R.string.v1_years, format)
            }

            else -> null
        }
    }
}

/**
 * Builds sample data in memory: five ResourceConfiguration rows, three under policy 11 and two
 * under policy 12, each row carrying one pricing scheme.
 */
fun generateConfigurationTest(): List<FinalConfiguration> {
    val list = mutableListOf<ResourceConfiguration>()

    // This first row passes no price or totalPrice, so it relies on PricingScheme's defaults for
    // both.
    list.add(
        ResourceConfiguration(
            1, BookingPolicy(
                id = 11,
                name = "Hourly",
                durationCount = 1,
                discountItem = null,
                discountPercentage = 0,
                minDurationCount = 30,
                maxDurationCount = 90,
                minLeadCount = 90,
                maxLeadCount = 120
            ), PricingScheme(
                id = 111,
                itemName = "No Accessories",
                durationCount = 1
            )
        )
    )
    list.add(
        ResourceConfiguration(
            1, BookingPolicy(
                id = 11,
                name = "Hourly",
                durationCount = 1,
                discountItem = null,
                discountPercentage = 0,
                minDurationCount = 30,
                maxDurationCount = 90,
                minLeadCount = 90,
                maxLeadCount = 120
            ), PricingScheme(
                id = 111,
                itemName = "Audio",
                durationCount = 1,
                price = 50.0,
                totalPrice = 300.0
            )
        )
    )
    list.add(
        ResourceConfiguration(
            2, BookingPolicy(
                id = 11,
                name = "Hourly",
                durationCount = 1,
                discountItem = null,
                discountPercentage = 0,
                minDurationCount = 30,
                maxDurationCount = 90,
                minLeadCount = 90,
                maxLeadCount = 120
            ), PricingScheme(
                id = 112,
                itemName = "Audio & Video",
                durationCount = 1,
                accessoriesNotesTitle = "8K Video Camera",
                price = 70.0,
                totalPrice = 400.0
            )
        )
    )

    // Policy 12 repeats its full data in both rows. Only the first copy survives distinctBy, so a
    // differing field in a later copy's policy would be lost.
    list.add(
        ResourceConfiguration(
            3, BookingPolicy(
                id = 12,
                name = "4 Hours Package",
                durationCount = 1,
                discountItem = "Save 25%",
                discountPercentage = 0,
                minDurationCount = 60,
                maxDurationCount = 360,
                minLeadCount = 90,
                maxLeadCount = 120
            ), PricingScheme(
                id = 113,
                itemName = "Audio",
                durationCount = 1,
                price = 150.0,
                totalPrice = 900.0
            )
        )
    )
    list.add(
        ResourceConfiguration(
            3, BookingPolicy(
                id = 12,
                name = "4 Hours Package",
                durationCount = 1,
                discountItem = "Save 25%",
                discountPercentage = 0,
                minDurationCount = 60,
                maxDurationCount = 360,
                minLeadCount = 90,
                maxLeadCount = 120
            ), PricingScheme(
                id = 114,
                itemName = "Audio & Video",
                durationCount = 1,
                price = 210.0,
                totalPrice = 1200.0
            )
        )
    )


    // Policies are de-duplicated by id, keeping the first occurrence, so the output has one
    // configuration per policy id in first-seen order; here ids 11 and 12 give two entries.
    val bookingPolicies = ArrayList<mobi.ixtevan.raylibrary.features.coworking.model.BookingPolicy>(list.map {
        it.bookingPolicy
    }).distinctBy { it.id }

    // For each distinct policy, the whole list is scanned and the schemes whose row has the same
    // policy id are kept, in list order. Policy 11 gets schemes 111, 111 and 112, and policy 12
    // gets 113 and 114. The work is policies times rows comparisons, which is 2 × 5 = 10 here.
    val finalConfig = bookingPolicies.map {
        FinalConfiguration(
            bookingPolicy = it,
            pricingScheme = list.map { config ->
                if (it.id == config.bookingPolicy.id){
                    config.pricingScheme
                }  else null
            }.filterNotNull()
        )
    }
    return finalConfig
}
