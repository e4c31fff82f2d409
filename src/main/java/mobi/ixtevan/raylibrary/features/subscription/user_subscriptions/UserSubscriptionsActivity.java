/*
 * Shows a paged list of the user's subscriptions through a MySubscriptionsPresenter, which drives
 * the loading, error, empty and list states on this activity. Each list type gets a fresh
 * presenter, interactor and adapter, and a tab change stops the old presenter and builds a new set
 * for the other type. The scroll listener asks the presenter for more items once the list cannot
 * scroll further down. Subclasses change the tabs, the list type and the perk flag through the
 * protected hooks.
 */
package mobi.ixtevan.raylibrary.features.subscription.user_subscriptions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionDetails;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.MySubscriptionsContract;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.MySubscriptionsInteractor;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.MySubscriptionsPresenter;
import mobi.ixtevan.raylibrary.features.subscription.common.my_subscriptions.listing.MySubscriptionsAdapter;
import mobi.ixtevan.raylibrary.features.subscription.submitted_subscriptions.SubmittedSubscriptionActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * The user's subscriptions: the current ones on the first tab, the archived ones on the second.
 * A subscription opens its submitted-subscription screen.
 */
public class UserSubscriptionsActivity extends RayBaseActivity implements MySubscriptionsContract.View {

    /**
     * Set only through setPresenter, because startList does not store the new presenter itself.
     * This field follows the current presenter only if attaching the view calls setPresenter.
     */
    protected MySubscriptionsContract.Presenter presenter;
    private LoaderView vLoader;
    private TextView vMessage;
    private RecyclerView rvSubscriptions;
    /**
     * Set by selecting tab position 1. It chooses the list type, and it is also handed to each new
     * adapter.
     */
    private boolean isArchived = false;

    @Override
    public int getContentView(Bundle bundle) {
        return R.layout.activity_user_subscriptions;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.my_subscriptions), RayToolbar.Type.SUB, true);
    }

    @Override
    public void GUI(Bundle bundle) {
        super.GUI(bundle);
        vLoader = findViewById(R.id.vLoader);
        vMessage = findViewById(R.id.vMessage);
        rvSubscriptions = findViewById(R.id.rvSubscriptions);
        rvSubscriptions.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvSubscriptions.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) returning false means the bottom is reached. This fires
                // on every scroll event while there, so the presenter may receive repeated end
                // calls.
                if (presenter != null && !recyclerView.canScrollVertically(1)) {
                    presenter.onListEndReached();
                }
            }
        });
        // Runs before the first list starts so a subclass can replace the tab setup; that first
        // list uses listType(), which subclasses may also override.
        setupTabs();
        startList(listType());
    }

    /**
     * Perks use this screen without tabs.
     */
    protected void setupTabs() {
        TabLayout tabs = findViewById(R.id.tlSubscriptions);
        tabs.addTab(tabs.newTab().setText(R.string.active));
        tabs.addTab(tabs.newTab().setText(R.string.archived));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 means current and 1 means archived; each change builds a completely
                // new list.
                isArchived = tab.getPosition() == 1;
                startList(listType());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    protected MySubscriptionsInteractor.ListType listType() {
        return isArchived ? MySubscriptionsInteractor.ListType.ARCHIVED : MySubscriptionsInteractor.ListType.CURRENT;
    }

    protected boolean isPerks() {
        return false;
    }

    private void startList(MySubscriptionsInteractor.ListType type) {
        // Order matters here: the old presenter is stopped, the new one is attached, the adapter
        // is set, and only then onViewStarted runs. This way the adapter is in place before the
        // new presenter starts reporting states.
        if (presenter != null) presenter.onViewStopped();
        MySubscriptionsPresenter newPresenter = new MySubscriptionsPresenter(new MySubscriptionsInteractor(type));
        newPresenter.onViewAttached(this);
        rvSubscriptions.setAdapter(new MySubscriptionsAdapter(this, newPresenter, isArchived, this::openSubscription));
        newPresenter.onViewStarted();
    }

    private void openSubscription(SubscriptionDetails subscriptionDetails) {
        Intent intent = new Intent(this, SubmittedSubscriptionActivity.class);
        intent.putExtra(SubmittedSubscriptionActivity.ARG_SUBSCRIPTION_ID, subscriptionDetails.getId());
        // Tells the opened screen whether this list shows perks; subclasses decide this through
        // isPerks.
        intent.putExtra(SubmittedSubscriptionActivity.ARG_IS_PERK, isPerks());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops whichever presenter is current, after the base class has handled destroy.
        if (presenter != null) presenter.onViewStopped();
    }

    @Override
    public void setPresenter(MySubscriptionsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showContentList() {
        vLoader.setVisibility(View.GONE);
        vMessage.setVisibility(View.GONE);
        rvSubscriptions.setVisibility(View.VISIBLE);
    }

    @Override
    public void showContentLoading() {
        vLoader.setVisibility(View.VISIBLE);
        vMessage.setVisibility(View.GONE);
        rvSubscriptions.setVisibility(View.GONE);
    }

    @Override
    public void showContentError() {
        vLoader.setVisibility(View.GONE);
        rvSubscriptions.setVisibility(View.GONE);
        vMessage.setVisibility(View.VISIBLE);
        vMessage.setText(R.string.error_again);
        // Tapping the error text asks the presenter to reload, so presenter must have been set by
        // then.
        vMessage.setOnClickListener(v -> presenter.onReloadSelected());
    }

    @Override
    public void showEmptyList() {
        vLoader.setVisibility(View.GONE);
        rvSubscriptions.setVisibility(View.GONE);
        vMessage.setVisibility(View.VISIBLE);
        vMessage.setText(R.string.no_subscriptions_found);
        // Clears the reload tap left over from an earlier error state, so the empty message does
        // nothing when tapped.
        vMessage.setOnClickListener(null);
    }

    @Override
    public void refreshList() {
        // Redraws every row; nothing happens when no adapter has been set yet.
        if (rvSubscriptions.getAdapter() != null) rvSubscriptions.getAdapter().notifyDataSetChanged();
    }

    @Override
    public String getGAName() {
        return "UserSubscriptionsActivity";
    }
}
