/*
 * Lets the user pick booking invitees from a searchable contact list. Contacts go into
 * InviteeViewModel through init. Its contacts stream fills a letter-grouped list, and its
 * addedContacts stream fills a second list of chosen people. Every change to the chosen set is
 * copied into the activity-scoped BookViewModel, so the booking screen sees it. The toolbar's
 * search callbacks empty the grouped list before querying, which makes the contacts observer
 * replace the list rather than extend it.
 */
package mobi.ixtevan.raylibrary.features.coworking.ui.book.invitees

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.customviews.search.SearchBar
import mobi.ixtevan.raylibrary.databinding.AddInviteeFromMemberLayoutBinding
import mobi.ixtevan.raylibrary.features.coworking.api.Contact
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.parcelableArrayList
import mobi.ixtevan.raylibrary.view.RayToolbar

/**
 * The contacts are kept in the arguments, so the screen comes back with them when the system
 * recreates it (rotation, process restore) through the no-argument constructor.
 */
@AndroidEntryPoint
class AddInviteeFromMembersFragment() :
    Hilt_AddInviteeFromMembersFragment(), SearchBar.Callback {

    constructor(contacts: List<Contact>) : this() {
        arguments = Bundle().apply { putParcelableArrayList("arg_contacts", ArrayList(contacts)) }
    }

    /**
     * Read from the arguments on each access; the !! throws if the fragment holds no
     * "arg_contacts" entry, as with a bare no-argument construction.
     */
    private val contacts: List<Contact> get() = requireArguments().parcelableArrayList("arg_contacts")!!

    private lateinit var binding: AddInviteeFromMemberLayoutBinding

    /**
     * Scoped to this fragment, so selection state lasts only as long as this screen, while
     * bookingViewModel is shared with the activity and outlives it.
     */
    override val viewModel: InviteeViewModel by viewModels()

    val bookingViewModel: BookViewModel by activityViewModels()

    private lateinit var contactsMainAdapter: BookingInviteesAdapter

    private lateinit var addedContactsAdapter: AddedInviteesAdapter

    override fun toolbarConfig(): ToolbarConfig {
        return ToolbarConfig(R.string.coworking__invitees_add_invitees, RayToolbar.Type.MAIN, true)
    }

    override fun getGAName(): String = "Add From Members Screen"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddInviteeFromMemberLayoutBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        setupToolbar()
        setupViewsAndObservers()
        // Runs after the observers are attached, so the first contacts emission is handled by the
        // empty-adapter branch. The booking's invitees hold the picks made here, so a screen
        // recreated when the phone turns keeps them; the arguments serve after a process restore.
        viewModel.init(bookingViewModel.contacts.value ?: contacts)
        return binding.root
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            setupSearchAsPrimaryButton(this@AddInviteeFromMembersFragment)
        }
    }

    override fun onSearchForText(searchString: String) {
        // Emptying the adapter first sends the next contacts emission down the itemCount == 0
        // branch, so search results replace the old list instead of being added to it.
        contactsMainAdapter.setList(ArrayList())
        viewModel.searchContact(searchString)
    }

    override fun onSearchCleared() {
        contactsMainAdapter.setList(ArrayList())
        viewModel.resetSearch()
    }

    private fun setupViewsAndObservers() {
        // The first lambda handles a check toggle, the second tells the adapter whether a contact
        // is already picked, and the trailing one asks the view model to fetch more contacts.
        contactsMainAdapter = BookingInviteesAdapter(BookingInviteesListener(
            { contact: Contact, checked ->
                if (checked) {
                    viewModel.addInvitee(contact)
                    bookingViewModel.setContacts(viewModel.addedContacts.value)
                } else {
                    viewModel.removeInvitee(contact)
                    bookingViewModel.setContacts(viewModel.addedContacts.value)
                }
                // Both lists are redrawn in full so check marks in the main list match the entries
                // in the added list after each toggle.
                contactsMainAdapter.notifyDataSetChanged()
                addedContactsAdapter.notifyDataSetChanged()
            },
            { contact: Contact ->
                return@BookingInviteesListener viewModel.isChecked(contact)
            }) {
            viewModel.fetchContacts()
        })
        binding.recycler.setLoadingComplete()
        binding.recycler.adapter = contactsMainAdapter
        addedContactsAdapter = AddedInviteesAdapter(AddedInviteesListener {
            // No setContacts call here; the addedContacts observer copies the new selection into
            // bookingViewModel when it emits.
            viewModel.removeInvitee(it)
            contactsMainAdapter.notifyDataSetChanged()
            addedContactsAdapter.notifyDataSetChanged()
        })
        binding.addedContactsRecycler.setAdapter(addedContactsAdapter, 0)
        viewModel.contacts.observe(viewLifecycleOwner) {
            viewModel.showLoading.postValue(false)
            // An empty adapter means a first load or a fresh search, so the emission is grouped by
            // letter and set. For example, after a search for "an" clears the list, the first
            // batch is set; a later batch takes the else branch.
            if (contactsMainAdapter.itemCount == 0) {
                contactsMainAdapter.setList(
                    viewModel.groupByLetter(
                        it
                    )
                )
            } else {
                // With a search active, new results are grouped alone and added. Without one,
                // appendToList merges them with the adapter's current dataSet first.
                if (viewModel.searchValue != "") {
                    contactsMainAdapter.addToList(
                        viewModel.groupByLetter(it),
                        false
                    )
                } else {
                    contactsMainAdapter.addToList(
                        viewModel.appendToList(
                            contactsMainAdapter.dataSet,
                            it
                        ), false
                    )
                }
            }
        }
        viewModel.addedContacts.observe(viewLifecycleOwner) {
            addedContactsAdapter.setList(it)
            addedContactsAdapter.notifyDataSetChanged()
            // Enabled and clickable both follow shouldShowButton, so the button never reacts while
            // it looks disabled.
            binding.addInviteesBtn.isEnabled = viewModel.shouldShowButton()
            binding.addInviteesBtn.isClickable = viewModel.shouldShowButton()
            bookingViewModel.setContacts(it)
        }
        binding.addInviteesBtn.setOnClickListener {
            // Copies the final selection to the booking once more before leaving; a null value
            // skips the copy.
            viewModel.addedContacts.value?.let { it1 -> bookingViewModel.setContacts(it1) }
            requireActivity().onBackPressed()
        }
        // Sets the button's initial state before the first addedContacts emission arrives.
        binding.addInviteesBtn.isClickable = viewModel.shouldShowButton()
        binding.addInviteesBtn.isEnabled = viewModel.shouldShowButton()
    }
}
