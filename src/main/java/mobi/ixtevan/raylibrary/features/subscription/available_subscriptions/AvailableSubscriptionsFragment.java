/*
 * Shows the subscriptions on offer as tabbed pages, one per category, with an extra leading page
 * that combines every category's bundles. GUI binds the views first and then builds, attaches and
 * starts a presenter over an AvailableSubscriptionsInteractor. The presenter drives the screen
 * through the contract callbacks: showContentLoading, showContentList and showErrorMessage toggle
 * the loader and the error text. onCategoriesReceived builds the pager and shows or hides the My
 * Perks entry. The toolbar's right button opens UserSubscriptionsActivity, and the My Perks row
 * opens MyPerksSubscriptionActivity.
 */
package mobi.ixtevan.raylibrary.features.subscription.available_subscriptions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.customviews.LoaderView;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionBundle;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionCategory;
import mobi.ixtevan.raylibrary.features.subscription.available_subscriptions.listing.SubscriptionCategoryFragment;
import mobi.ixtevan.raylibrary.features.subscription.subscription_perks.MyPerksSubscriptionActivity;
import mobi.ixtevan.raylibrary.features.subscription.user_subscriptions.UserSubscriptionsActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class AvailableSubscriptionsFragment extends RayBaseFragment implements AvailableSubscriptionsContract.View {

    /**
     * This field is assigned only in setPresenter. initPresenter keeps the presenter it builds in
     * a local variable, and onDestroyView reads this field.
     */
    private AvailableSubscriptionsContract.Presenter presenter;
    private LoaderView vLoader;
    private TextView vError;
    private ViewPager2 viewPager2;
    protected TabLayout tabLayout;
    private LinearLayout myPerks;

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(R.string.subscriptions, RayToolbar.Type.SUB, "subscriptions");
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_available_subscriptions;
    }


    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        // Views are bound before the presenter is attached and started, so any view callback it
        // makes finds vLoader, vError, viewPager2 and myPerks already set.
        initViews();
        initPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class has torn down its views, and tells the presenter the view is
        // gone.
        presenter.onViewStopped();
    }

    private void initPresenter() {
        var interactor = new AvailableSubscriptionsInteractor();
        var p = new AvailableSubscriptionsPresenter(interactor);
        // The presenter is attached to this view before it is started.
        p.onViewAttached(this);
        p.onViewStarted();
    }

    private void initViews() {
        vLoader = (LoaderView) findViewById(R.id.vLoader);
        viewPager2 = (ViewPager2) findViewById(R.id.subs_view_pager);
        tabLayout = (TabLayout) findViewById(R.id.subs_tab_layout);
        vError = (TextView) findViewById(R.id.vError);

        myPerks = (LinearLayout) findViewById(R.id.my_perks);
        myPerks.setOnClickListener(v ->
                startActivity(new Intent(requireContext(), MyPerksSubscriptionActivity.class))
        );

        // toolbar is provided by the base fragment, built from the config returned by
        // toolbarConfig above.
        toolbar.setRightButton(R.drawable.ic_archive_outlined, v ->
                startActivity(new Intent(requireContext(), UserSubscriptionsActivity.class))
        );
    }

    @Override
    public void setPresenter(AvailableSubscriptionsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showContentList() {
        vError.setVisibility(View.GONE);
        // Only the loader and the error text change here; the pager's visibility is left as it is.
        vLoader.hideLoader();
    }

    @Override
    public void showContentLoading() {
        vError.setVisibility(View.GONE);
        // Showing uses plain visibility, while the other states hide the loader through
        // hideLoader.
        vLoader.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorMessage(int messageServerError) {
        vError.setVisibility(View.VISIBLE);
        vError.setText(messageServerError);
        vLoader.hideLoader();
    }

    @Override
    public void onCategoriesReceived(ArrayList<SubscriptionCategory> subscriptionCategories, boolean showMyPerks) {
        setupViewPager(subscriptionCategories);
        myPerks.setVisibility(showMyPerks ? View.VISIBLE : View.GONE);
    }


    /**
     * One page per category, preceded by an "all" page holding the bundles of every category.
     */
    public void setupViewPager(ArrayList<SubscriptionCategory> categories) {
        // A fresh adapter is built on every call and replaces whatever the pager held before.
        SubsCategoriesViewPager2Adapter adapter = new SubsCategoriesViewPager2Adapter(this);
        ArrayList<SubscriptionBundle> allSubscriptionBundles = new ArrayList<>();


        for (var category : categories) {
            SubscriptionCategoryFragment fragment = new SubscriptionCategoryFragment();
            Bundle args = new Bundle();
            // Each category's list feeds its own page and is also appended to the combined list,
            // in category order.
            var bundles = category.getBundles();
            args.putSerializable("sub_bundle", bundles);
            allSubscriptionBundles.addAll(bundles);
            fragment.setArguments(args);
            adapter.addFrag(fragment);
        }

        // The combined page is added only when at least one bundle exists, and it is prepended so
        // it sits at position 0. For example, categories A with 2 bundles and B with 3 give the
        // pages [all(5), A(2), B(3)].
        if (!allSubscriptionBundles.isEmpty()) {
            SubscriptionCategoryFragment fragment = new SubscriptionCategoryFragment();
            Bundle args = new Bundle();
            args.putSerializable("sub_bundle", allSubscriptionBundles);
            fragment.setArguments(args);
            adapter.addFragToStart(fragment);
        }
        viewPager2.setAdapter(adapter);

        // Tab titles assume the combined page comes first: position 0 is labelled "all", and
        // position n takes the name of category n-1.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> {
            if (position == 0) {
                tab.setText(getString(R.string.all));
            } else {
                tab.setText(categories.get(position - 1).getName());
            }
        });
        // Tabs are created and kept in sync with the pager only once the mediator is attached.
        tabLayoutMediator.attach();
    }

    @Override
    public String getGAName() {
        // Screen name string returned through getGAName.
        return "Subscription Main View";
    }
}
