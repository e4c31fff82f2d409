/*
 * Shows the selected company's members and lets editors add, edit or remove them, keeping shared
 * state in the activity-scoped CompaniesViewModel. onViewCreated builds the adapter, wires the
 * observers, then requests members. Member lists arriving through members either replace or extend
 * the adapter's rows. Tapping a member stores it as selectedMember and opens a bottom sheet whose
 * actions pass the row index to editManager or removeMember. The memberUpdate and memberRemove
 * observers then patch that row using selectedMember.
 */
package mobi.ixtevan.raylibrary.features.companies.ui.general

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.base_mvvm.BaseFragment
import mobi.ixtevan.raylibrary.databinding.FragmentCompaniesGeneralBinding
import mobi.ixtevan.raylibrary.features.companies.ui.CompaniesViewModel
import mobi.ixtevan.raylibrary.features.coworking.api.Contact
import mobi.ixtevan.raylibrary.features.coworking.api.ContactsResponse
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.ListItemsWithSelectionFragment
import mobi.ixtevan.raylibrary.features.reusable_components.list_items_with_scroll_and_selection.ui.SelectionListener
import mobi.ixtevan.raylibrary.utils.DialogUtils
import mobi.ixtevan.raylibrary.utils.RayUrlServer
import mobi.ixtevan.raylibrary.utils.S
import mobi.ixtevan.raylibrary.utils.ToolbarConfig
import mobi.ixtevan.raylibrary.utils.kotlin.addFragment
import mobi.ixtevan.raylibrary.view.RayToolbar

@AndroidEntryPoint
class CompaniesGeneralFragment: BaseFragment<CompaniesViewModel>() {
    /**
     * Scoped to the host activity, so selectedCompany and selectedMember are shared with any other
     * fragment of that activity that uses the same view model.
     */
    override val viewModel by activityViewModels<CompaniesViewModel>()

    override fun toolbarConfig() = ToolbarConfig(
        "",
        RayToolbar.Type.MAIN,
        false,
    )

