/*
 * Forwards adapter events to lambdas supplied by the screen. Selecting and deselecting both reach
 * clickListener with a true or false flag, checked-state queries go to isCheckedCheck, and
 * reaching the loader row calls scrollToBottomListener.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees

import mobi.ixtevan.raylibrary.features.coworking.api.Contact

open class BookingInviteesListener(
    val clickListener: (contact: Contact, isSelected: Boolean) -> Unit,
    val isCheckedCheck: (contact: Contact) -> Boolean?,
    val scrollToBottomListener: () -> Unit
) {
    fun onContactClicked(contact: Contact) {
        clickListener.invoke(contact, true)
    }

    fun onContactUnClicked(contact: Contact) {
        clickListener.invoke(contact, false)
    }

    /**
     * The result may be null, which BookingInviteesAdapter treats the same as unchecked.
     */
    fun isChecked(contact: Contact): Boolean? {
        return isCheckedCheck.invoke(contact)
    }

    fun onScrolledToBottom() {
        scrollToBottomListener.invoke()
    }
}
