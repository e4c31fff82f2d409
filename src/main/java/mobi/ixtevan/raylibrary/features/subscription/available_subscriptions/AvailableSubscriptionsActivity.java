/*
 * Hosts the subscription catalogue screen: it inflates its own layout and, in the base GUI step,
 * places an AvailableSubscriptionsFragment as its content. Its toolbarConfig returns null, while
 * the fragment supplies a config of its own.
 */
package mobi.ixtevan.raylibrary.features.subscription.available_subscriptions;

import android.os.Bundle;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

public class AvailableSubscriptionsActivity extends RayBaseActivity {

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_available_subscriptions;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        replaceFragment(new AvailableSubscriptionsFragment(), false, false);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return null;
    }
}
