/*
 * Sends one add-member request built from the form's fields and publishes the result through the
 * shared LeaseManagementViewModel. Nothing loads on start, and all work begins in addMember. Its
 * request is disposed with the rest when the view stops; in that case neither callback runs.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.leasemembers.addmembers;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseMember;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.LeaseManagementViewModel;

/**
 * Invites a member to the lease and hands the new member to the members list.
 */
public class AddLeaseMemberPresenterImpl implements AddLeaseMemberContract.Presenter {

    private final LeaseManagementRepository repo;
    private final LeaseManagementViewModel viewModel;
    private final CompositeDisposable disposable;
    private AddLeaseMemberContract.View view;

    @Inject
    public AddLeaseMemberPresenterImpl(LeaseManagementRepository repo, LeaseManagementViewModel viewModel,
                                       CompositeDisposable disposable) {
        this.repo = repo;
        this.viewModel = viewModel;
        this.disposable = disposable;
    }

    @Override
    public void onViewAttached(AddLeaseMemberContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewStarted() {
    }

    @Override
    public void onViewStopped() {
        disposable.clear();
    }

    @Override
    public void addMember() {
        view.setContentLoading();
        // Email and both names are trimmed before sending, so each of these getters must return
        // non-null. The role is passed through unchanged.
        disposable.add(repo.addLeaseMember(view.getLeaseId(), view.getEmail().trim(),
                        view.getFirstName().trim(), view.getLastName().trim(), view.getRole())
                .subscribeWith(new SingleApiWrapper<LeaseMember>(null) {
                    @Override
                    protected void onApiSuccess(LeaseMember leaseMember) {
                        view.setLoadingComplete();
                        // The view model is told before onAddMemberSuccess, so whatever the view
                        // does on success already finds the member published.
                        viewModel.onMemberAdded(leaseMember);
                        view.onAddMemberSuccess();
                    }

                    @Override
                    protected void onApiError() {
                        // Only the loading state is reset here; the typed fields are left as they
                        // are.
                        super.onApiError();
                        view.setLoadingComplete();
                    }
                }));
    }
}
