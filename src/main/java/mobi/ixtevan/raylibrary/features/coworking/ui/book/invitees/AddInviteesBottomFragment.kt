/*
 * Shows a bottom sheet with two ways to add invitees. Each button closes the sheet and replaces
 * the activity's container with the matching screen, pushing it onto the back stack so Back
 * returns here. Only the member picker receives the stored contacts.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.BottomSheetAddInviteesBinding
import mobi.ixtevan.raylibrary.features.coworking.api.Contact
import mobi.ixtevan.raylibrary.utils.kotlin.parcelableArrayList

/**
 * The contacts are kept in the arguments, so the sheet comes back with them when the system
 * recreates it (rotation, process restore) through the no-argument constructor.
 */
class AddInviteesBottomFragment() : BottomSheetDialogFragment() {

    constructor(contacts: List<Contact>) : this() {
        arguments = Bundle().apply { putParcelableArrayList("arg_contacts", ArrayList(contacts)) }
    }

    /**
     * The contacts are read from the arguments on every access rather than cached. The !! throws
     * if the sheet was shown without arguments that contain this key.
     */
    private val contacts: List<Contact> get() = requireArguments().parcelableArrayList("arg_contacts")!!
    private lateinit var binding: BottomSheetAddInviteesBinding



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here because the fragment manager attaches the
        // returned root itself.
        binding = BottomSheetAddInviteesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.addFromMembers.setOnClickListener {
            // The sheet is dismissed before the transaction is committed, so the chosen screen
            // replaces the container on its own.
            dismiss()
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.container, AddInviteeFromMembersFragment(contacts))
                .addToBackStack(null)
                .commit()
        }

        // The external-invitee screen is created without the contact list.
        binding.addExternalInvitee.setOnClickListener {
            dismiss()
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.container, AddExternalInviteeFragment())
                .addToBackStack(null)
                .commit()
        }
    }
}
