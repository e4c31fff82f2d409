/*
 * Bundles three callbacks that the sheet's click handlers call, each on-method invoking its own
 * lambda.
 */
package mobi.ixtevan.raylibrary.features.security.visits.ui.details

open class VisitActionsListener(
        val action1: () -> Unit,
        val action2: () -> Unit,
        val dismissSheet: () -> Unit,
) {
    fun onAction1() = action1.invoke()
    fun onAction2() = action2.invoke()
    fun onDismissSheet() = dismissSheet.invoke()
}
