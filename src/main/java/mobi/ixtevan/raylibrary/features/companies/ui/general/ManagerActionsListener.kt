/*
 * Wraps the edit and remove callbacks that the manager bottom sheet's buttons call.
 */
package mobi.ixtevan.raylibrary.features.companies.ui.general

open class ManagerActionsListener(
    val editListener: () -> Unit,
    val removeListener: () -> Unit
) {
    fun onEdit() = editListener()

    fun onRemove() = removeListener()
}
