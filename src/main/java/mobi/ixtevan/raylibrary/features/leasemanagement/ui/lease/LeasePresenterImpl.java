/*
 * Presents lease data to a lease screen: on start it shows the stored leases, or, if none are
 * stored, requests all leases from the API and passes the response to the repository. getLease
 * then follows a single lease. Each emission rebuilds the info sections and decides whether the
 * sign button is enabled. Two disposable containers keep the lease-list work and the single-lease
 * stream apart, so each can be cleared on its own. All UI output goes through the attached view,
 * so onViewAttached must run before the other calls.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.lease;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.ActionViewContent;
import mobi.ixtevan.raylibrary.customviews.titlewithactionsview.TitleWithActionsViewContent;
import mobi.ixtevan.raylibrary.data.api.apiwrappers.SingleApiWrapper;
import mobi.ixtevan.raylibrary.features.leasemanagement.api.GetLeaseResponse;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.Lease;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseDocument;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.LeaseManagementRepository;

/**
 * The ACTION_ constants are passed into ActionViewContent rows as action keys, so the view can
 * tell which row was tapped.
 */
public class LeasePresenterImpl implements LeaseContract.Presenter {
    public static final String ACTION_OPEN_DOCUMENTS = "ACTION_OPEN_DOCUMENTS";
    public static final String ACTION_OPEN_LEASE_MEMBERS = "ACTION_OPEN_LEASE_MEMBERS";
    public static final String ACTION_OPEN_UNIT = "ACTION_OPEN_UNIT";
    public static final String ACTION_OPEN_TERMS = "ACTION_OPEN_TERMS";
    public static final String ACTION_OPEN_ATTACHMENTS = "ACTION_OPEN_ATTACHMENTS";

    /**
     * Used only to resolve string resources for section titles and row labels.
     */
    private final Context context;
    private final LeaseManagementRepository leaseRepo;
    /**
     * Holds the lease-list subscription and the API fetch started from onViewStarted.
     */
    private final CompositeDisposable disposable;
    /**
     * Holds only the stream for the lease currently shown by getLease.
     */
    private final CompositeDisposable leaseDisposables;
    private LeaseContract.View view;

    @Inject
    public LeasePresenterImpl(Context context, LeaseManagementRepository leaseRepo, CompositeDisposable disposable, CompositeDisposable leaseDisposables) {
        this.context = context;
        this.leaseRepo = leaseRepo;
        this.disposable = disposable;
        this.leaseDisposables = leaseDisposables;
    }

    @Override
    public void onViewAttached(LeaseContract.View view) {
        this.view = view;
    }

    @Override
    public void onViewStarted() {
        view.showContentLoading();
        // An empty stored list starts the API fetch instead of showing an empty screen, and the
        // loader stays up meanwhile.
        disposable.add(leaseRepo.getLeases().subscribe(leases -> {
            if (leases.isEmpty()) {
                fetchAllLeases();
            } else {
                view.updateLeaseList(leases);
                view.showLoadingComplete();
            }
        }, throwable -> {
            view.showErrorMsg(R.string.error_again);
        }));
    }

    private void fetchAllLeases() {
        view.showContentLoading();

        // The success handler never updates the list itself; it hands the response to the
        // repository and only reports the case where the API returns no leases.
        disposable.add(leaseRepo.getAllLeasesFromApi().subscribeWith(new SingleApiWrapper<GetLeaseResponse>(null) {
            @Override
            protected void onApiSuccess(GetLeaseResponse response) {
                if(response.getLeases().isEmpty()) {
                    view.showErrorMsg(R.string.you_have_no_leases);
                } else {
                    leaseRepo.handleUpdatedLeasesResponse(response);
                }
            }

            @Override
            protected void onApiError() {
                view.showErrorMsg(R.string.error_again);
            }
        }));
    }