    private lateinit var _binding: FragmentCompaniesGeneralBinding
    private lateinit var membersAdapter: CompanyMemberAdapter
    /**
     * Replaced each time a member is tapped; the sheet's action lambdas dismiss whichever sheet
     * this field holds when they run.
     */
    private var companyManagerBottomSheet: CompanyManagerBottomSheet? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCompaniesGeneralBinding.inflate(inflater, container, false).apply {
            // Binding to the view lifecycle stops LiveData-driven binding updates once the view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@CompaniesGeneralFragment.viewModel
        }
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the observers are set up, because they and the click handlers use the
        // lateinit membersAdapter.
        setupRecycler()
        setupObserversAndListeners()
        viewModel.fetchMembers(true)
    }

    private fun setupObserversAndListeners() {
        viewModel.members.observe(viewLifecycleOwner) {
            // Null emissions are ignored and leave the list as it is.
            it ?: return@observe

            // An empty result clears any rows still shown.
            if(it.first.isEmpty()) {
                membersAdapter.setList(emptyList())
            }
            else {
                // An empty adapter takes the list as a fresh set; otherwise the list is appended,
                // so 20 shown rows plus 20 received give 40.
                when (membersAdapter.itemCount==0) {
                    true -> {
                        membersAdapter.setList(it.first, it.second)
                    }
                    else -> {
                        membersAdapter.addToList(it.first, it.second)
                    }
                }
            }
        }

        _binding.addMemberLayout.setOnClickListener {
            // Missing values fall back to -1: with no company both sides are -1 and the warning
            // shows, while an unknown count with a limit of 10 opens the picker.
            val memberCount = viewModel.totalMembersCount.value ?: -1
            val currentCompany = viewModel.selectedCompany.value
            if(memberCount >= (currentCompany?.membersLimit ?: -1)){
                viewModel.showWarningDialog.value = Pair(getString(R.string.companies__members_limit_reached_title), getString(
                            R.string.companies__members_limit_reached))
            }
            else
                openCompanyMembersFragment()
        }

        viewModel.memberUpdate.observe(viewLifecycleOwner){ index ->
            viewModel.selectedMember?.let { updatedMember ->
                // The current user's own membership changed, so leave and reload the companies
                if(updatedMember.userId==S.prefs.userProfile.id) {
                    parentFragmentManager.popBackStack()
                    viewModel.fetchCompanies()
                    return@observe
                }
                with(membersAdapter){
                    // The index is the adapter position captured when the sheet was opened, so the
                    // row is replaced in place.
                    dataSet[index] = updatedMember
                    notifyItemChanged(index)
                }
            }
        }

        viewModel.memberRemove.observe(viewLifecycleOwner){ index ->
            viewModel.selectedMember?.let{ removedMember ->
                if(removedMember.userId==S.prefs.userProfile.id)
                    // Removing yourself reloads the whole list instead of dropping one row.
                    viewModel.fetchMembers(true)
                else {
                    with(membersAdapter) {
                        // Later rows shift down by one; notifyItemRemoved lets the animator slide
                        // them.
                        dataSet.removeAt(index)
                        notifyItemRemoved(index)
                    }
                }
            }
        }
    }

    private fun openCompanyMembersFragment() {
        // If no company is selected, the request uses company_id=-1.
        val selectionFragment = ListItemsWithSelectionFragment.newInstance(
                url = RayUrlServer.getMainUrlRaw() + "/api/v1/Chat/GetContactsPaginated?company_id=${viewModel.selectedCompany.value?.id ?: -1}",
                title = resources.getString(R.string.add_members),
                typeToken = object : TypeToken<ContactsResponse>() {},
                selectionSetup = Pair(
                        SelectionListener{ selectedMembers ->
                            val list = mutableListOf<Contact>().apply { selectedMembers?.forEach { add(it.model as Contact) } }
                            // Selected contacts are posted by user id, as strings.
                            viewModel.postMembers(list.map { it.user_id.toString() })
                        }, arrayListOf())
        )
       addFragment(R.id.container, selectionFragment)
    }

    private fun setupRecycler() {
        membersAdapter = CompanyMemberAdapter( CompanyMemberListener ({ member, index ->
            if(viewModel.canEditMembers() && !member.isPrimaryManager) {
                viewModel.selectedMember = member
                openCompanyManagerBottomSheet(index)
            }

        }){
            // The second listener requests members using fetchMembers' default argument.
            viewModel.fetchMembers()
        })
        _binding.membersRecycler.recyclerView.itemAnimator = DefaultItemAnimator()
        _binding.membersRecycler.adapter = membersAdapter
    }

    private fun openCompanyManagerBottomSheet(index: Int) {
        // Edit closes the sheet before handing the index to the view model.
        companyManagerBottomSheet = CompanyManagerBottomSheet(ManagerActionsListener({
            companyManagerBottomSheet?.dismiss()
            viewModel.editManager(index)
        }){
            // Falls back to an empty name when the member has no profile or display name.
            val memberName = viewModel.selectedMember?.profile?.displayName ?: ""
            DialogUtils.showConfirmationWithNegativeBtnAndIconDialog(
                requireContext(),
                "${getString(R.string.remove_v1, memberName)}?",
                getString(R.string.companies__remove_member_message, memberName),
                R.drawable.ic_person_remove_outlined,
                getString(R.string.remove),
                {
                    // Confirming closes the sheet, then asks the view model to remove the row at
                    // this index.
                    companyManagerBottomSheet?.dismiss()
                    viewModel.removeMember(index)
                },
                getString(R.string.cancel),
                {
                    // Cancelling closes the sheet as well, so no action stays pending.
                    companyManagerBottomSheet?.dismiss()
                },
                true,
                )
        })
        companyManagerBottomSheet?.show(parentFragmentManager, "CompaniesBottomSheet")
    }
}
