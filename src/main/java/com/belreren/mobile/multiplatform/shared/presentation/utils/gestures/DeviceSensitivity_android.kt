package com.belreren.mobile.multiplatform.shared.presentation.utils.gestures

import android.view.ViewConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * Drag sensitivity scaled inversely to the device's touch slop (slop clamped to at least 1).
 */
@Composable
fun getDeviceDragSensitivity(): Float {
    // A slop of 8 px gives 8 × (1 / 8) = 1.0; 16 px gives 0.5. The clamp keeps a zero slop from
    // dividing by zero.
    val context = LocalContext.current
    val baseValue = ViewConfiguration.get(context).scaledTouchSlop.toFloat().coerceAtLeast(1f)
    return 8f * (1f / baseValue)
}

/**
 * The device's scaled touch slop in pixels.
 */
@Composable
fun getDeviceTouchSlop(): Float {
    val context = LocalContext.current
    // Not clamped here, so this can return 0 on a device that reports no slop.
    return ViewConfiguration.get(context).scaledTouchSlop.toFloat()
}

/**
 * Distance needed to dismiss: four times the device's touch slop.
 */
@Composable
fun getDismissThreshold(): Float {
    // With an 8 px slop the threshold is 32 px; a zero slop makes it 0.
    return 4f * getDeviceTouchSlop()
}