    @Override
    public void onViewStopped() {
        // clear, unlike dispose, leaves a CompositeDisposable accepting later additions, so this
        // presenter instance can restart its subscriptions after a stop.
        disposable.clear();
        // Also drops the single-lease stream, so getLease must be called again before lease
        // updates reach the view.
        leaseDisposables.clear();
    }

    @Override
    public void getLease(int leaseId) {
        // The API refresh is started before subscribing, and its result is handled inside the
        // repository rather than here.
        leaseRepo.updateLeaseFromApi(leaseId);

        // Clearing first keeps at most one lease stream alive, so switching from lease 5 to lease
        // 7 stops updates for lease 5.
        leaseDisposables.clear();
        leaseDisposables.add(leaseRepo.getLease(leaseId).subscribe(lease -> {
            // Emissions without a lessee are ignored, so the loader stays visible until a lease
            // with a lessee arrives.
            if(lease.getLessee()!=null) {
                view.showLoadingComplete();
                view.setLeaseInfo(lease);
                view.setLeaseSection(getLeaseSections(lease));
                // Every condition must hold; for example, a signable pending lease with two
                // required documents, one still unapproved, has 1 remaining and keeps the button
                // disabled.
                view.setSignBtnEnabled(lease.isSignable() && lease.isPending() && getNbOfRemainingDocuments(lease) == 0
                        && requiredPaymentsArePaid(lease));
            }
        }, throwable -> view.showErrorMsg(R.string.error_again)));
    }

    /**
     * Order depends on status: pending leases show contract, terms, unit and then lessee info;
     * others start with unit and lessee info. A null lease yields an empty list.
     */
    private List<TitleWithActionsViewContent> getLeaseSections(Lease lease) {
        List<TitleWithActionsViewContent> leaseSections = new ArrayList<>();
        if(lease != null) {
            if (lease.isPending()) {
                leaseSections.add(getContractInfoSection(lease));
                leaseSections.add(getTermsSection(lease));
                leaseSections.add(getUnitInfoSection(lease));
                if(lease.canViewLeaseDetails()) {
                    leaseSections.add(getLesseeInfoSection(lease));
                }
            } else {
                leaseSections.add(getUnitInfoSection(lease));
                if(lease.canViewLeaseDetails()) {
                    leaseSections.add(getLesseeInfoSection(lease));
                }
                leaseSections.add(getContractInfoSection(lease));
                leaseSections.add(getTermsSection(lease));
            }
        }

        return leaseSections;
    }

    /**
     * Start and end date rows are always added; the lessee row needs both names, so "Ana" and
     * "Lee" become "Ana Lee", while a missing last name drops the row.
     */
    private TitleWithActionsViewContent getContractInfoSection(Lease lease) {
        TitleWithActionsViewContent contractInfoSection = new TitleWithActionsViewContent();
        contractInfoSection.setTitle(context.getString(R.string.contract_info));

        List<ActionViewContent> actions = new ArrayList<>();
        if(lease.getLessee() != null && !TextUtils.isEmpty(lease.getLessee().getFirstName()) && !TextUtils.isEmpty(lease.getLessee().getLastName())) {
            actions.add(new ActionViewContent(context.getString(R.string.lessee), lease.getLessee().getFirstName()+" "+lease.getLessee().getLastName()));
        }

        if(!TextUtils.isEmpty(lease.getLesseeSignature())) {
            actions.add(new ActionViewContent(context.getString(R.string.signature), lease.getLesseeSignature()));
        }

        actions.add(new ActionViewContent(context.getString(R.string.start_date), lease.getLeaseStartDate()));
        actions.add(new ActionViewContent(context.getString(R.string.end_date), lease.getLeaseEndDate()));

        contractInfoSection.setActions(actions);

        return contractInfoSection;
    }

