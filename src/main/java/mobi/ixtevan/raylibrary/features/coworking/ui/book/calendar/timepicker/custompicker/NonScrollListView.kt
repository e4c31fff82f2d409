package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker

import android.content.Context
import android.util.AttributeSet
import android.widget.ListView

/**
 * A list (the hour scale of the time grid) that is laid out at its full height and never scrolls
 * by itself; the enclosing scroll view scrolls it together with the grid.
 */
class NonScrollListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ListView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The largest AT_MOST height makes the list measure every row.
        val fullHeight = MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        // A measure spec keeps the mode in its top two bits, so Int.MAX_VALUE shr 2 is the largest
        // size it can hold.
        super.onMeasure(widthMeasureSpec, fullHeight)
        // The measured full height is stored so the parent lays the list out at that height.
        layoutParams?.height = measuredHeight
    }
}
