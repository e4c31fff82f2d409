/*
 * Reuses the user subscriptions screen for perks by changing its title, hiding the tab bar, asking
 * for the PERKS list and marking opened items as perks.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_perks;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.MySubscriptionsInteractor;
import mobi.ixtevan.raylibrary.features.subscription.user_subscriptions.UserSubscriptionsActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * The perks granted to the user, listed like the user's subscriptions but without tabs.
 */
public class MyPerksSubscriptionActivity extends UserSubscriptionsActivity {

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.my_perks), RayToolbar.Type.SUB, true);
    }

    @Override
    protected void setupTabs() {
        // No tabs are added and no tab listener is set, so a tab change never restarts the list.
        TabLayout tabs = findViewById(R.id.tlSubscriptions);
        tabs.setVisibility(View.GONE);
    }

    @Override
    protected MySubscriptionsInteractor.ListType listType() {
        // The list is always the perks one, whatever isArchived holds.
        return MySubscriptionsInteractor.ListType.PERKS;
    }

    @Override
    protected boolean isPerks() {
        // This value is passed on as ARG_IS_PERK when a subscription is opened.
        return true;
    }

    @Override
    public String getGAName() {
        return "MyPerksSubscriptionActivity";
    }
}
