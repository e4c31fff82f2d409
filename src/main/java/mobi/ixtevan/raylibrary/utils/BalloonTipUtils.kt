/*
 * Shows a styled tooltip balloon above or below a view, ties it to a lifecycle owner and closes it
 * automatically after ten seconds. A caller-supplied callback runs when the balloon is dismissed
 * while the owner is resumed.
 */
package mobi.ixtevan.raylibrary.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

import mobi.ixtevan.raylibrary.R

fun setupBalloonTip(
    text: String,
    view: View?,
    context: Context,
    lifecycleOwner: LifecycleOwner,
    show: Boolean,
    onDismissListener: () -> Unit,
    balloonPosition: BalloonPosition
) {
    // Nothing happens when show is false or the anchor is null; view.post defers building and
    // showing to the view's UI message queue.
    if (show && view != null) {
        view.post {
            val balloon = Balloon.Builder(context)
                .setText(text)
                .setTextSize(12f)
                .setTextColorResource(R.color.md_theme_surface)
                .setPadding(8)
                .setWidth(160)
                .setArrowSize(16)
                .setArrowOrientation(ArrowOrientation.BOTTOM)
                .setArrowPosition(0.5f)
                .setBackgroundColorResource(R.color.md_theme_onSurfaceVariant)
                .setCornerRadius(8f)
                .setBalloonAnimation(BalloonAnimation.FADE)
                .setLifecycleOwner(lifecycleOwner)
                .setOnBalloonDismissListener {
                    // The callback runs only while the owner is resumed, so dismissals while it is
                    // paused or being torn down do not trigger it.
                    if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        onDismissListener()
                    }
                }
                .build()

            when (balloonPosition) {
                BalloonPosition.TOP -> balloon.showAlignTop(view)
                BalloonPosition.BOTTOM -> balloon.showAlignBottom(view)
            }

            // Closes the balloon 10000 ms after it is shown, unless it was already dismissed.
            Handler(Looper.getMainLooper()).postDelayed({
                if (balloon.isShowing) {
                    balloon.dismiss()
                }
            }, 10000L)
        }
    }
}
