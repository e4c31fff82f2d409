/*
 * Wraps a removal callback so the added-invitees adapter can report a contact whose cancel button
 * was tapped.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees

import mobi.ixtevan.raylibrary.features.coworking.api.Contact

open class AddedInviteesListener(
    val removeContact: (contact: Contact) -> Unit
) {
    fun onRemoveContact(contact: Contact) {
        removeContact.invoke(contact)
    }
}
