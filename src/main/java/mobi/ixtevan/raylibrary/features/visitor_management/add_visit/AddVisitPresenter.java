/*
 * Drives the add-visit screen. On start it fetches the visit for the given id and loads settings,
 * either from the shared callback or from the settings API, and it validates and submits the
 * visits the view hands it. Every subscription goes into one CompositeDisposable that
 * onViewStopped disposes. The view must be attached before onViewStarted or addVisitClicked run,
 * since both call it without a null check.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.add_visit;

import android.text.TextUtils;

import io.reactivex.disposables.CompositeDisposable;

import mobi.ixtevan.raylibrary.base.RayApiPresenter;
import mobi.ixtevan.raylibrary.data.api.model.visitor_management.Visit;
import mobi.ixtevan.raylibrary.data.api.requests.visit_management.VisitManagementSettingsApiAccess;
import mobi.ixtevan.raylibrary.data.api.responses.visitor_management.GetVisitRequestApiResponse;
import mobi.ixtevan.raylibrary.data.api.responses.visitor_management.VisitManagementSettingsApiResponse;
import mobi.ixtevan.raylibrary.features.visitor_management.VisitManagementCallback;
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitManagementRepository;

/**
 * This class manages the processes which need to happen in the view
 */
public class AddVisitPresenter extends RayApiPresenter implements AddVisitContract.Presenter {

    /**
     * Holds the fetch, settings and submit subscriptions. Once onViewStopped has disposed it, any
     * later addition is disposed at once, so a stopped presenter is not reused.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final VisitManagementCallback callback;
    private final VisitManagementRepository visitRepo;

    private AddVisitContract.View view;
    /**
     * Set only when the fetch returns a visit, and stays null otherwise.
     */
    private Visit visit;
    /**
     * Passed to the visit fetch on start. It is 0 when the fragment received no id argument.
     */
    private final int visitId;

    public AddVisitPresenter(int visitId,
                             VisitManagementRepository visitRepo,
                             VisitManagementCallback callback) {
        this.visitId = visitId;
        this.visitRepo = visitRepo;
        this.callback = callback;
    }


    /**
     * ************** Presenter Implementation List ****************
     */
    @Override
    public void addVisitClicked(Visit visit) {
        // A null visit is ignored. Otherwise the view shows loading until the request ends. A
        // failure shows the error state and then hands the error to processApiErrorByType.
        if (visit != null) {
            view.showContentLoading();

            compositeDisposable.add(
                    visitRepo.addVisit(visit)
                            .subscribe(response -> view.addVisitCompleted(), e -> {
                                view.showContentError();
                                processApiErrorByType(view, e);
                            }));
        }
    }

    @Override
    public boolean canSubmitVisit(Visit mVisit) {

        // Check dates
        long fromTime = mVisit.getStartTime();
        long toTime = mVisit.getEndTime();
        // Start times are compared with the clock in seconds. For example, with the clock at 1000
        // seconds, a start of 1200 with an end of 1200 fails because the end must be strictly
        // later, while 1200 to 1500 passes.
        boolean datesError =
                fromTime < System.currentTimeMillis() / 1000 || toTime <= fromTime;

        // Check if purpose is required
        boolean purposeError = mVisit.isPurposeRequired() &&
                (!mVisit.isPurposeRequired() || TextUtils.isEmpty(mVisit.getPurpose()));

        // Check dates, visitors and purpose
        return !(fromTime == 0 || toTime == 0 || mVisit.getVisitors().isEmpty() || purposeError || datesError);
    }

    /***************** Life Cycle Methods ******************/

    @Override
    public void onViewAttached(AddVisitContract.View view) {
        // Registers this presenter back on the view, which is how the fragment's presenter field
        // gets set.
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void onViewStarted() {
        // If the visit fetch fails the error is ignored, the visit stays null and the form
        // stays in new-visit mode.
        compositeDisposable.add(visitRepo.getVisitApi(visitId)
                .subscribe(
                        response -> {
                            processGetVisitAPIResponse((GetVisitRequestApiResponse) response);
                            if (visit != null) {
                                view.setVisitData(visit);
                            }
                        },
                        e -> {
                        }));

        // Loading is shown after the visit fetch is subscribed. Settings already cached in the
        // callback are shown at once, with no request.
        view.showContentLoading();
        if (callback.getSettings() != null) {
            view.showContent(callback.getSettings());
        } else {
            compositeDisposable.add(
                    new VisitManagementSettingsApiAccess()
                            .getSettings().subscribe(response -> {
                                VisitManagementSettingsApiResponse r = (VisitManagementSettingsApiResponse) response;
                                // A valid response is stored in the callback first, and content is
                                // shown here only if a visit has already been fetched.
                                // processSettingsResponse then stores and shows the same settings
                                // again. An invalid response reaches showContentError through both
                                // helpers.
                                if (isValidSettingsResponse(r)) {
                                    if (visit != null) {
                                        view.showContent(callback.getSettings());
                                    }
                                }
                                processSettingsResponse(r);
                            }, e -> {
                                view.showContentError();
                                processApiErrorByType(view, e);
                            }));
        }
    }

    private boolean isValidSettingsResponse(VisitManagementSettingsApiResponse r) {
        if (r == null || r.getSettings() == null) {
            view.showContentError();
            return false;
        }

        callback.setSettings(r.getSettings());
        return true;
    }

    @Override
    public void onViewStopped() {
        compositeDisposable.dispose();
    }

    /**
     * A null response or a null visit leaves any earlier value in place.
     */
    private void processGetVisitAPIResponse(GetVisitRequestApiResponse response) {
        if (response != null && response.getVisit() != null) {
            visit = response.getVisit();
        }
    }

    private void processSettingsResponse(VisitManagementSettingsApiResponse response) {
        if (response == null || response.getSettings() == null) {
            view.showContentError();
        } else {
            callback.setSettings(response.getSettings());
            view.showContent(response.getSettings());
        }
    }
}
