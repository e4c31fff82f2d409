/*
 * Drives the screen for one submitted visit: it loads that visit by id, supplies the terms and
 * conditions, and cancels the visit on request. onViewAttached must run before the other calls,
 * since every path writes to the stored view. onViewStarted starts the visit request and also
 * either reuses settings held by the callback or fetches them. The visit field and
 * showContentDataAfterVisitUpdated let the two replies arrive in either order. A successful
 * settings fetch is written back to the callback, so a later start takes the cached path.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.submitted_visit_request;

import io.reactivex.disposables.CompositeDisposable;

import mobi.ixtevan.raylibrary.base.RayApiPresenter;
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.Visit;
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.VisitStatus;
import mobi.ixtevan.raylibrary.data.api.requests.visit_management.VisitManagementSettingsApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.visitor_management.GetVisitRequestApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.visitor_management.PostCancelVisitApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.visitor_management.VisitManagementSettingsApiResponse;
import mobi.ixtevan.raylibrary.features.visitor_management.VisitManagementCallback;
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitManagementRepository;

public class SubmittedVisitRequestPresenter extends RayApiPresenter implements SubmittedVisitRequestContract.Presenter {

    private SubmittedVisitRequestContract.View view;
    private Visit visit;
    private final int visitId;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final VisitManagementRepository visitRepo;
    private final VisitManagementCallback callback;
    /**
     * Set when settings arrive before the visit; the visit reply handler then calls
     * showContentData once and resets it to false.
     */
    private boolean showContentDataAfterVisitUpdated = false;

    public SubmittedVisitRequestPresenter(int visitId, VisitManagementRepository visitRepo, VisitManagementCallback callback) {
        this.visitId = visitId;
        this.visitRepo = visitRepo;
        this.callback = callback;
    }

    @Override
    public void cancelClicked() {
        view.showCancellationDialog();
    }

    @Override
    public void cancelDialogAccepted(int visitId) {
        // Cancels the id passed in by the view, not the visitId field this presenter loaded.
        cancelVisit(visitId);
    }

    @Override
    public void onViewAttached(SubmittedVisitRequestContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void onViewStarted() {
        // A zero or negative id shows the error state and starts no request at all.
        if (visitId <= 0) {
            view.showContentError();
            return;
        }

        compositeDisposable.add(visitRepo.getVisitApi(visitId).subscribe(response -> {
            processGetVisitAPIResponse((GetVisitRequestApiResponse) response);
            // visit stays null when the reply or its visit is null, and the view is then left
            // unchanged by this reply.
            if (visit != null) {
                view.setVisitData(visit);
                // Example: settings reply first while visit is still null, so the flag is set;
                // this reply then stores the visit and shows the content. If the visit came first,
                // the settings handler shows the content itself.
                if (showContentDataAfterVisitUpdated) {
                    view.showContentData();
                    showContentDataAfterVisitUpdated = false;
                }
            }
        }, e -> {
            view.showContentError();
            processApiErrorByType(view, e);
        }));
        // With cached settings the content is shown at once, before the visit reply, and the terms
        // come from the cache.
        if (callback != null && callback.getSettings() != null) {
            view.showContentData();
            view.setTermsAndConditions(callback.getSettings().getTermsAndConditions());
            // The view decides whether a second fetch of the same visit is made.
            if (view.updateInBackground()) {
                updateVisitInBackground();
            }
        } else {
            view.showContentLoading();
            compositeDisposable.add(new VisitManagementSettingsApiAccess().getSettings().subscribe(response -> {
                if (isValidSettingsResponse((VisitManagementSettingsApiResponse) response)) {
                    // Content is only shown once the visit has been loaded as well.
                    if (visit != null) {
                        view.showContentData();
                    } else {
                        showContentDataAfterVisitUpdated = true;
                    }
                    if (view.updateInBackground()) {
                        updateVisitInBackground();
                    }
                }
            }, e -> {
                view.showContentError();
                processApiErrorByType(view, e);
            }));
        }
    }

    private void updateVisitInBackground() {
        // Errors only print a stack trace. The reply goes to processGetVisitResponse, which copies
        // the history flag onto the fetched object but does not store it in visit, so no view
        // method is called from this request.
        compositeDisposable.add(visitRepo.getVisitApi(visitId).subscribe(
                response -> processGetVisitResponse((GetVisitRequestApiResponse) response), Throwable::printStackTrace));
    }

    @Override
    public void onViewStopped() {
        // Clearing cancels the running requests but keeps the CompositeDisposable usable, so a
        // restarted view can add new requests.
        compositeDisposable.clear();
    }

    private void cancelVisit(int visitId) {
        // Zero shows the error state without a request; any other id is sent to
        // visitRepo.cancelVisit.
        if (visitId == 0) {
            view.showContentError();
        } else {
            view.showContentLoading();
            compositeDisposable.add(visitRepo.cancelVisit(visitId).subscribe(response -> processCancelVisitResponse((PostCancelVisitApiResponse) response), e -> {
                view.showContentError();
                processApiErrorByType(view, e);
            }));
        }
    }

    private void processCancelVisitResponse(PostCancelVisitApiResponse response) {
        if (response == null) {
            view.showContentError();
        } else {
            // The held visit is changed in place to canceled and marked as history, and no new
            // fetch is made before onCancelCompleted.
            visit.setStatus(VisitStatus.CANCELED);
            visit.setHistory(true);
            view.onCancelCompleted();
        }
    }

    /**
     * Carries the history flag of the current visit over to the refreshed visit.
     */
    private void processGetVisitResponse(GetVisitRequestApiResponse response) {
        if (response != null && response.getVisit() != null) {
            Visit newData = response.getVisit();
            if (visit != null) {
                newData.setHistory(visit.isHistory());
            }
        }
    }

    private void processGetVisitAPIResponse(GetVisitRequestApiResponse response) {
        if (response != null && response.getVisit() != null) {
            visit = response.getVisit();
        }
    }

    /**
     * Besides checking the reply, it caches the settings in the callback and pushes the terms to
     * the view. An empty reply shows the error state and returns false, so the caller skips
     * showing content and the background update.
     */
    private boolean isValidSettingsResponse(VisitManagementSettingsApiResponse response) {
        if (response != null && response.getSettings() != null) {
            if (callback != null) {
                callback.setSettings(response.getSettings());
            }
            view.setTermsAndConditions(response.getSettings().getTermsAndConditions());
            return true;
        } else {
            view.showContentError();
            return false;
        }
    }
}
