/*
 * Shows the active domain's news in one of two modes: a flat list, or, in advanced mode, one tab
 * per category with a rotating banner header. A search bar sits in the toolbar. preGUI picks the
 * mode from the domain's news mode, and getContentView and GUI use it to choose the layout and
 * bind the matching views. getCategories requests news for a search text and, on success, fills
 * whichever views the mode uses and records the text; onSearchForText and onSearchCleared compare
 * against that text to skip repeat requests. In advanced mode the banner pager's auto-advance,
 * driven by a PagerScheduleProxy, stops on pause and starts again on resume.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.CategoriesViewPager2Adapter;
import mobi.ixtevan.raylibrary.adapter.NewsPageAdapter;
import mobi.ixtevan.raylibrary.adapter.SimpleNewsListAdapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.NewsCategoriesHandler;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.NewsCategory;
import mobi.ixtevan.raylibrary.object.NewsItem;
import mobi.ixtevan.raylibrary.section.news.NewsFragment;
import mobi.ixtevan.raylibrary.utils.PagerScheduleProxy;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class NewsCategoriesFragment extends RayBaseFragment implements
        SearchBar.Callback {

    private ViewPager2 newsSectionsViewPager;
    private TabLayout tabLayout;
    private ViewPager headerPager;
    private TextView label;

    private Toolbar collapseToolbar;

    /**
     * True for the flat list layout and false for the tabbed category layout; set once in preGUI.
     */
    boolean simpleNews;
    RecyclerView newsListView;

    ArrayList<NewsCategory> newsCategoryArrayList = new ArrayList<>();
    ArrayList<NewsItem> bannerItems = new ArrayList<>();
    /**
     * Its pending callbacks are removed in onDestroy, in advanced mode only.
     */
    Handler handler = new Handler();
    /**
     * Drives automatic paging of the banner header; it stays null until the first banners arrive.
     */
    private PagerScheduleProxy pagerScheduleProxy;
    LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    private SimpleNewsListAdapter mAdapter;
    private ArrayList<NewsItem> newsItemArrayList = new ArrayList<>();
    /**
     * Search text of the last successful request; it starts empty to match the unfiltered fetch
     * made in GUI.
     */
    private String lastSearchedValue = "";

    @Override
    public void preGUI(Bundle bundle) {
        super.preGUI(bundle);
        
        // Simple mode is the default when the domain gives no news mode. Any non-null mode other
        // than "simple_news", for example "categories", selects the tabbed layout.
        simpleNews = true;

        String newsMode = DomainManager.getActiveDomain().getNewsMode();
        if( newsMode !=null ) {
            simpleNews = newsMode.equals("simple_news");
        }
    }

    @Override
    public void GUI(Bundle bundle) {
        super.GUI(bundle);

        Context context = requireContext();

        if( simpleNews ) {
            newsListView = findViewById(R.id.news_list);

            // The list starts empty and getCategories fills it; the lambda passed as the adapter's
            // callback does nothing.
            mAdapter = new SimpleNewsListAdapter(
                    context, newsItemArrayList, () -> {}, false);

            newsListView.setLayoutManager(verticalLayoutManager);
            newsListView.setAdapter(mAdapter);

        } else {
            tabLayout = findViewById(R.id.activity_news_sections_tabs);
            headerPager = findViewById(R.id.headerPager);
            collapseToolbar = findViewById(R.id.htab_toolbar);

            newsSectionsViewPager = findViewById(R.id.activity_news_sections_viewpager);
            // newsCategoryArrayList is still empty here, so the pager starts with no pages;
            // getCategories calls setupViewPager again once categories arrive.
            setupViewPager(newsSectionsViewPager);
        }

        label = findViewById(R.id.textView_label);
        // Registers this fragment as the search callback, so searches reach onSearchForText and
        // onSearchCleared.
        toolbar.setupSearchAsSecondaryButton(this);

        LocalBroadcastManager.getInstance(context).registerReceiver(receiver,
                new IntentFilter("mobi.ixtevan.getray.fetch_features"));

        // The first load uses an empty search string, matching the starting value of
        // lastSearchedValue.
        getCategories("");
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(
                Feature.getDisplayNameByName("news"),
                RayToolbar.Type.SUB,
                true
        );
    }

    @Override
    public int getContentView(Bundle bundle) {
        // Depends on simpleNews, so it reflects the mode only after preGUI has set it; before that
        // the field is false and the advanced layout would be chosen.
        if( simpleNews) {
            return R.layout.fragment_news_simple;
        } else {
            return R.layout.fragment_news_advanced;
        }
    }

    /**
     * Builds a new adapter with one NewsFragment per category, passing that category's news, id,
     * position and has-more flag, then links tab titles to pages by position. Each call replaces
     * the pager's adapter and attaches a new mediator.
     */
    private void setupViewPager(final ViewPager2 viewPager) {
        CategoriesViewPager2Adapter adapter = new CategoriesViewPager2Adapter(this);

        int id = 0;
        for (NewsCategory newsCategory : newsCategoryArrayList) {
            Fragment feedsFragment = new NewsFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(NewsFragment.NEWS_ITEM, newsCategory.getNews());
            bundle.putInt(NewsFragment.CATEGORY_ID, newsCategory.getId());
            // Page position: 0 for the first category, 1 for the second, and so on.
            bundle.putSerializable("fragment_number",id);
            bundle.putSerializable(NewsFragment.HAS_MORE,newsCategory.isHasMore());
            feedsFragment.setArguments(bundle);

            adapter.addFrag(feedsFragment);
            id++;
        }

        viewPager.setAdapter(adapter);

        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(newsCategoryArrayList.get(position).getTitle())
        ).attach();
    }

    public void getCategories(final String valueSearch) {

        Context context = getContext();

        // Returns without sending a request when the fragment has no context.
        if( isContextInvalid(context)) {
            return ;
        }

        MockFooPetition petition = Petition.getNews(context, valueSearch, simpleNews);
        petition.setListener(new PetitionListener(requireActivity()) {
            @Override
            public void onSuccessful(Object result, boolean isCached) {
                NewsCategoriesHandler newsCategoriesHandler = (NewsCategoriesHandler) result;

                // The response can arrive after the fragment is detached, so the context is
                // checked again before any view is touched.
                Context context = NewsCategoriesFragment.this.getContext();

                if( isContextInvalid(context)) {
                    return ;
                }

                // Both lists are cleared before either mode fills them, so an empty response
                // leaves the screen empty instead of showing the previous results.
                NewsCategoriesFragment.this.newsCategoryArrayList.clear();
                NewsCategoriesFragment.this.newsItemArrayList.clear();

                // In simple mode the list is replaced only when the response has items. Otherwise
                // it stays cleared, and the else branch below refreshes the adapter and shows the
                // empty label.
                if( simpleNews && newsCategoriesHandler.getNews().size()>0) {
                    newsItemArrayList = newsCategoriesHandler.getNews();

                    mAdapter.setItems(newsItemArrayList,false);
                    mAdapter.notifyDataSetChanged();

                    if (newsItemArrayList.isEmpty()) {
                        label.setVisibility(View.VISIBLE);
                    } else {
                        label.setVisibility(View.GONE);
                    }
                }

                if( !simpleNews ) {

                    newsCategoryArrayList = newsCategoriesHandler.getNewsCategories();
                    bannerItems = newsCategoriesHandler.getBannerNews();

                    if (newsCategoryArrayList.size() > 0) {
                        setupViewPager(newsSectionsViewPager);
                        label.setVisibility(View.GONE);
                    }

                    // One category hides the tabs and the collapse toolbar, and two or more show
                    // them; with no categories their visibility is left as it was.
                    if (newsCategoryArrayList.size() == 1) {
                        tabLayout.setVisibility(View.GONE);
                        collapseToolbar.setVisibility(View.GONE);
                    } else if (newsCategoryArrayList.size() > 1) {
                        tabLayout.setVisibility(View.VISIBLE);
                        collapseToolbar.setVisibility(View.VISIBLE);
                    }

                    // With banners, the header adapter is set and the toolbar turns transparent;
                    // without banners the toolbar is white.
                    if( bannerItems.size()>0) {
                        setHeaderAdapter(bannerItems);
                        toolbar.setBackgroundColor(requireActivity().getResources().getColor(android.R.color.transparent));
                    } else if(newsCategoryArrayList.size() > 1 ) {
                        toolbar.setBackgroundColor(requireActivity().getResources().getColor(R.color.white));
                    } else {
                        toolbar.setBackgroundColor(requireActivity().getResources().getColor(R.color.white));
                    }

                    // No categories shows the "no items available" text, and a single category
                    // with no news shows "no results found".
                    if (newsCategoryArrayList.isEmpty()) {
                        label.setVisibility(View.VISIBLE);
                        label.setText(requireActivity().getResources().getString(R.string.no_items_available));
                    }
                    if (newsCategoryArrayList.size() == 1 && newsCategoryArrayList.get(0).getNews().isEmpty()) {
                        label.setVisibility(View.VISIBLE);
                        label.setText(requireActivity().getResources().getString(R.string.no_results_found));
                    }
                } else {
                    mAdapter.notifyDataSetChanged();

                    if (newsItemArrayList.isEmpty()) {
                        label.setVisibility(View.VISIBLE);
                    } else {
                        label.setVisibility(View.GONE);
                    }
                }

                // Recorded only on success, so a failed request for the same text is sent again on
                // the next search.
                lastSearchedValue = valueSearch;
            }

            @Override
            public void onFailed() {
                // Failure handling is left to PetitionListener.
                super.onFailed();
            }
        });
        petition.run();
    }

    public void setHeaderAdapter(final ArrayList<NewsItem> list) {
        // Stops the previous proxy before the new adapter is set, so only one auto-advance
        // schedule runs; the new proxy is started at the end.
        if (pagerScheduleProxy != null) {
            pagerScheduleProxy.onStop();
        }

        NewsPageAdapter  mAdapter = new NewsPageAdapter(getContext(), list, headerPager);

        CirclePageIndicator mPagerIndicator =
                (CirclePageIndicator) findViewById(R.id.pager_indicator);
        headerPager.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mPagerIndicator.setViewPager(headerPager);

        pagerScheduleProxy = new PagerScheduleProxy(headerPager, 5);
        // Page changes seen by the indicator are passed to the proxy's listener.
        mPagerIndicator.setOnPageChangeListener(pagerScheduleProxy.getOnPageChangeListener());

        startViewPagerAnimation();
    }

    @Override
    public void onDestroy() {
        if( !simpleNews ) {
            // Handler cleanup applies only in advanced mode, where the banner header exists.
            handler.removeCallbacksAndMessages(null);
        }
        Context context = getContext();

        // The receiver is unregistered only while a context is still available.
        if( context!=null ) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if( !simpleNews ) {
            // Pauses banner auto-advance while the fragment is paused, and onResume starts it
            // again.
            if (pagerScheduleProxy != null) {
                pagerScheduleProxy.onStop();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if( !simpleNews ) {
            if (pagerScheduleProxy != null) {
                pagerScheduleProxy.onStart();
            }
        }
    }

    public void startViewPagerAnimation() {
        // Does nothing in simple mode, or before the first banners have created the proxy.
        if( !simpleNews ) {
            if (pagerScheduleProxy != null) {
                pagerScheduleProxy.onStart();
            }
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("mobi.ixtevan.getray.fetch_features")) {}
        }
    };

    @Override
    public void onSearchForText(String s) {
        // Skips the request when the text equals the last successfully searched value.
        if(!s.equals(lastSearchedValue)) {
            getCategories(s);
        }
    }

    @Override
    public void onSearchCleared() {
        // Clearing the search fetches the unfiltered news again only if the last successful search
        // was not already empty.
        if(!lastSearchedValue.equals("")) {
            getCategories("");
        }
    }

    /**
     * A null context means the fragment is not attached to an activity.
     */
    private boolean isContextInvalid(Context context ) {
        return context == null;
    }

    @Override
    public String getGAName() {
        return "News Categories";
    }
}
