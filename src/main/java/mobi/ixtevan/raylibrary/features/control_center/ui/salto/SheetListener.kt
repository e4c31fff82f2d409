/*
 * Forwards each sheet drag, with its collapsing flag and offset, to the given callback.
 */
package mobi.ixtevan.raylibrary.features.control_center.ui.salto

class SheetListener(
    val sheetDragged: (isCollapsing: Boolean, offset: Float) -> Unit
) {
    fun onSheetDragged(
        isCollapsing: Boolean,
        offset: Float,
    ) = sheetDragged(isCollapsing, offset)
}
