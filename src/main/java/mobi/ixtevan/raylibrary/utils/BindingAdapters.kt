package mobi.ixtevan.raylibrary.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.databinding.BindingAdapter
import mobi.ixtevan.raylibrary.utils.kotlin.fadeIn
import mobi.ixtevan.raylibrary.utils.kotlin.fadeOut

/**
 * Fades the view in or out (GONE when hidden): the first binding sets the visibility without
 * animation; later ones fade only on a real change.
 */
@BindingAdapter("android:fadeVisible")
fun setFadeVisible(view: View, visible: Boolean?) {
    // The tag marks the view as bound once. A view whose tag is set elsewhere skips this instant
    // first state.
    if (view.tag == null) {
        view.tag = true
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
        return
    }
    // Stops a fade still running, so its end does not override the state chosen now.
    view.animate().cancel()
    if (visible == true) {
        // Only a GONE view fades in. A view that is INVISIBLE at this point stays hidden.
        if (view.visibility == View.GONE) view.fadeIn()
    } else if (view.visibility == View.VISIBLE) {
        view.fadeOut()
    }
}

/**
 * Fades a text in or out while keeping its place in the layout (INVISIBLE when hidden), so labels
 * and values do not shift while their screen loads. The first binding applies the state at once.
 */
@BindingAdapter("android:fadeVisibleText")
fun setFadeVisibleText(view: View, visible: Boolean?) {
    // The tag marks the view as bound once. A view whose tag is set elsewhere skips this instant
    // first state.
    if (view.tag == null) {
        view.tag = true
        view.visibility = if (visible == true) View.VISIBLE else View.INVISIBLE
        return
    }
    view.animate().cancel()
    if (visible == true) {
        if (view.visibility != View.VISIBLE) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
            // The animator is shared by the view. Clearing the listener keeps an earlier
            // fade-out's end action from hiding the view once this fade-in ends.
            view.animate().alpha(1f).setListener(null)
        }
    } else if (view.visibility == View.VISIBLE) {
        view.animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Alpha returns to 1 while the view is invisible, so a later instant show is not
                // see-through.
                view.alpha = 1f
                view.visibility = View.INVISIBLE
            }
        })
    }
}
