/*
 * Shows deal categories as swipeable tabs under a collapsing header that holds an auto-advancing
 * banner, and reloads them when the toolbar search changes. postGUI hooks the search button and
 * fires the category request. Its success callback stores the categories and banner deals and
 * rebuilds the ViewPager2 of DealsFragment pages. It then resizes the app bar and sets the label
 * and toolbar colour according to how many categories and banners arrived. The banner's
 * PagerScheduleProxy sits in a field so setUpBanner, onPause and onResume all act on the same
 * instance.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.CategoriesViewPager2Adapter;
import mobi.ixtevan.raylibrary.adapter.DealsBannerAdapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.DealsCategoriesHandler;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.object.Category;
import mobi.ixtevan.raylibrary.object.Deal;
import mobi.ixtevan.raylibrary.utils.PagerScheduleProxy;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

public class DealsCategoriesFragment extends RayBaseFragment implements SearchBar.Callback {

    private static final String ARG_HEADER_TITLE = "ARG_HEADER_TITLE";

    private ViewPager bannerViewPager;
    /**
     * Only the newest proxy is kept, so any older one must be stopped before this field is
     * overwritten.
     */
    private PagerScheduleProxy pagerScheduleProxy;
    /**
     * Both lists are replaced wholesale by each successful response, and both start empty.
     */
    private ArrayList<Category> categories = new ArrayList<>();
    private ArrayList<Deal> bannerItems = new ArrayList<>();
    private ViewPager2 viewPager ;
    private TabLayout tabLayout;
    private Toolbar collapseToolbar;
    private AppBarLayout appBarLayout;
    private FFTextView labelTextView;
    /**
     * Search text of the last response that was applied; it starts empty to match the unfiltered
     * request postGUI makes.
     */
    private String lastSearchedValue = "";
    private String headerTitle = "";

    public static DealsCategoriesFragment newInstance(String headerTitle) {
        DealsCategoriesFragment f = new DealsCategoriesFragment();
        Bundle b = new Bundle();
        // Stored with putSerializable but read back in preGUI with getString, which works because
        // the value is a String.
        b.putSerializable(ARG_HEADER_TITLE, headerTitle);
        f.setArguments(b);
        return f;
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        if (getArguments() != null) {
            // toolbarConfig reports this title.
            headerTitle = getArguments().getString(ARG_HEADER_TITLE);
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabLayout_categories);
        bannerViewPager = findViewById(R.id.headerPager);
        collapseToolbar = findViewById(R.id.toolbar_collapse);
        appBarLayout = findViewById(R.id.layout_app_bar);
        labelTextView = findViewById(R.id.textView_label);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        toolbar.setupSearchAsSecondaryButton(this);
        // setupViewPager on the next line builds from whatever categories holds at that moment,
        // which is the initial empty list unless the response has already been applied.
        getDealsCategories("");
        setupViewPager(viewPager);
    }


    private void getDealsCategories(String valueSearch){
        FragmentActivity context = requireActivity();
        Petition.getDealsCategories(context, DomainManager.getActiveDomainId(), valueSearch)
                .setPetitionListener(new PetitionListener(context){
                    @Override
                    public void onSuccessful(Object objectReceived, boolean isSavedData) {

                        // Views and resources are touched only while the fragment is attached, so
                        // a late response after leaving the screen is dropped.
                        if (isAdded() && !isDetached()) {
                            DealsCategoriesHandler dealsCategoriesHandler = (DealsCategoriesHandler) objectReceived;
                            categories = dealsCategoriesHandler.getCategoriesArrayList();
                            bannerItems = dealsCategoriesHandler.getBannerItems();

                            // The label is hidden first and shown again further down only for the
                            // zero-category or empty-single-category cases.
                            labelTextView.setVisibility(View.GONE);

                            Context currentContext = DealsCategoriesFragment.this.getContext();
                            // Returning here skips every layout change and leaves
                            // lastSearchedValue unchanged, so the same search text can be
                            // requested again.
                            if (currentContext == null) return;

                            int categorySize = categories.size();
                            // With zero categories the previous pager and adapter stay as they
                            // were.
                            if (categorySize > 0){
                                setupViewPager(viewPager);
                            }
                            if(categorySize == 1){
                                tabLayout.setVisibility(View.GONE);
                                collapseToolbar.setVisibility(View.GONE);

                                ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
                                // getMeasuredHeight reflects the banner's last measure pass and is
                                // 0 if the banner has not been measured yet.
                                layoutParams.height = bannerViewPager.getMeasuredHeight();
                                appBarLayout.setLayoutParams(layoutParams);
                            }
                            else if(categorySize > 1){
                                tabLayout.setVisibility(View.VISIBLE);
                                collapseToolbar.setVisibility(View.VISIBLE);

                                ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
                                // Adds a fifth of the banner height for the tab strip; for
                                // example, a 500 px banner gives 500 + 100 = 600 px.
                                layoutParams.height = bannerViewPager.getMeasuredHeight() + bannerViewPager.getMeasuredHeight() / 5;
                                appBarLayout.setLayoutParams(layoutParams);
                            }

                            // When banners exist the height is set again after setUpBanner: one or
                            // zero categories give the banner height, more give the banner height
                            // plus a fifth.
                            if(!bannerItems.isEmpty()){
                                setUpBanner(currentContext, bannerItems);
                                if(categorySize > 1){
                                    ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
                                    layoutParams.height = bannerViewPager.getMeasuredHeight() + bannerViewPager.getMeasuredHeight() / 5;
                                    appBarLayout.setLayoutParams(layoutParams);
                                }else{
                                    ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
                                    layoutParams.height = bannerViewPager.getMeasuredHeight();
                                    appBarLayout.setLayoutParams(layoutParams);
                                }
                                // A transparent toolbar lets the banner show beneath it.
                                toolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));

                            }else{
                                if(categorySize > 1){
                                    ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
                                    // With no banner only the tab strip remains, so the app bar
                                    // keeps 48 dp for it.
                                    layoutParams.height = S.utils.dipToPixels(currentContext, 48);
                                    appBarLayout.setLayoutParams(layoutParams);
                                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));

                                } else{
                                    ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
                                    // With no banner and at most one category the app bar is
                                    // collapsed to zero height.
                                    layoutParams.height = S.utils.dipToPixels(currentContext, 0);
                                    appBarLayout.setLayoutParams(layoutParams);
                                    toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                                }
                            }

                            if(categorySize == 0){
                                labelTextView.setVisibility(View.VISIBLE);
                                labelTextView.setText(getResources().getString(R.string.no_items_available));
                            }
                            // A single category with no items reads as an empty search result, not
                            // as an absence of categories.
                            if(categorySize == 1 && categories.get(0).getItems().isEmpty()){
                                labelTextView.setVisibility(View.VISIBLE);
                                labelTextView.setText(getResources().getString(R.string.no_results_found));
                            }
                            // Recorded only after a successful, attached update, so the search
                            // callbacks compare against what is actually displayed.
                            lastSearchedValue = valueSearch;
                        }
                    }
                }).run();
    }

    private void setUpBanner(Context context, ArrayList<Deal> bannerItems) {

        // Stops the previous proxy before it is replaced, because onPause and onResume can reach
        // only the instance held in the field.
        if (pagerScheduleProxy != null) {
            pagerScheduleProxy.onStop();
        }

        DealsBannerAdapter bannerAdapter = new DealsBannerAdapter(context, bannerItems, bannerViewPager);
        CirclePageIndicator indicator = findViewById(R.id.pager_indicator);
        bannerViewPager.setAdapter(bannerAdapter);

        if ( LanguageHandler.isRtl()) {
            // Mirrors the whole app bar horizontally for right-to-left languages.
            appBarLayout.setRotationY(180);
        }

        bannerAdapter.notifyDataSetChanged();

        // The indicator registers itself on the pager, so the proxy's page-change listener is
        // passed through the indicator rather than set on the pager directly.
        indicator.setViewPager(bannerViewPager);
        pagerScheduleProxy = new PagerScheduleProxy(bannerViewPager, 5);
        indicator.setOnPageChangeListener(pagerScheduleProxy.getOnPageChangeListener());

        // Starts the new proxy at once instead of waiting for the next onResume.
        startViewPagerAnimation();
    }

    private void setupViewPager(ViewPager2 viewPager) {
        // A new adapter and tab mediator are built on every call, so tabs always match the current
        // categories list.
        CategoriesViewPager2Adapter adapter = new CategoriesViewPager2Adapter(this);
        Fragment currentFragment;

        for (Category category: categories) {
            currentFragment= new DealsFragment();
            Bundle bundle = new Bundle();
            // DealsFragment.preGUI reads this "deals" key.
            bundle.putSerializable("deals", category.getItems());
            currentFragment.setArguments(bundle);
            adapter.addFrag(currentFragment);
        }
        viewPager.setAdapter(adapter);
        // Tab titles are read from the categories field by position, so it must hold the list the
        // adapter was built from.
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(categories.get(position).getTitle())
        ).attach();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(headerTitle, RayToolbar.Type.SUB, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The proxy is stopped while the fragment is paused and started again in onResume,
        // provided a banner has been set up.
        if (pagerScheduleProxy != null) {
            pagerScheduleProxy.onStop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (pagerScheduleProxy != null) {
            pagerScheduleProxy.onStart();
        }
    }

    /**
     * Does the same as the resume step; it does nothing until setUpBanner has created a proxy.
     */
    public void startViewPagerAnimation() {
        if (pagerScheduleProxy != null) {
            pagerScheduleProxy.onStart();
        }
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_deals_categories;
    }


    @Override
    public void onSearchForText(String searchString) {
        // Repeating the text already shown sends no new request.
        if(!searchString.equals(lastSearchedValue)) {
            getDealsCategories(searchString);
        }
    }

    @Override
    public void onSearchCleared() {
        // Clearing reloads only if a filtered result is currently displayed.
        if(!lastSearchedValue.equals("")) {
            getDealsCategories("");
        }
    }

    @Override
    public String getGAName() {
        return "Deals";
    }
}
