/*
 * Lists the subscription bundles handed over in the "sub_bundle" argument as a vertical
 * RecyclerView. preGUI reads the argument before GUI builds the list, so that order is required
 * for the list to hold data. When a bundle is tapped, the adapter calls back into
 * onBundleSelected, which opens SubscriptionModelsActivity with that bundle.
 */
package mobi.ixtevan.raylibrary.features.subscription.available_subscriptions.listing;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBundle;
import mobi.ixtevan.raylibrary.features.subscription.common.listing.SubscriptionCategoryBundlesAdapter;
import mobi.ixtevan.raylibrary.features.subscription.subscription_models.SubscriptionModelsActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

/**
 * Shows the list of subscription bundles passed in its arguments.
 */
public class SubscriptionCategoryFragment extends RayBaseFragment implements SubscriptionCategoryBundlesAdapter.OnCallbackListener {

    /**
     * Starts empty, so GUI still has a list when the fragment carries no arguments.
     */
    private ArrayList<SubscriptionBundle> subscriptionBundles = new ArrayList<>();

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        if (getArguments() != null) {
            // The key must match the one AvailableSubscriptionsFragment writes; the cast is
            // unchecked. If the key is absent, getSerializable returns null and replaces the empty
            // default.
            subscriptionBundles = (ArrayList<SubscriptionBundle>) getArguments().getSerializable("sub_bundle");
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.subscriptions_recycler);
        // This fragment is passed as the callback, so taps on items arrive in onBundleSelected.
        mRecyclerView.setAdapter(new SubscriptionsListAdapter(requireContext(), subscriptionBundles, this));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public String getGAName() {
        return "Forms Screen";
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_subscriptions_category;
    }

    @Override
    public void onBundleSelected(SubscriptionBundle bundle) {
        Intent intent = new Intent(requireContext(), SubscriptionModelsActivity.class);
        intent.putExtra(SubscriptionModelsActivity.ARG_BUNDLE, bundle);
        // The bundle's own name is sent as the category-name extra.
        intent.putExtra(SubscriptionModelsActivity.ARG_CATEGORY_NAME, bundle.getName());
        startActivity(intent);
    }
}
