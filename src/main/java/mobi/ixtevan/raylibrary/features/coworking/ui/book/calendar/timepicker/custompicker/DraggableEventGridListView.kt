package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * Scrolling host of the time grid used by the time-picker screen: holds one EventGridView, hands
 * it the adapter, and scrolls to the first hour of the shown range.
 */
class DraggableEventGridListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    /**
     * ScrollView takes only one direct child, so this grid is the whole scrolling content.
     */
    private val gridView = EventGridView(context)

    init {
        // A range shorter than the viewport is stretched to fill it instead of leaving a blank
        // band below.
        isFillViewport = true
        addView(gridView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    var adapter: EventGridAdapter?
        get() = gridView.adapter
        set(value) {
            gridView.adapter = value
        }

    /** Shows the hours from fromHour up to toHour (0 and 24 for a whole day). */
    fun setScale(fromHour: Int, toHour: Int) {
        gridView.fromHour = fromHour
        gridView.toHour = toHour
        // The grid's height depends on fromHour and toHour, so it must be measured again.
        gridView.requestLayout()
        // Offset 0 shows the first row, which is fromHour.
        post { scrollTo(0, 0) }
    }
}
