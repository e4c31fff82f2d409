/*
 * Provides a screen for typing the email address of an invitee from outside. The Add action sends
 * the typed text to two places: the fragment-scoped InviteeViewModel, and the activity-scoped
 * BookViewModel that the other booking screens share. It then leaves the screen. The back button
 * asks the user to confirm discarding the entry first.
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
import mobi.ixtevan.raylibrary.databinding.FragmentAddExternalInviteeBinding
import mobi.ixtevan.raylibrary.features.coworking.ui.book.BookViewModel
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class AddExternalInviteeFragment : Hilt_AddExternalInviteeFragment() {

    /**
     * This view model is scoped to this fragment and is discarded with it.
     */
    override val viewModel: InviteeViewModel by viewModels()

    /**
     * This view model is scoped to the host activity, so a contact added here is still there after
     * the screen closes.
     */
    val bookingViewModel: BookViewModel by activityViewModels()

    override fun getGAName() = "Add External Invitee Screen"

    private lateinit var binding: FragmentAddExternalInviteeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddExternalInviteeBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        // The end icon on the input layout empties the email field.
        binding.emailOfExternalInvitee.setEndIconOnClickListener {
            binding.enterEmail.setText("")
        }

        binding.toolbar.backButton.setOnClickListener {
            // The first callback, for discard, goes back. The second does nothing, so the dialog
            // just closes and the typed text is kept.
            DialogUtils.showMessage(context,
                resources.getString(R.string.coworking__invitees_discard_addition),
                resources.getString(R.string.cancel),
                resources.getString(R.string.discard),
                {
                    activity?.onBackPressed()
                },
                {})
        }
    }

    override fun toolbarConfig() = ToolbarConfig(
        resources.getString(R.string.coworking__invitees_add_external_invitee),
        RayToolbar.Type.MAIN,
        true
    )

    private fun setupToolbar() {
        with(binding.toolbar) {
            setBackIcon(R.drawable.ic_clear)
            // The add-and-go-back action is attached both directly to rightText and through the
            // callback passed to setRightText below. The text is passed exactly as typed, and an
            // empty field is sent as "".
            rightText.setOnClickListener {
                viewModel.addExternalInvitee(
                    binding.enterEmail.text.toString()
                )
                bookingViewModel.addContact(binding.enterEmail.text.toString())
                requireActivity().onBackPressed()
            }
            setRightText(
                resources.getString(R.string.add),
                false,
                {
                    viewModel.addExternalInvitee(
                        binding.enterEmail.text.toString()
                    )
                    bookingViewModel.addContact(binding.enterEmail.text.toString())
                    // The view models are updated before going back, so the previous screen sees
                    // the new contact.
                    requireActivity().onBackPressed()
                }
            )
        }
    }
}
