package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Recycler of the time grid whose scrolling can be switched off while an event edge is being
 * dragged, so the drag does not also scroll the list.
 */
class TouchableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /** When false the recycler ignores touches and leaves them to its children. */
    var isScrollEnabled = true

    /**
     * Returning false leaves the touches with the child under the finger.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean =
        isScrollEnabled && super.onInterceptTouchEvent(e)

    /**
     * Returning false makes the recycler ignore touches that reach it directly.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean =
        isScrollEnabled && super.onTouchEvent(e)
}
