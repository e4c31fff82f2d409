/*
 * Callback that overwrites a shared colour state with each colour it receives, so the last call
 * wins and earlier colours are discarded.
 */
package mobi.ixtevan.raylibrary.features.community.utils.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

internal class DominantColorSetter(
    private val dominantColor: MutableState<Color>
): (Color) -> Unit {
    /**
     * Stores the colour passed to it in the shared state, so readers of that state recompose with
     * it.
     */
    override fun invoke(it: Color) {
        dominantColor.value = it
    }
}
