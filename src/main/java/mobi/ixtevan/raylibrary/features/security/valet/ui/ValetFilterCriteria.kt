/*
 * Codes the valet fetch sends as its filter. ALL sends none.
 */
package mobi.ixtevan.raylibrary.features.security.valet.ui

enum class ValetFilterCriteria(val filter: Int) {
    ALL(1), PARKED(2), REQUESTED(3), PREPARING(4), READY(5)
}
