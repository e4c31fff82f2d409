/*
 * Fetches the user's own leave requests for the active domain and gives them to the attached view.
 * It needs onViewAttached first, or getUpcomingRequests does nothing. It shows the loader
 * immediately, and delivers the list only while the view still has an activity.
 */
package mobi.ixtevan.raylibrary.leave_request.fragment.myrequests;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.UserRequestHandler;

/**
 * Loads the user's own requests of every type that are not archived.
 */
public class MyRequestsPresenterImpl implements MyRequestsContract.Presenter {

    /**
     * Set only by onViewAttached and never cleared here. While it is null, nothing is requested.
     */
    private MyRequestsContract.View view;

    @Override
    public void onViewAttached(MyRequestsContract.View view) {
        this.view = view;
    }

    @Override
    public void getUpcomingRequests() {
        if (view == null || view.getActivity() == null) return;
        view.showLoader();
        // The fourth argument is false here and true in TeamRequestsPresenterImpl. It is the only
        // difference between the two requests.
        Petition.getUserRequests(DomainManager.getActiveDomainId(), null, null, false, false, null, null)
                .setPetitionListener(new PetitionListener(view.getActivity(), false) {
                    @Override
                    public void onSuccessful(Object result, boolean cached) {
                        // Checked again because the response arrives later, when the screen may
                        // already be gone.
                        if (view != null && view.getActivity() != null) {
                            // The result is cast to UserRequestHandler.
                            view.setLeaveRequests(((UserRequestHandler) result).getLeaves());
                        }
                    }
                }).setSilent(true).run();
    }
}
