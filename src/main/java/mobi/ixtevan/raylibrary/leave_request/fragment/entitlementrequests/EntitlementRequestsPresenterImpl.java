/*
 * Fetches the entitlements for the active domain and hands them to the attached view.
 * getEntitlements needs onViewAttached to have run first; until then it does nothing. The view
 * gets the loader at once, and receives the list only if it still has an activity when the
 * response arrives.
 */
package mobi.ixtevan.raylibrary.leave_request.fragment.entitlementrequests;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.EntitlementHandler;

/**
 * Loads the user's entitlements of every leave type.
 */
public class EntitlementRequestsPresenterImpl implements EntitlementRequestsContract.Presenter {

    /**
     * Set only by onViewAttached and never cleared here. While it is null, getEntitlements returns
     * at once.
     */
    private EntitlementRequestsContract.View view;

    @Override
    public void onViewAttached(EntitlementRequestsContract.View view) {
        this.view = view;
    }

    @Override
    public void getEntitlements() {
        // Without a live activity there is no context for the request, so nothing is shown or
        // sent.
        if (view == null || view.getActivity() == null) return;
        view.showLoader();
        Petition.getEntitlementLeaveRequest(view.getActivity(), DomainManager.getActiveDomainId(), null)
                .setPetitionListener(new PetitionListener(view.getActivity(), false) {
                    @Override
                    public void onSuccessful(Object result, boolean cached) {
                        // Checked again because the response arrives later, when the screen may
                        // already be gone.
                        if (view != null && view.getActivity() != null) {
                            // The result is cast to EntitlementHandler, so the request must answer
                            // with that handler type.
                            view.setEntitlements(((EntitlementHandler) result).getEntitlements());
                        }
                    }
                }).setSilent(true).run();
    }
}
