/*
 * Pairs a view that shows a loader and then receives the entitlement list with a presenter that
 * fetches it once the view is attached.
 */
package mobi.ixtevan.raylibrary.leave_request.fragment.entitlementrequests;

import android.app.Activity;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.base.BasePresenter;
import mobi.ixtevan.raylibrary.object.Entitlement;

/**
 * The user's leave entitlements, one per leave type.
 */
public class EntitlementRequestsContract {
    public interface View {
        void showLoader();

        void setEntitlements(ArrayList<Entitlement> entitlements);

        /**
         * The presenter checks this for null to tell whether the view is still usable, and uses it
         * as the request's context.
         */
        Activity getActivity();
    }

    public interface Presenter extends BasePresenter<View> {
        void getEntitlements();
    }
}
