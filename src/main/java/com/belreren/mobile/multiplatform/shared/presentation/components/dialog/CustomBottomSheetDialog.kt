/*
 * Composes a bottom sheet inside a Compose Dialog from shared pieces. ShowSheetEffect sets a
 * remembered visibility flag after the first composition. SheetDragHandler reads and writes a
 * remembered vertical offset that the Surface's offset modifier applies, tuned by device-specific
 * sensitivity and threshold values. System dismissal and a long drag both call the same onDismiss.
 * Nothing here hides the sheet itself, so it stays on screen until the caller stops composing it.
 */
package com.belreren.mobile.multiplatform.shared.presentation.components.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.belreren.mobile.multiplatform.shared.presentation.utils.gestures.getDeviceDragSensitivity
import com.belreren.mobile.multiplatform.shared.presentation.utils.gestures.getDismissThreshold
import kotlin.math.roundToInt

/**
 * A bottom sheet shown in a dialog: the sheet appears once the dialog is composed, and dragging it
 * down past the device's dismiss threshold calls [onDismiss]; a shorter drag snaps it back.
 */
@Composable
fun CustomBottomSheetDialog(
    onDismiss: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit,
) {
    // Starts false, so the dialog box is empty until the effect runs and the Surface appears.
    val isVisible = remember { mutableStateOf(false) }
    // Keyed on Unit, the effect runs once each time this enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit, ShowSheetEffect(isVisible))

    Dialog(onDismissRequest = onDismiss, properties = properties) {
        // Remembered inside the Dialog content and measured in pixels; positive values push the
        // sheet down.
        val offsetY = remember { mutableFloatStateOf(0f) }
        // Read on each composition, but pointerInput is keyed on Unit, so SheetDragHandler keeps
        // the sensitivity and threshold captured when it was first attached.
        val dragSensitivity = getDeviceDragSensitivity()
        val dismissThreshold = getDismissThreshold()
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            if (isVisible.value) {
                // The 48dp top padding keeps a gap above the sheet even when the content is tall.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 48.dp)
                        .offset { IntOffset(0, offsetY.floatValue.roundToInt()) }
                        .pointerInput(
                            Unit,
                            SheetDragHandler(
                                dismissThreshold, onDismiss, offsetY, dragSensitivity
                            )
                        ),
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        // Drag handle
                        Box(
                            modifier = Modifier
                                .padding(vertical = 8.dp)
                                .size(width = 32.dp, height = 4.dp)
                                .background(
                                    MaterialTheme.colorScheme.onSurfaceVariant,
                                    RoundedCornerShape(2.dp)
                                )
                        )
                        content()
                    }
                }
            }
        }
    }
}
