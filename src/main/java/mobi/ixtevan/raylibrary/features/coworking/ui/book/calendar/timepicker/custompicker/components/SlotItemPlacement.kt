/*
 * Wraps the placement stage as a function object over a PlacementScope, so the measurer's layout
 * call can be passed wherever a placement block is expected. It holds no state of its own and uses
 * the measurables and map it was given.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.calendar.timepicker.custompicker.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

/**
 * Placement step for the layout: it hands the measured children and their placeables to the
 * measurer, which positions them.
 */
internal class SlotItemPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : Placeable.PlacementScope.() -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        // placeableMap must already hold a placeable for every measurable before placement runs.
        measurer.performLayout(scope, measurables, placeableMap)
    }
}
