/*
 * Placement block that asks the measurer to place the children using the placeables map filled
 * during the preceding measure pass. It therefore has to run after ConstraintMeasurePolicy's
 * performMeasure for the same measurables.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mobi.ixtevan.raylibrary.features.community.features.events

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class PlacementLayout(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable?>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(it: Placeable.PlacementScope) {
        with(measurer) { it.performLayout(measurables, placeableMap) }
    }
}
