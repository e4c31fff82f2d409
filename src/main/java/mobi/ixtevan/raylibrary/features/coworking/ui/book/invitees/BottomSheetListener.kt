/*
 * Wraps two callbacks, one per add option, which addFromMember and addExternal invoke.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees

open class BottomSheetListener(
    val onAddFromMember: () -> Unit,
    val onAddExternal: () -> Unit
) {
    fun addFromMember() = onAddFromMember()
    fun addExternal() = onAddExternal()
}