    /**
     * Returns null when the lease has no unit; otherwise one tappable row carrying
     * ACTION_OPEN_UNIT.
     */
    private TitleWithActionsViewContent getUnitInfoSection(Lease lease) {
        if(lease.getUnit() == null) {
            return null;
        }

        TitleWithActionsViewContent unitSection = new TitleWithActionsViewContent();
        unitSection.setTitle(context.getString(R.string.unit_info));

        List<ActionViewContent> actions = new ArrayList<>();
        actions.add(new ActionViewContent(context.getString(R.string.unit), lease.getUnit().getName(), true, ACTION_OPEN_UNIT));
        unitSection.setActions(actions);

        return unitSection;
    }

    /**
     * Returns null when the lease has neither terms text nor attachments, so no empty section is
     * built.
     */
    private TitleWithActionsViewContent getTermsSection(Lease lease) {
        TitleWithActionsViewContent termsSection = new TitleWithActionsViewContent();
        termsSection.setTitle(context.getString(R.string.terms_and_conditions));

        List<ActionViewContent> actions = new ArrayList<>();
        if(!TextUtils.isEmpty(lease.getTermsConditions())) {
            actions.add(new ActionViewContent(context.getString(R.string.terms_and_conditions), true, ACTION_OPEN_TERMS));
        }

        if(lease.getAttachments() != null && !lease.getAttachments().isEmpty()) {
            actions.add(new ActionViewContent(context.getString(R.string.contract_and_other_attachments), true, ACTION_OPEN_ATTACHMENTS));
        }

        if(actions.isEmpty()) {
            return null;
        } else {
            termsSection.setActions(actions);
            return termsSection;
        }
    }

    /**
     * Combines the documents row and the lease-members row; the members row needs an active lease
     * and a nonzero getLesseeCanInvite. Returns null when neither row applies.
     */
    private TitleWithActionsViewContent getLesseeInfoSection(Lease lease) {
        TitleWithActionsViewContent section = new TitleWithActionsViewContent();
        section.setTitle(context.getString(R.string.lessee_info));

        List<ActionViewContent> actions = new ArrayList<>();

        ActionViewContent documentAction = getDocumentsAction(lease);
        if (documentAction != null) {
            actions.add(documentAction);
        }

        if(lease.isActive() && lease.getLesseeCanInvite() != 0) {
            actions.add(new ActionViewContent(context.getString(R.string.lease_members), null, true, ACTION_OPEN_LEASE_MEMBERS));
        }

        if(actions.isEmpty()) {
            return null;
        } else {
            section.setActions(actions);

            return section;
        }
    }

    /**
     * Returns null when the lease has no documents. With 3 required unapproved documents, the row
     * shows the v1_remaining text formatted with 3, colored warning red; with 0 remaining it has
     * no content text.
     */
    private ActionViewContent getDocumentsAction(Lease lease) {
        if (lease.getLeaseDocuments() != null && !lease.getLeaseDocuments().isEmpty()) {
            int remaining = getNbOfRemainingDocuments(lease);
            ActionViewContent ac = new ActionViewContent(context.getString(R.string.documents), remaining > 0 ? context.getString(R.string.v1_remaining, remaining) : null, true, ACTION_OPEN_DOCUMENTS);

            if(remaining > 0) {
                ac.setContentTextColor(R.color.warning_red);
            }

            return ac;
        } else {
            return null;
        }
    }

    @Override
    public int getNbOfRemainingDocuments(Lease lease) {
        int remaining = 0;
        if (lease != null && lease.isPending() && lease.getLeaseDocuments() != null) {
            for (LeaseDocument doc : lease.getLeaseDocuments()) {
                if (doc.isRequired() && !doc.isApproved()) {
                    remaining++;
                }
            }
        }
        return remaining;
    }

    /**
     * A missing down payment or security deposit counts as satisfied; each one that exists must
     * carry the paid status.
     */
    @Override
    public boolean requiredPaymentsArePaid(Lease lease) {
        // status 2 marks a paid invoice
        return (lease.getDownPayment() == null || lease.getDownPayment().getStatus() == 2) &&
                (lease.getSecurityDeposit() == null || lease.getSecurityDeposit().getStatus() == 2);
    }
}
