/*
 * Keeps the member list in the shared LeaseManagementViewModel and redraws the view from it.
 * onViewStarted listens for added members and also requests the lease's members. A loaded, added
 * or deleted member updates the stored list, and showMembers then splits it for the view. Both
 * subscriptions live in one CompositeDisposable that onViewStopped clears, so they are made again
 * on each start.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMember;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementViewModel;

/**
 * Loads the members of the view's lease and splits them into owners and regular members; a member
 * added on the add-member screen is appended without reloading.
 */
public class LeaseMembersPresenterImpl implements LeaseMembersContract.Presenter {

    private final LeaseManagementRepository repo;
    private final LeaseManagementViewModel viewModel;
    private final CompositeDisposable disposable;
    /**
     * onViewStarted and deleteMember use this field right away, so onViewAttached must come first.
     */
    private LeaseMembersContract.View view;

    @Inject
    public LeaseMembersPresenterImpl(LeaseManagementRepository repo, LeaseManagementViewModel viewModel,
                                     CompositeDisposable disposable) {
        this.repo = repo;
        this.viewModel = viewModel;
        this.disposable = disposable;
    }

    @Override
    public void onViewAttached(LeaseMembersContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewStarted() {
        view.setContentLoading();
        // Appends to the view model's list directly rather than through setMembers, then redraws
        // from that list.
        disposable.add(viewModel.getAddedMembers().subscribe(member -> {
            viewModel.getMembers().add(member);
            showMembers();
        }));
        disposable.add(repo.getLeaseMembers(view.getLeaseId())
                .subscribeWith(new SingleApiWrapper<List<LeaseMember>>(null) {
                    @Override
                    protected void onApiSuccess(List<LeaseMember> leaseMembers) {
                        viewModel.setMembers(leaseMembers);
                        view.setLoadingComplete();
                        showMembers();
                    }

                    @Override
                    protected void onApiError() {
                        super.onApiError();
                        view.setError(R.string.error_again);
                    }
                }));
    }

    @Override
    public void onViewStopped() {
        disposable.clear();
    }

    @Override
    public int getTotalMembersCount() {
        return viewModel.getMembers().size();
    }

    @Override
    public void deleteMember(LeaseMember member) {
        view.setContentLoading();
        // Success and failure both end loading and redraw. Only success removes the member from
        // the view model, so after a failure the lists come back unchanged and no message is
        // shown.
        disposable.add(repo.deleteLeaseMember(member).subscribe(() -> {
            viewModel.removeMember(member);
            view.setLoadingComplete();
            showMembers();
        }, throwable -> {
            view.setLoadingComplete();
            showMembers();
        }));
    }

    /**
     * Keeps the view model's order within each group. For example, A (owner), B, C (owner) gives
     * owners [A, C] and regulars [B]. Fresh lists are built on each call.
     */
    private void showMembers() {
        List<LeaseMember> owners = new ArrayList<>();
        List<LeaseMember> regulars = new ArrayList<>();
        for (LeaseMember member : viewModel.getMembers()) {
            if (member.isOwner()) {
                owners.add(member);
            } else {
                regulars.add(member);
            }
        }
        view.setOwnersMembers(owners);
        view.setRegularMembers(regulars);
    }
}
