/*
 * Turns drag gestures into the sheet's vertical offset and decides on release whether to dismiss.
 * It only reads and writes the MutableFloatState it is given, so the composable that applies that
 * state sees every change.
 */
package com.belreren.mobile.multiplatform.shared.presentation.components.dialog

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Drag handler that moves the sheet by the vertical drag scaled by dragSensitivity, e.g. a 100px
 * drag at 0.5 moves it 50px.
 */
internal class SheetDragHandler(
    private val dismissThreshold: Float,
    private val onDismiss: () -> Unit,
    private val offsetY: MutableFloatState,
    private val dragSensitivity: Float
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) = with(scope) {
        // No onDragCancel is supplied, so a cancelled drag leaves the sheet at its current offset
        // instead of snapping back.
        detectDragGestures(
            onDragEnd = {
                // Dismiss when dragged past the threshold, otherwise snap back
                if (offsetY.floatValue > dismissThreshold) {
                    onDismiss()
                } else {
                    // Snap back to the resting position when released before the threshold.
                    offsetY.floatValue = 0f
                }
            }
        ) { _, dragAmount ->
            val newOffsetY = offsetY.floatValue + dragAmount.y * dragSensitivity
            // Clamp at zero so the sheet can only be dragged downward from its resting position;
            // upward drags stop at the top.
            offsetY.floatValue =
                if (newOffsetY > 0) newOffsetY else 0f
        }
    }
}
