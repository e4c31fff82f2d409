/*
 * Shows the view model's selected member in a bottom sheet and passes edit and remove taps to a
 * listener given through the secondary constructor. The view model is shared with the host
 * activity, so the selection and snackbar messages set elsewhere reach this sheet. onCreateView
 * inflates and binds the layout, then onViewCreated registers observers and click handlers before
 * filling in the member, so the binding must exist before either step.
 */
package mobi.ixtevan.raylibrary.features.companies.ui.general

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.databinding.BottomSheetCompanyManagerBinding
import mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel
import mobi.ixtevan.raylibrary.utils.kotlin.setGlideImageUrl
import mobi.ixtevan.raylibrary.utils.kotlin.setGone
import mobi.ixtevan.raylibrary.utils.kotlin.setVisible

@AndroidEntryPoint
class CompanyManagerBottomSheet() : BottomSheetDialogFragment() {

    /**
     * Given by the opener and unset when the system recreated the sheet (rotation, process
     * restore): a listener can't be kept in the arguments, so onCreate then closes the sheet.
     */
    private lateinit var actionsListener: ManagerActionsListener

    /**
     * Only this constructor sets the listener; the system uses the no-argument one when it
     * re-creates the fragment.
     */
    constructor(actionsListener: ManagerActionsListener) : this() {
        this.actionsListener = actionsListener
    }

    private lateinit var _binding: BottomSheetCompanyManagerBinding
    val viewModel: CompaniesViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::actionsListener.isInitialized) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetCompanyManagerBinding.inflate(inflater, container, false)

        // Using the view's lifecycle rather than the fragment's stops layout bindings from
        // updating a destroyed view.
        _binding.setLifecycleOwner(viewLifecycleOwner)
        _binding.viewModel = viewModel

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerAndListeners()
        setupUI()
    }

    private fun setupUI() {
        // With no selected member, nothing is bound and the avatar keeps its layout state.
        viewModel.selectedMember?.let { selectedMember ->
            _binding.member = selectedMember

            // Load profile icon
            val initials = selectedMember.profile.initials
            // The image is shown first and the initials hidden; the failure callback swaps them:
            // with null or empty initials it restores the big placeholder, otherwise it hides the
            // image and shows the initials card, e.g. initials "AB" and a broken image leave only
            // "AB" visible.
            _binding.profileIcon.initialsCard.setGone()
            _binding.profileIcon.itemIconImage.setVisible()
            _binding.profileIcon.itemIconImage.setGlideImageUrl(
                selectedMember.profile.image,
                R.drawable.profile_placeholder_big,
                failureCallback = {
                    if (initials == null || initials.isEmpty()) {
                        _binding.profileIcon.itemIconImage.setImageResource(R.drawable.profile_placeholder_big)
                        _binding.profileIcon.initialsCard.setGone()
                        _binding.profileIcon.itemIconImage.setVisible()
                    } else {
                        _binding.profileIcon.itemIconImage.setGone()
                        _binding.profileIcon.initialsText.text = initials
                        _binding.profileIcon.initialsCard.setVisible()
                    }
                }
            )
        }
    }

    private fun setupRecyclerAndListeners() {
        // Observers tied to viewLifecycleOwner are dropped with the view, so a re-created view
        // does not stack duplicate snackbars.
        viewModel.showSnackBarInt.observe(viewLifecycleOwner) { resId ->
            Snackbar.make(requireView(), getString(resId), Snackbar.LENGTH_SHORT).show()
        }

        // A null message shows nothing.
        viewModel.showSnackBar.observe(viewLifecycleOwner) { message ->
            message?.let { Snackbar.make(requireView(), it, Snackbar.LENGTH_SHORT).show() }
        }

        // Taps only forward to the listener; it decides whether to close the sheet or change data.
        _binding.managerEditAction.setOnClickListener { actionsListener.onEdit() }
        _binding.managerRemoveAction.setOnClickListener { actionsListener.onRemove() }
    }

    companion object {
        const val TAG = "CompanyManagerBottomSheet"
    }
}
