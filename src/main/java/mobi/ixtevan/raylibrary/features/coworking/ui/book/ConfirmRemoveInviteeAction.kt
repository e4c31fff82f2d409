/*
 * Callback for removing an invitee. It shows a dialog whose message joins two string resources
 * around the contact's displayName with single spaces, and only the dialog's trailing action calls
 * removeContact on the fragment's view model.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.features.coworking.api.Contact
import mobi.ixtevan.raylibrary.utils.DialogUtils

/**
 * Invoked with a contact chosen for removal; it asks the user to confirm before removing that
 * contact.
 */
internal class ConfirmRemoveInviteeAction(private val fragment: BookFragment) : (Contact) -> Unit {
    override fun invoke(contact: Contact) {
        // The empty lambda is the other dialog action and does nothing.
        DialogUtils.showMessage(
            fragment.context,
            fragment.resources.getString(R.string.coworking__invitees_are_you_sure_you_want_to_remove) + " " + contact.displayName + " " + fragment.resources.getString(
                R.string.coworking__invitees_from_the_list_of_invitees
            ),
            fragment.resources.getString(R.string.remove),
            fragment.resources.getString(R.string.cancel), { }
        ) {
            fragment.viewModel.removeContact(contact)
        }
    }
}
