/*
 * Reads a bundle and a category name from the launching intent, then builds one model view for
 * each model of the bundle into a vertical layout. When a model is selected, it starts the details
 * screen with the model, the bundle id, the category name and the benefit limit. A missing bundle
 * or model list closes the screen before anything is built.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_models;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBundle;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionModel;
import mobi.ixtevan.raylibrary.features.subscription.common.custom_views.SubscriptionModelView;
import mobi.ixtevan.raylibrary.features.subscription.subscription_details.SubscriptionDetailsActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * The models (plans) of one bundle, one box each; a box opens the model's details to subscribe.
 */
public class SubscriptionModelsActivity extends RayBaseActivity implements SubscriptionModelView.OnCallbackListener {

    public static String ARG_BUNDLE = "bundle";
    public static String ARG_CATEGORY_NAME = "category_name";

    /**
     * This same value goes to each model view's setup and to the details screen through
     * ARG_MAX_BENEFITS.
     */
    private static final int MAX_BENEFITS = 3;

    private SubscriptionBundle bundle;
    private String categoryName;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // A missing extra leaves the field null, which GUI handles by finishing the screen.
        bundle = (SubscriptionBundle) getIntent().getSerializableExtra(ARG_BUNDLE);
        categoryName = getIntent().getStringExtra(ARG_CATEGORY_NAME);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_subscription_models;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // Falls back to the general subscriptions title when no category name was passed.
        String title = categoryName != null ? categoryName : getString(R.string.subscriptions);
        return new ToolbarConfig(title, RayToolbar.Type.SUB, true);
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        // Finishing and returning here means no model view exists, so onSubscriptionModelSelected
        // cannot run without a bundle.
        if (bundle == null || bundle.getModels() == null) {
            finish();
            return;
        }
        LinearLayout llModels = findViewById(R.id.llModels);
        for (SubscriptionModel model : bundle.getModels()) {
            SubscriptionModelView modelView = new SubscriptionModelView(this);
            modelView.setup(model, MAX_BENEFITS, false, this);
            llModels.addView(modelView);
        }
    }

    @Override
    public void onSubscriptionModelSelected(SubscriptionModel selectedModel) {
        Intent intent = new Intent(this, SubscriptionDetailsActivity.class);
        intent.putExtra(SubscriptionDetailsActivity.ARG_MODEL, selectedModel);
        // bundle is non-null here, because selections come only from model views built after the
        // null check in GUI.
        intent.putExtra(SubscriptionDetailsActivity.ARG_BUNDLE_ID, bundle.getId());
        intent.putExtra(SubscriptionDetailsActivity.ARG_CATEGORY_NAME, categoryName);
        intent.putExtra(SubscriptionDetailsActivity.ARG_MAX_BENEFITS, MAX_BENEFITS);
        startActivity(intent);
    }

    @Override
    public String getGAName() {
        return "SubscriptionModelsActivity";
    }
}
