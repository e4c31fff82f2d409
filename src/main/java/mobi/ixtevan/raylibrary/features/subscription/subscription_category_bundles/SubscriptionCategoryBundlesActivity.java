/*
 * Lists the bundles of one subscription category and opens the models screen for the bundle the
 * user taps. preGUI reads the category from the launching intent. GUI then shows the list, or
 * finishes the activity when no category arrived. The toolbar title falls back to a generic
 * string, and each tap passes the bundle and the category name on to SubscriptionModelsActivity.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_category_bundles;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBundle;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionCategory;
import mobi.ixtevan.raylibrary.features.subscription.common.listing.SubscriptionCategoryBundlesAdapter;
import mobi.ixtevan.raylibrary.features.subscription.subscription_models.SubscriptionModelsActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class SubscriptionCategoryBundlesActivity extends RayBaseActivity {

    /**
     * Intent extra key for the serialized SubscriptionCategory that this screen needs.
     */
    public static String ARG_CATEGORY = "arg_category";
    private SubscriptionCategory category;

    /**
     * Taps in the adapter reach openSubscriptionModels through this method reference.
     */
    private SubscriptionCategoryBundlesAdapter.OnCallbackListener listenerAdapter = this::openSubscriptionModels;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        if (getIntent().hasExtra(ARG_CATEGORY)) {
            category = (SubscriptionCategory) getIntent().getSerializableExtra(ARG_CATEGORY);
        }

    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        if (category != null)
            displayBundlesList();
        else
            finish();
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_subscription_category_bundles;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // Guards against both a missing category and a category without a name, so the title is
        // never null.
        String categoryNanme = category != null && category.getName() != null ? category.getName() : getString(R.string.bundle);
        return new ToolbarConfig(categoryNanme, RayToolbar.Type.SUB, true);
    }

    private void displayBundlesList() {
        RecyclerView mBundleList = findViewById(R.id.rvBundles);
        // The adapter and the layout manager receive the base context rather than the activity
        // itself.
        mBundleList.setAdapter(new SubscriptionCategoryBundlesAdapter(getBaseContext(), category.getBundles(), listenerAdapter));
        mBundleList.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false));
    }

    private void openSubscriptionModels(SubscriptionBundle selectedBundle) {
        Intent intent = new Intent(getBaseContext(), SubscriptionModelsActivity.class);
        intent.putExtra(SubscriptionModelsActivity.ARG_BUNDLE, selectedBundle);
        // The category name is sent along with the bundle and is null if the category has no name.
        intent.putExtra(SubscriptionModelsActivity.ARG_CATEGORY_NAME, category.getName());
        startActivity(intent);
    }


    @Override
    public String getGAName() {
        return "Subscription Bundles Info View";
    }
}
