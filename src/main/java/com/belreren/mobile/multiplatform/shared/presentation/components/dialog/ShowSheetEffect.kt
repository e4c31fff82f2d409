/*
 * Gives LaunchedEffect a block that shows the sheet by setting the visibility state passed in. The
 * scope argument is unused and the block finishes at once.
 */
package com.belreren.mobile.multiplatform.shared.presentation.components.dialog

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that sets the shared visibility flag to true when run, so the sheet shows once
 * this executes.
 */
internal class ShowSheetEffect(
    private val isVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        isVisible.value = true
    }
}
