package mobi.ixtevan.raylibrary.features.coworking.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler

/** Shows the view. */
fun View.makeVisible() {
    visibility = View.VISIBLE
}

/** Hides the view but keeps its space in the layout. */
fun View.makeInVisible() {
    visibility = View.INVISIBLE
}

/** Sets the text colour from a colour resource. */
fun setTextColorRes(textView: TextView, @ColorRes color: Int) {
    // The colour resource is resolved through the text view's own context.
    textView.setTextColor(ContextCompat.getColor(textView.context, color))
}

/** The same, called on the text view, as the month calendar does. */
@JvmName("setTextColorResOf")
fun TextView.setTextColorRes(@ColorRes color: Int) = setTextColorRes(this, color)

/**
 * The seven days of the week in the order the app's locale starts its week, for example Sunday
 * first in the US and Monday first in France.
 */
fun daysOfWeekFromLocale(): Array<DayOfWeek> {
    // DayOfWeek ordinals run from Monday 0 to Sunday 6.
    val firstDayOfWeek = WeekFields.of(LanguageHandler.getCurrentLocale()).firstDayOfWeek
    val days = DayOfWeek.values()
    // Rotate so that the locale's first day comes first.
    return Array(days.size) { days[(firstDayOfWeek.ordinal + it) % days.size] }
}

/** Same week order as daysOfWeekFromLocale, for the calendar picker. */
fun daysOfWeekArr(): Array<DayOfWeek> = daysOfWeekFromLocale()

/** Whole days in a span of milliseconds, rounded to the nearest day. */
fun getDayDifference(millis: Long): Int = millis.dayDifference

/** Days, with a fractional part, in a span of milliseconds. */
fun getDayDifferenceDecimal(millis: Long): Double = millis.dayDifferenceDecimal

/** A layout inflater for the given context. */
fun getLayoutInflater(context: Context): LayoutInflater = LayoutInflater.from(context)
