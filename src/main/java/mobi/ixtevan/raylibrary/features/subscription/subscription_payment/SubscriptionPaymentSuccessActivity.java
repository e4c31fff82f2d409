/*
 * Reads subscription details from the intent, shows a fixed success message with the
 * subscription's title, and on the button tap opens that subscription and closes itself.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_payment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.SubmittedSubscriptionActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Shown once the server has confirmed a paid subscription: the subscription's title and a button
 * to open it.
 */
public class SubscriptionPaymentSuccessActivity extends RayBaseActivity {

    private SubscriptionDetails subscriptionDetails;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // The key is taken from SubscriptionPaymentMethodActivity; a missing extra leaves the
        // field null, and both checks below allow for that.
        subscriptionDetails = (SubscriptionDetails) getIntent().getSerializableExtra(SubscriptionPaymentMethodActivity.ARG_SUBSCRIPTION_DETAILS);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_subscription_payment_success;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.subscriptions), RayToolbar.Type.SUB, true);
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        TextView tvMessage = findViewById(R.id.tvSuccessMessage);
        tvMessage.setText(R.string.subscription_successful);
        TextView btnView = findViewById(R.id.btnViewSubscription);
        btnView.setText(R.string.view_subscription);
        TextView tvTitle = findViewById(R.id.tvSuccessSubscriptionTitle);
        // Without details or a title, the title view keeps whatever the layout gives it.
        if (subscriptionDetails != null && subscriptionDetails.getModelTitle() != null) {
            tvTitle.setText(subscriptionDetails.getModelTitle());
        }
        findViewById(R.id.btnViewSubscription).setOnClickListener(v -> {
            // Without an id, no screen opens, but the tap still closes this one.
            if (subscriptionDetails != null && subscriptionDetails.getId() != null) {
                Intent intent = new Intent(this, SubmittedSubscriptionActivity.class);
                intent.putExtra(SubmittedSubscriptionActivity.ARG_SUBSCRIPTION_ID, subscriptionDetails.getId());
                startActivity(intent);
            }
            // Finishing in every case keeps this screen from being returned to by back after the
            // button tap.
            finish();
        });
    }

    @Override
    public String getGAName() {
        return "SubscriptionPaymentSuccessActivity";
    }
}
