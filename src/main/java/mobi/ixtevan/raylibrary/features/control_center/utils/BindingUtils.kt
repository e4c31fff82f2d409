/*
 * Data binding adapters turn a door's pin type and its BeaconState into view changes: a pin icon,
 * a top status icon, a Lottie animation, a tinted icon background and the alpha of the door's
 * container layout. The layout attributes showPin, doorState, doorStateLottie, doorStateBackground
 * and beaconLayoutState each drive one view, and together they draw one door for a given state.
 * Every branch sets visibility itself, so a view bound earlier to another state is shown or hidden
 * again to match the new one.
 */
package mobi.ixtevan.raylibrary.features.control_center.utils

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.color.MaterialColors
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.control_center.ui.BeaconState
import mobi.ixtevan.raylibrary.features.control_center.ui.BeaconState.BEACON_DISABLED
import mobi.ixtevan.raylibrary.features.control_center.ui.BeaconState.BEACON_FAILED_TO_UNLOCK
import mobi.ixtevan.raylibrary.features.control_center.ui.BeaconState.BEACON_LOADING
import mobi.ixtevan.raylibrary.features.control_center.ui.BeaconState.BEACON_LOCKED
import mobi.ixtevan.raylibrary.features.control_center.ui.BeaconState.BEACON_UNLOCKED
import mobi.ixtevan.raylibrary.`object`.BeaconUserPin
import mobi.ixtevan.raylibrary.`object`.RayBeacon
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

/**
 * Shows the pin image only for doors whose type is PINNED; any other type hides it with GONE,
 * which also frees its space.
 */
@BindingAdapter("showPin")
fun bindShouldShowPin(
    image: ImageView,
    door: RayBeacon,
) {
    image.visibility =
        if (door.type == BeaconUserPin.PINNED)
            View.VISIBLE
        else
            View.GONE
}

@BindingAdapter("doorState")
fun bindDoorState(
    topIcon: ImageView,
    state: BeaconState,
) {
    when (state) {
        BEACON_UNLOCKED ->
            topIcon.setGone()
        BEACON_LOCKED, BEACON_DISABLED -> {
            // Locked and disabled doors share the lock icon, tinted with the theme's
            // colorOnSurface.
            topIcon.setImageDrawable(topIcon.context.getDrawable(R.drawable.ic_lock_outline))
            topIcon.imageTintList = ColorStateList.valueOf(
                MaterialColors.getColor(
                    topIcon,
                    R.attr.colorOnSurface,
                ),
            )
            topIcon.setVisible()
        }
        BEACON_LOADING ->
            topIcon.setGone()
        BEACON_FAILED_TO_UNLOCK -> {
            // A failed unlock shows the cancel icon tinted with colorSurface, while
            // bindDoorStateBackground tints the background with colorError for the same state.
            topIcon.setImageDrawable(topIcon.context.getDrawable(R.drawable.ic_salto_cancel))
            topIcon.imageTintList = ColorStateList.valueOf(
                MaterialColors.getColor(
                    topIcon,
                    R.attr.colorSurface,
                ),
            )
            topIcon.setVisible()
        }
    }
}

@BindingAdapter("doorStateLottie")
fun bindDoorStateLottie(
    lottieAnimation: LottieAnimationView,
    state: BeaconState,
) {
    // Only the loading and unlocked states show the animation; every other state cancels it so it
    // does not keep running while hidden.
    when (state) {
        BEACON_LOCKED, BEACON_DISABLED, BEACON_FAILED_TO_UNLOCK -> {
            lottieAnimation.cancelAnimation()
            lottieAnimation.setGone()
        }
        BEACON_LOADING -> {
            // Loading loops frames 0 to 120 with no end until a new state is bound.
            lottieAnimation.setMinFrame(0)
            lottieAnimation.setMaxFrame(120)
            lottieAnimation.repeatCount = LottieDrawable.INFINITE
            lottieAnimation.setVisible()
            lottieAnimation.playAnimation()
        }
        BEACON_UNLOCKED -> {
            // Cancelling first stops the loading loop, then frames 120 to 160 play once, since a
            // repeatCount of 0 means no repeats.
            lottieAnimation.cancelAnimation()
            lottieAnimation.setMinFrame(120)
            lottieAnimation.setMaxFrame(160)
            lottieAnimation.repeatCount = 0
            lottieAnimation.setVisible()
            lottieAnimation.playAnimation()
        }
    }
}

@BindingAdapter("doorStateBackground")
fun bindDoorStateBackground(
    topIconBackground: ImageView,
    state: BeaconState,
) {
    val context = topIconBackground.context
    when (state) {
        // No background is shown until an unlock either succeeds or fails.
        BEACON_LOCKED, BEACON_DISABLED, BEACON_LOADING ->
            topIconBackground.setGone()
        BEACON_UNLOCKED -> {
            topIconBackground.setVisible()
            // Success uses a fixed color resource, while failure below takes colorError from the
            // theme.
            topIconBackground.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.color_success)
            )
        }
        BEACON_FAILED_TO_UNLOCK -> {
            topIconBackground.setVisible()
            topIconBackground.imageTintList = ColorStateList.valueOf(
                MaterialColors.getColor(
                    topIconBackground,
                    R.attr.colorError,
                ),
            )
        }
    }
}

@BindingAdapter("beaconLayoutState")
fun bindBeaconLayoutState(
    constraintLayout: ConstraintLayout,
    state: BeaconState,
) {
    // Locked, unlocked and failed doors are fully opaque; disabled and loading doors fall to the
    // else branch, so a disabled door is drawn at alpha 0.5.
    if (state == BEACON_LOCKED
        || state == BEACON_UNLOCKED
        || state == BEACON_FAILED_TO_UNLOCK
    ) {
        constraintLayout.alpha = 1f
    } else {
        constraintLayout.alpha = 0.5f
    }
}
