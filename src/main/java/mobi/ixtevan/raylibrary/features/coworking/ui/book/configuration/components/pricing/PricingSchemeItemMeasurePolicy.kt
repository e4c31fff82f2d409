/*
 * Measure policy for the pricing row's ConstraintLayout. Measuring is delegated to Measurer2 with
 * the given constraint set and optimization level, which fills a placeable map that the placement
 * block then uses. It also reads contentTracker and remeasureRequesterState, so recomposed content
 * or a flipped request flag invalidates the measurement.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.configuration.components.pricing

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class PricingSchemeItemMeasurePolicy(
  private val contentTracker: MutableState<Unit>,
  private val measurer: Measurer2,
  private val constraintSet: ConstraintSetForInlineDsl,
  private val optimizationLevel: Int,
  private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {
  override fun MeasureScope.measure(
    measurables: List<Measurable>,
    constraints: Constraints
  ): MeasureResult {
    // A fresh map is made for each measure pass, so placement never sees placeables left over from
    // an earlier pass.
    val placeableMap: MutableMap<Measurable, Placeable> = mutableMapOf()
    // Reading the tracked value subscribes measurement to content recomposition.
    contentTracker.value // read state as this content is tracked.
    // Do the measurement using ConstraintLayout.
    val measureResult =
      measurer.performMeasure(
        constraints,
        layoutDirection,
        constraintSet,
        measurables,
        placeableMap,
        optimizationLevel
      )
    // Reading this after measuring subscribes the measurement to it, so toggling the flag forces a
    // remeasure.
    remeasureRequesterState.value // read state so recalculation is run if it changes
    // The node takes exactly the width and height the measurer reports, and the placement lambda
    // captures the placeableMap filled in this same pass.
    return layout(
      measureResult.width,
      measureResult.height
    ) {
      // Places the children from the map filled by performMeasure, so measure must run before
      // layout.
      measurer.performLayout(this, measurables, placeableMap)
    }
  }
}
