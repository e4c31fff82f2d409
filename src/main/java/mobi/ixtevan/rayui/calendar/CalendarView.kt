package mobi.ixtevan.rayui.calendar

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.time.DayOfWeek
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.rayui.calendar.model.CalendarMonth
import mobi.ixtevan.rayui.calendar.ui.DayBinder
import mobi.ixtevan.rayui.calendar.ui.MonthHeaderFooterBinder
import mobi.ixtevan.rayui.calendar.ui.ViewContainer

/**
 * A vertical list of months, from the first to the last month given to [setup]. Each month shows
 * its header (layout calendar_header, bound by [monthHeaderBinder]) and its weeks of seven day
 * cells (layout calendar_day, bound by [dayBinder]).
 *
 * [startBackground] and [endBackground] are the fills of the first and last day of a selected
 * range; [setSelectionRadius] rounds their outer side.
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            // Every month is rebound, so a binder may be set before or after setup.
            notifyCalendarChanged()
        }

    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            notifyCalendarChanged()
        }

    /**
     * One instance each, so radii set by setSelectionRadius reach every cell showing it.
     */
    val startBackground = GradientDrawable().apply {
        setColor(ContextCompat.getColor(context, R.color.color_app))
    }

    val endBackground = GradientDrawable().apply {
        setColor(ContextCompat.getColor(context, R.color.color_app))
    }

    private var months: List<CalendarMonth> = emptyList()

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter = MonthAdapter()
    }

    /**
     * Shows the months from [startMonth] to [endMonth], both included, with weeks starting on
     * [firstDayOfWeek]. An end before the start shows the start month alone.
     */
    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        // Both ends count: January to March gives between = 2, so 3 months. A negative span is
        // clamped to 0, leaving one month.
        val count = maxOf(ChronoUnit.MONTHS.between(startMonth, endMonth).toInt(), 0) + 1
        months = (0 until count).map {
            CalendarMonth.of(startMonth.plusMonths(it.toLong()), firstDayOfWeek)
        }
        notifyCalendarChanged()
    }

    /** Rebinds every month and day, so a changed selection is drawn again. */
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    fun notifyCalendarChanged() {
        // Every month is rebound, because a selection change may touch days of any month.
        adapter?.notifyDataSetChanged()
    }

    fun scrollToMonth(month: YearMonth) {
        // A month outside the range given to setup is ignored.
        val position = months.indexOfFirst { it.yearMonth == month }
        if (position != -1) {
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        }
    }

    /**
     * Rounds the start fill on its leading side and the end fill on its trailing side, with a
     * radius of half a day cell's height (a cell is as tall as it is wide: a seventh of the width).
     */
    fun setSelectionRadius() {
        // Before layout the width is 0, so the screen width is used. Example: 1080 px gives cells
        // of about 154.3 and a radius of about 77.1.
        val cellSize = if (width > 0) width / 7f else resources.displayMetrics.widthPixels / 7f
        val radius = cellSize / 2
        // cornerRadii holds x,y pairs for top-left, top-right, bottom-right and bottom-left, so
        // the start rounds its left corners and the end its right ones.
        startBackground.cornerRadii = floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius)
        endBackground.cornerRadii = floatArrayOf(0f, 0f, radius, radius, radius, radius, 0f, 0f)
    }

    private class MonthViewHolder(
        val root: LinearLayout,
        val header: View,
        val weekRows: List<LinearLayout>,
    ) : ViewHolder(root)

    private inner class MonthAdapter : Adapter<MonthViewHolder>() {

        override fun getItemCount() = months.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
            val root = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            }
            val inflater = LayoutInflater.from(parent.context)
            val header = inflater.inflate(R.layout.calendar_header, root, false)
            root.addView(header)
            // All MAX_WEEKS rows are built for every holder, since a recycled holder may show any
            // month; rows a month does not need are hidden when bound.
            val rows = (0 until MAX_WEEKS).map {
                LinearLayout(parent.context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    repeat(7) {
                        val cell = inflater.inflate(R.layout.calendar_day, this, false)
                        // Width 0 with weight 1 splits each row into seven equal cells.
                        addView(cell, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                    }
                    root.addView(this, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                }
            }
            return MonthViewHolder(root, header, rows)
        }

        /**
         * A container cached in a tag is reused after a binder is replaced, so a new binder must
         * accept containers of the same type.
         */
        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
            val month = months[position]
            (monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?)?.let { binder ->
                val container = holder.header.tag as? ViewContainer
                    ?: binder.create(holder.header).also { holder.header.tag = it }
                binder.bind(container, month)
            }
            val binder = dayBinder as DayBinder<ViewContainer>?
            holder.weekRows.forEachIndexed { weekIndex, row ->
                val week = month.weekDays.getOrNull(weekIndex)
                // GONE rows take no space; a month fills four to six of them.
                row.visibility = if (week == null) View.GONE else View.VISIBLE
                // Without a day binder the rows still show, with their cells left as inflated.
                if (week == null || binder == null) return@forEachIndexed
                week.forEachIndexed { dayIndex, day ->
                    val cell = row.getChildAt(dayIndex)
                    val container = cell.tag as? ViewContainer
                        ?: binder.create(cell).also { cell.tag = it }
                    binder.bind(container, day)
                }
            }
        }
    }

    private companion object {
        /**
         * The longest grid needs six: 31 days after 6 leading days is 37 cells.
         */
        const val MAX_WEEKS = 6
    }
}
