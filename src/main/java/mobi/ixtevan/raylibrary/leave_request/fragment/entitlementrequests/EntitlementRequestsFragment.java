/*
 * Shows the entitlement page as a list inside a RecyclerWithLoaderView, fed by an
 * EntitlementRequestsPresenterImpl that onAttach creates and binds to this view. GUI connects the
 * adapter to the entitlements field and then asks the presenter for data, which comes back through
 * showLoader and setEntitlements.
 */
package mobi.ixtevan.raylibrary.leave_request.fragment.entitlementrequests;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.leave_request.adapter.EntitlementRequestAdapter;
import mobi.ixtevan.raylibrary.object.Entitlement;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

public class EntitlementRequestsFragment extends RayBaseFragment implements EntitlementRequestsContract.View {
    private EntitlementRequestsContract.Presenter presenter;
    private RecyclerWithLoaderView recycler;
    /**
     * The adapter receives this same list object in GUI. setEntitlements refills it in place, so
     * this object stays the one that holds the data.
     */
    private List<Entitlement> entitlements = new ArrayList<>();

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_entitlement_requests;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        recycler = findViewById(R.id.recycler);
        EntitlementRequestAdapter adapter = new EntitlementRequestAdapter(entitlements);
        recycler.setAdapter(adapter);
        recycler.addItemDecoration();
        // Uses the presenter created in onAttach, so onAttach must have run before GUI.
        presenter.getEntitlements();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        presenter = new EntitlementRequestsPresenterImpl();
        presenter.onViewAttached(this);
    }

    @Override
    public void showLoader() {
        recycler.setContentLoading();
    }

    @Override
    public void setEntitlements(ArrayList<Entitlement> entitlements) {
        // A null or empty result shows the no_entitlements error instead of the list, and the list
        // keeps whatever it held before.
        if (entitlements == null || entitlements.isEmpty()) {
            recycler.setError(getString(R.string.no_entitlements));
        } else {
            this.entitlements.clear();
            this.entitlements.addAll(entitlements);
            recycler.setLoadingComplete();
        }
    }

    @Override
    public String getGAName() {
        return "Leave Request View Entitlement";
    }
}
