package mobi.ixtevan.raylibrary.features.my_profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import mobi.ixtevan.raylibrary.R
import mobi.ixtevan.raylibrary.authentication.model.UserRoleWrapper
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.AdapterListener
import mobi.ixtevan.raylibrary.base_mvvm.recycler_view.BaseAdapterDiffCallback
import mobi.ixtevan.raylibrary.databinding.BottomSheetLabelWithRecyclerBinding

/**
 * The profile tab's role switcher: lists the user's roles with the current one checked; picking
 * another goes to the listener.
 */
class MyRolesBottomSheet(
    private val currentRole: UserRoleWrapper,
    private val roles: List<UserRoleWrapper>,
    private val listener: AdapterListener<UserRoleWrapper>,
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetLabelWithRecyclerBinding.inflate(inflater, container, false)
        binding.labelText.setText(R.string.select_role)
        // Rows match by role id and contents by equals, so a role that keeps its id but changes
        // fields is redrawn in place rather than removed and added again.
        val adapter = RolesAdapter(requireContext(), currentRole, listener, object : BaseAdapterDiffCallback<UserRoleWrapper>() {
            override fun areItemsTheSame(oldItem: UserRoleWrapper, newItem: UserRoleWrapper) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: UserRoleWrapper, newItem: UserRoleWrapper) = oldItem == newItem
        })
        // The roles are shown in the order given; an empty list leaves only the label.
        adapter.submitList(roles)
        binding.sheetRecycler.adapter = adapter
        return binding.root
    }
}
