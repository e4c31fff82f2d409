/*
 * Callback that toggles a shared Boolean flag and marks the inline constraint set dirty. Any
 * measure policy that reads the flag, as PricingSchemeItemMeasurePolicy does, sees its value
 * change on every call: false, then true, then false again.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.components.pricing

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class PricingSchemeItemRemeasureRequest(
  private val remeasureRequesterState: MutableState<Boolean>,
  private val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
  override fun invoke() {
    // Flipping the flag is enough to change its value and trigger a remeasure of readers.
    remeasureRequesterState.value = !remeasureRequesterState.value
    // Marks the constraints as stale so they are rebuilt on the next measure.
    constraintSet.setKnownDirty(true)
  }
}
