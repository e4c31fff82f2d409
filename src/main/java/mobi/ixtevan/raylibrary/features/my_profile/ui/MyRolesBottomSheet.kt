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
 * another goes to the listener. The values are given by the opener and unset when the system
 * recreated the sheet (rotation, process restore) through the no-argument constructor: the
 * listener can't be kept in the arguments, so onCreate then closes the sheet.
 */
class MyRolesBottomSheet() : BottomSheetDialogFragment() {
    private lateinit var currentRole: UserRoleWrapper
    private lateinit var roles: List<UserRoleWrapper>
    private lateinit var listener: AdapterListener<UserRoleWrapper>

    constructor(
        currentRole: UserRoleWrapper,
        roles: List<UserRoleWrapper>,
        listener: AdapterListener<UserRoleWrapper>,
    ) : this() {
        this.currentRole = currentRole
        this.roles = roles
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::listener.isInitialized) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetLabelWithRecyclerBinding.inflate(inflater, container, false)
        binding.labelText.setText(R.string.select_role)
        val adapter = RolesAdapter(requireContext(), currentRole, listener, object : BaseAdapterDiffCallback<UserRoleWrapper>() {
            override fun areItemsTheSame(oldItem: UserRoleWrapper, newItem: UserRoleWrapper) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: UserRoleWrapper, newItem: UserRoleWrapper) = oldItem == newItem
        })
        adapter.submitList(roles)
        binding.sheetRecycler.adapter = adapter
        return binding.root
    }
}
