/*
 * Renders one day of the time picker and turns touches into booking slots. The adapter supplies
 * the events and the picked slot and converts their dates to minutes since midnight. yOf and
 * minutesAt map minutes to and from pixels, counted from fromHour, which
 * DraggableEventGridListView.setScale sets. Taps and edge drags go to the adapter's addEventAt and
 * resizeSelectedTo, and the observer registered in the adapter setter redraws after each change.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import mobi.ixtevan.raylibrary.R

/**
 * Draws a day as a column of hour rows with the hour labels on the left, the adapter's events as
 * rounded blocks, and the picked slot on top. A tap adds a slot; dragging near the lower edge of
 * the picked slot resizes it. One hour is TimeParams.scale pixels high.
 */
class EventGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    companion object {
        /** When true the grid snaps to minute steps instead of whole hours. */
        var isMinScale: Boolean = false
    }

    var adapter: EventGridAdapter? = null
        set(value) {
            field = value
            value?.registerObserver { invalidate() }
            requestLayout()
            invalidate()
        }

    var fromHour = 0
    var toHour = 24

    private val density = resources.displayMetrics.density
    private val labelWidth = 56 * density
    private val linePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_BEBEBE)
        strokeWidth = density
    }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.color_black)
        textSize = 12 * resources.displayMetrics.scaledDensity
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
    }
    private var resizing = false

    /**
     * Pixels per hour: half of TimeParams.scale in dp, so a scale of 120 on a density-2 screen
     * gives 120 px per hour.
     */
    private fun hourHeight() = TimeParams.scale * density / 2f

    /**
     * Example: fromHour 8 and 120 px per hour put 9:30 (570 minutes) at (570 - 480) * 120 / 60 =
     * 180 px below the first line.
     */
    private fun yOf(minutes: Int) = (minutes - fromHour * 60) * hourHeight() / 60f

    private fun minutesAt(y: Float) = (y * 60f / hourHeight()).toInt() + fromHour * 60

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = ((toHour - fromHour) * hourHeight()).toInt() + labelPaint.textSize.toInt()
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Every y is shifted down by half the label height so the first hour's label fits inside
        // the view.
        val top = labelPaint.textSize / 2
        // The range is inclusive, so toHour gets a closing line too; 24 is labelled 00:00 through
        // hour % 24.
        for (hour in fromHour..toHour) {
            val y = top + yOf(hour * 60)
            canvas.drawLine(labelWidth, y, width.toFloat(), y, linePaint)
            canvas.drawText(String.format("%02d:00", hour % 24), 0f, y + labelPaint.textSize / 3, labelPaint)
        }
        val adapter = adapter ?: return
        adapter.events.forEach { drawEvent(canvas, adapter, it, top) }
        // The picked slot is drawn last so it stays on top of any event it touches.
        adapter.selectedEvent?.let { drawEvent(canvas, adapter, it, top) }
    }

    private fun drawEvent(canvas: Canvas, adapter: EventGridAdapter, event: Event, top: Float) {
        val rect = RectF(
            labelWidth + 4 * density,
            top + yOf(adapter.minutesOf(event.start)),
            width - 4 * density,
            top + yOf(adapter.minutesOf(event.end))
        )
        fillPaint.color = event.backgroundColor
        borderPaint.color = event.borderColor
        canvas.drawRoundRect(rect, 4 * density, 4 * density, fillPaint)
        canvas.drawRoundRect(rect, 4 * density, 4 * density, borderPaint)
        if (event.text.isNotEmpty()) {
            labelPaint.color = event.textColor
            canvas.drawText(event.text, rect.left + 4 * density, rect.top + labelPaint.textSize, labelPaint)
            labelPaint.color = ContextCompat.getColor(context, R.color.color_black)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val adapter = adapter ?: return false
        // Removes the same half-label offset that onDraw adds, so touch y and drawn y share one
        // origin.
        val y = event.y - labelPaint.textSize / 2
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A touch within a quarter hour of the picked slot's end grabs that edge.
                val selectedEnd = adapter.selectedEvent?.let { yOf(adapter.minutesOf(it.end)) }
                resizing = selectedEnd != null && Math.abs(y - selectedEnd) < hourHeight() / 4
                // While the edge is held, the parent ScrollView may not intercept, so a drag
                // resizes the slot instead of scrolling.
                parent?.requestDisallowInterceptTouchEvent(resizing)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (resizing) adapter.resizeSelectedTo(minutesAt(y))
                return resizing
            }
            MotionEvent.ACTION_UP -> {
                // A touch that did not grab the edge adds a slot; if the parent ScrollView takes
                // over a drag it sends ACTION_CANCEL instead, so scrolling adds none.
                if (!resizing) adapter.addEventAt(minutesAt(y))
                resizing = false
                parent?.requestDisallowInterceptTouchEvent(false)
                performClick()
                return true
            }
            MotionEvent.ACTION_CANCEL -> resizing = false
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()
}
