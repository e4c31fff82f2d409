package mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees

import mobi.ixtevan.raylibrary.features.coworking.api.Contact

/**
 * Tap handler of an invitee shown on the booking form; the booking screen asks there whether to
 * remove the invitee.
 */
class MainInviteeListener(val clickListener: (Contact) -> Unit) {
    /**
     * Forwards the tapped contact unchanged.
     */
    fun onContactClicked(contact: Contact) = clickListener(contact)
}
