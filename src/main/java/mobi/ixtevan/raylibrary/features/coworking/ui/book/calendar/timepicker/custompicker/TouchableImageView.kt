package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * Drag handle on the top or bottom edge of an event block; reports the vertical distance moved
 * since the finger went down.
 */
class TouchableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /** Called with the distance in pixels from the touch-down point, and once more on release. */
    var onDrag: ((dy: Float, finished: Boolean) -> Unit)? = null

    /**
     * Kept in screen coordinates, since the handle may move under the finger while it is dragged.
     */
    private var downY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // rawY does not shift when the view itself moves, so dy stays the true distance
                // the finger travelled.
                downY = event.rawY
                // Stops the enclosing scroller from taking the drag as a scroll.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> onDrag?.invoke(event.rawY - downY, false)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // UP and CANCEL both end the drag with finished set to true. Only UP counts as a
                // click.
                onDrag?.invoke(event.rawY - downY, true)
                parent?.requestDisallowInterceptTouchEvent(false)
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
            }
        }
        // Claims every event, so the handle always receives the whole gesture.
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
