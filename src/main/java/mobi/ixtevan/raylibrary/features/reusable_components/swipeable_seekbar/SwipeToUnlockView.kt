/*
 * A swipe-to-confirm control: dragging the thumb widens a filled track behind it. Once the touch
 * passes a threshold, the track and thumb are hidden, the center image and a success-colored
 * completion view are shown, and the listener's swipeComplete fires. Releasing before that point
 * snaps the thumb and fill back to zero width. The isSwipeCompleted flag is shared by the touch
 * handler and initSwipeToUnlockView, and after a completed swipe the view keeps its finished state
 * until initSwipeToUnlockView is called.
 */
package mobi.ixtevan.raylibrary.features.reusable_components.swipeable_seekbar

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.utils.kotlin.dpToPx
import mobi.ixtevan.raylibrary.utils.kotlin.getColorFromAttr
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

class SwipeToUnlockView @JvmOverloads  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var swipedAreaView: View
    private var thumbView: View
    private var centerImage: View
    private var backgroundView: View
    private var completionView: View

    /**
     * Set once the threshold is crossed and cleared only by initSwipeToUnlockView; it keeps
     * swipeComplete from firing again on each later move event.
     */
    private var isSwipeCompleted = false

    /**
     * Optional; while it is unset, every callback is skipped.
     */
    private var listener: SwipeableSeekbarInterface? = null

    init {
        inflate(context, R.layout.swipe_to_unlock, this)

        swipedAreaView = findViewById(R.id.swipedAreaView)
        thumbView = findViewById(R.id.thumbView)
        centerImage = findViewById(R.id.centerImageView)
        backgroundView = findViewById(R.id.backgroundView)
        completionView = findViewById(R.id.completionView)

        val radius = context.dpToPx(30).toFloat()

        // The eight values are x/y radius pairs for the four corners, so all four corners are
        // rounded.
        val radii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        val shape = ShapeDrawable()
        shape.shape = RoundRectShape(radii, null, null)
        shape.paint.color = ContextCompat.getColor(context, R.color.color_app)
        swipedAreaView.background = shape

        // The fill starts with zero width, and reassigning the params makes that width take
        // effect.
        val layoutParams = swipedAreaView.layoutParams
        layoutParams.width = 0
        swipedAreaView.layoutParams = layoutParams

        thumbView.setOnTouchListener { _, event ->

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    listener?.isSwiping()
                    true
                }
                MotionEvent.ACTION_MOVE -> {

                    // Clamps the touch so the thumb never leaves the track, e.g. a 60 px thumb in
                    // a 400 px view with dpToPx(1) of 2 px allows centers from 30 to 368.
                    val thumbCenterX = event.rawX.coerceIn(
                        thumbView.width / 2f,
                        this.width - thumbView.width / 2f - context.dpToPx(1)
                    )
                    // This is compared against the unclamped rawX, e.g. a 400 px background, a 60
                    // px thumb and dpToPx(19) of 38 px give a threshold of 378.
                    val unlockThreshold = backgroundView.width - thumbView.width + context.dpToPx(19)
                    val thumbLeftX = thumbCenterX - thumbView.width / 2f + context.dpToPx(20)

                    // The params are changed in place, so requestLayout is needed for the new
                    // width to show.
                    swipedAreaView.layoutParams.width = thumbLeftX.toInt()
                    swipedAreaView.requestLayout()

                    thumbView.translationX = thumbCenterX - thumbView.width / 2f

                    if (event.rawX >= unlockThreshold && !isSwipeCompleted) {

                        val completionRadius = context.dpToPx(30).toFloat()

                        val radii = floatArrayOf(completionRadius, completionRadius, completionRadius, completionRadius,
                            completionRadius,completionRadius, completionRadius, completionRadius)
                        val shape = ShapeDrawable()
                        shape.shape = RoundRectShape(radii, null, null)
                        isSwipeCompleted = true
                        centerImage.setVisible()
                        thumbView.setGone()
                        swipedAreaView.setGone()
                        shape.paint.color = ContextCompat.getColor(context, R.color.color_success)
                        completionView.background = shape
                        completionView.setVisible()
                        listener?.swipeComplete()
                    }
                    true
                }
                // A completed swipe keeps its finished look on release, and only the listener is
                // told.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (isSwipeCompleted) {
                        listener?.resetSwipe()
                        true
                    } else {
                        // On an early release, the fill and thumb return to the start and the fill
                        // is tinted with the theme's colorPrimary.
                        swipedAreaView.layoutParams.width = 0
                        swipedAreaView.requestLayout()

                        thumbView.translationX = 0f
                        thumbView.visibility = VISIBLE
                        val drawable = swipedAreaView.background
                        drawable.setColorFilter(context.getColorFromAttr(R.attr.colorPrimary), PorterDuff.Mode.SRC_IN)
                        centerImage.setGone()
                        listener?.resetSwipe()
                        true
                    }
                }
                else -> false
            }
        }
    }

    fun setupListener(listener: SwipeableSeekbarInterface) {
        this.listener = listener
    }

    /**
     * Returns the view to its starting state. It is the only way to clear isSwipeCompleted, so a
     * second swipe can complete only after this is called.
     */
    fun initSwipeToUnlockView() {

        isSwipeCompleted = false

        swipedAreaView.layoutParams.width = 0
        swipedAreaView.requestLayout()
        swipedAreaView.setVisible()

        thumbView.translationX = 0f
        thumbView.visibility = VISIBLE

        val drawable = swipedAreaView.background
        drawable.setColorFilter(context.getColorFromAttr(R.attr.colorPrimary), PorterDuff.Mode.SRC_IN)

        centerImage.setGone()
        completionView.setGone()

        val radius = context.dpToPx(30).toFloat()

        // Unlike the constructor's shape, only the top-left and bottom-left corners are rounded.
        val radii = floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius)
        val shape = ShapeDrawable()
        shape.shape = RoundRectShape(radii, null, null)
        shape.paint.color = ContextCompat.getColor(context, R.color.color_app)
        swipedAreaView.background = shape

        val layoutParams = swipedAreaView.layoutParams
        layoutParams.width = 0
        swipedAreaView.layoutParams = layoutParams
    }
}
