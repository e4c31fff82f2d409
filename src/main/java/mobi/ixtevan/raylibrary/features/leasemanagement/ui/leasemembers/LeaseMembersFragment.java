/*
 * Shows a lease's members, split into an owners list and a regular list, and lets the lessee add a
 * member when the lease allows invites. newInstance packs the lease id, the invite flag and the
 * invite limit into arguments, and onCreate reads them back. The injected presenter does the
 * loading and deleting and calls back into this view with member lists and loader, error or
 * content state. Tapping a member's delete control asks for confirmation before the presenter
 * removes that member.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import javax.inject.Inject;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.leasemember.LeaseMemberCallback;
import mobi.ixtevan.raylibrary.customviews.leasemember.LeaseMemberView;
import mobi.ixtevan.raylibrary.databinding.FragmentLeaseMembersBinding;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMember;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers.AddLeaseMemberFragment;
import mobi.ixtevan.raylibrary.utils.DialogUtils;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

@AndroidEntryPoint
public class LeaseMembersFragment extends Hilt_LeaseMembersFragment implements LeaseMembersContract.View, LeaseMemberCallback {
    private static final String ARG_LEASE_ID = "ARG_LEASE_ID";
    private static final String ARG_CAN_INVITE = "ARG_CAN_INVITE";
    private static final String ARG_INVITE_LIMIT = "ARG_INVITE_LIMIT";

    private FragmentLeaseMembersBinding binding;

    @Inject
    LeaseMembersContract.Presenter presenter;

    /**
     * These defaults stay in effect when the fragment was created from a null lease and so has no
     * arguments.
     */
    private int leaseId = -1;
    private boolean lesseeCanInvite = false;
    private int inviteLimit = 0;

    public static LeaseMembersFragment newInstance(Lease lease) {
        LeaseMembersFragment leaseMembersFragment = new LeaseMembersFragment();

        if (lease != null) {
            Bundle args = new Bundle();
            args.putInt(ARG_LEASE_ID, lease.getId());
            // The flag is stored as true only when getLesseeCanInvite equals 1.
            args.putBoolean(ARG_CAN_INVITE, lease.getLesseeCanInvite() == 1);
            args.putInt(ARG_INVITE_LIMIT, lease.getLesseeInviteLimit());
            leaseMembersFragment.setArguments(args);
        }

        return leaseMembersFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            leaseId = getArguments().getInt(ARG_LEASE_ID);
            lesseeCanInvite = getArguments().getBoolean(ARG_CAN_INVITE);
            inviteLimit = getArguments().getInt(ARG_INVITE_LIMIT);
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.lease_members), RayToolbar.Type.MAIN, true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLeaseMembersBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The add button is shown only for leases that allow invites; otherwise it is removed from
        // layout entirely.
        if (lesseeCanInvite) {
            binding.addLeaseMember.setVisibility(View.VISIBLE);
            binding.addLeaseMember.setOnClickListener(v -> {
                // The limit is checked against the presenter's current count at tap time: with a
                // limit of 3 and 3 members, the dialog is shown instead of opening
                // AddLeaseMemberFragment.
                if (presenter.getTotalMembersCount() < inviteLimit) {
                    addFragment(AddLeaseMemberFragment.newInstance(leaseId), true, false);
                } else {
                    DialogUtils.showMessage(requireContext(), R.string.invitation_limit_reached);
                }
            });
        } else {
            binding.addLeaseMember.setVisibility(View.GONE);
        }

        // Starts loading once the view exists, because the presenter's callbacks write into
        // binding.
        presenter.onViewStarted();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The presenter receives this view in onAttach, which runs before onCreateView, so it is
        // attached before loading starts.
        presenter.onViewAttached(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released before the presenter is stopped, because it is recreated on the
        // next onCreateView.
        binding = null;
        presenter.onViewStopped();
    }

    @Override
    public int getLeaseId() {
        return leaseId;
    }

    @Override
    public void setOwnersMembers(List<LeaseMember> ownersMembers) {
        // Old rows are removed first so repeated calls replace the list rather than append to it.
        binding.ownersContainer.removeAllViews();
        // A null or empty list hides both the container and its title instead of showing an empty
        // block.
        if (ownersMembers != null && !ownersMembers.isEmpty()) {
            for (LeaseMember leaseMember : ownersMembers) {
                LeaseMemberView leaseMemberView = new LeaseMemberView(requireContext());
                leaseMemberView.setMember(leaseMember, this);
                binding.ownersContainer.addView(leaseMemberView);
            }
            binding.ownersContainer.setVisibility(View.VISIBLE);
            binding.ownerTitle.setVisibility(View.VISIBLE);
        } else {
            binding.ownersContainer.setVisibility(View.GONE);
            binding.ownerTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRegularMembers(List<LeaseMember> regularMembers) {
        // Follows the same replace-then-show-or-hide rule as setOwnersMembers.
        binding.regularMembersContainer.removeAllViews();
        if (regularMembers != null && !regularMembers.isEmpty()) {
            for (LeaseMember leaseMember : regularMembers) {
                LeaseMemberView leaseMemberView = new LeaseMemberView(requireContext());
                leaseMemberView.setMember(leaseMember, this);
                binding.regularMembersContainer.addView(leaseMemberView);
            }
            binding.regularMembersContainer.setVisibility(View.VISIBLE);
            binding.regularMemberTitle.setVisibility(View.VISIBLE);
        } else {
            binding.regularMembersContainer.setVisibility(View.GONE);
            binding.regularMemberTitle.setVisibility(View.GONE);
        }
    }

    /**
     * The three state methods each show exactly one of loader, content and error text and hide the
     * other two.
     */
    @Override
    public void setContentLoading() {
        binding.loader.setVisibility(View.VISIBLE);
        binding.content.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.GONE);
    }

    @Override
    public void setError(int errorMessage) {
        binding.loader.setVisibility(View.GONE);
        binding.content.setVisibility(View.GONE);
        binding.errorText.setVisibility(View.VISIBLE);
        binding.errorText.setText(errorMessage);
    }

    @Override
    public void setLoadingComplete() {
        binding.loader.setVisibility(View.GONE);
        binding.content.setVisibility(View.VISIBLE);
        binding.errorText.setVisibility(View.GONE);
    }

    /**
     * The presenter deletes the member only when the user confirms; dismissing the dialog leaves
     * the list unchanged.
     */
    @Override
    public void deleteMember(LeaseMember member) {
        DialogUtils.showConfirmationWithNegativeBtnDialog(requireContext(), getString(R.string.remove_member), getString(R.string.lease__confirm_remove_member),
                getString(R.string.remove), () -> {
                    presenter.deleteMember(
                            member
                    );
                }
        );
    }

    @Override
    public String getGAName() {
        // Returns a fixed screen name string.
        return "Lease Members Screen";
    }
}
