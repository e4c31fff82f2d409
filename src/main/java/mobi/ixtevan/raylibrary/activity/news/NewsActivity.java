/*
 * Lists news for the active domain in one of two layouts, chosen before the view is built. Simple
 * mode is used when a tag is passed or the domain's news mode is "simple_news", and shows a
 * vertical RecyclerView of items. Advanced mode shows a rotating banner pager above tabs, with one
 * NewsFragment per category. Both modes load through getCategories, whose cached request fills
 * whichever layout is active. Banner rotation pauses in onPause and resumes in onResume. onDestroy
 * releases the minute-interval runnable and the local broadcast receiver.
 */
package mobi.ixtevan.raylibrary.activity.news;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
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
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.NewsCategoriesHandler;
import mobi.ixtevan.raylibrary.object.NewsCategory;
import mobi.ixtevan.raylibrary.object.NewsItem;
import mobi.ixtevan.raylibrary.object.NewsTag;
import mobi.ixtevan.raylibrary.section.news.NewsFragment;
import mobi.ixtevan.raylibrary.utils.PagerScheduleProxy;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class NewsActivity extends RayBaseActivity implements AppBarLayout.OnOffsetChangedListener {

    // advanced news
    ArrayList<NewsCategory> newsCategoryArrayList = new ArrayList<>();
    private ViewPager2 newsSectionsViewPager;
    private TabLayout tabLayout;
    private AppBarLayout appBarLayout;
    /**
     * Banner pager in the app bar; like the other fields in this group it is assigned only in
     * advanced mode.
     */
    private ViewPager headerPager;
    private PagerScheduleProxy pagerScheduleProxy;
    /**
     * Created with the activity, so it posts to that thread; it drives the minute loop from
     * setLastUpdatedTime.
     */
    Handler handler = new Handler();

    //simple news
    RecyclerView newsListView;
    private SimpleNewsListAdapter mAdapter;
    LinearLayoutManager verticalLayoutManager;
    private ArrayList<NewsItem> newsItemArrayList = new ArrayList<>();
    /**
     * Tag from the "tag" extra; when set, it forces simple mode and the toolbar shows the tag's
     * name.
     */
    private NewsTag mTag = null;
    boolean simpleNews;

    public NewsActivity() {
        verticalLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        if (getIntent().hasExtra("tag")) {
            mTag = (NewsTag) getIntent().getSerializableExtra("tag");
        }
        simpleNews = true;
        // A tag always forces simple mode; otherwise the active domain's news mode decides.
        // getContentView reads this flag, so it must be set here before the layout is chosen.
        simpleNews = mTag != null || DomainManager.getActiveDomain().getNewsMode().equals("simple_news");
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        if (simpleNews) {
            newsListView = (RecyclerView) findViewById(R.id.news_list);
            mAdapter = new SimpleNewsListAdapter(mContext, newsItemArrayList, () -> {
            }, false);
            newsListView.setLayoutManager(verticalLayoutManager);
            newsListView.setAdapter(mAdapter);

        } else {
            tabLayout = findViewById(R.id.activity_news_sections_tabs);
            appBarLayout = findViewById(R.id.htab_appbar);
            headerPager = findViewById(R.id.headerPager);
            newsSectionsViewPager = findViewById(R.id.activity_news_sections_viewpager);
            // The pager is first built with the still-empty category list and rebuilt once
            // categories arrive.
            setupViewPager(newsSectionsViewPager);
        }

        getCategories();
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, new IntentFilter("mobi.ixtevan.getray.fetch_features"));
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean fetchRequested = "mobi.ixtevan.getray.fetch_features".equals(intent.getAction());

        }
    };


    @Override
    protected ToolbarConfig toolbarConfig() {
        String title = mTag == null ? getString(R.string.news) : mTag.getName();
        return new ToolbarConfig(title, RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        if (simpleNews)
            return R.layout.fragment_news_simple;
        else
            return R.layout.fragment_news_advanced;
    }

    /**
     * Builds one NewsFragment per category in list order, passing its news, id, has-more flag and
     * index as "fragment_number". For example, three categories give fragments numbered 0, 1 and
     * 2. The mediator labels tab n with category n's title, which holds because the adapter and
     * the list share one order.
     */
    private void setupViewPager(ViewPager2 viewPager) {
        CategoriesViewPager2Adapter adapter = new CategoriesViewPager2Adapter(this);
        int i = 0;
        for (NewsCategory newsCategory : newsCategoryArrayList) {

            NewsFragment fragment = new NewsFragment();
            Bundle args = new Bundle();
            args.putSerializable(NewsFragment.NEWS_ITEM, newsCategory.getNews());
            args.putInt(NewsFragment.CATEGORY_ID, newsCategory.getId());
            args.putSerializable("fragment_number", i);
            args.putSerializable(NewsFragment.HAS_MORE, newsCategory.isHasMore());
            fragment.setArguments(args);
            adapter.addFrag(fragment);
            i++;
        }
        viewPager.setAdapter(adapter);

        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(newsCategoryArrayList.get(position).getTitle())
        ).attach();
        adapter.notifyDataSetChanged();
    }




    /**
     * Loads news for the current tag, or all news when the tag is null, with caching set before
     * run. Only the part of the response matching the mode is used. An empty list leaves the
     * screen unchanged.
     */
    public void getCategories() {
        MockFooPetition petition = Petition.getNews(mContext, mTag);
        petition.setListener(new PetitionListener(this) {

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onSuccessful(Object object, boolean fromCache) {
                NewsCategoriesHandler handler = (NewsCategoriesHandler) object;
                if (simpleNews && handler.getNews().size() > 0) {
                    // Page 1 replaces the list with the handler's own list, and later pages append
                    // to it; a second page of ten items after twenty gives thirty.
                    if (handler.getCurrentPage() == 1) {
                        newsItemArrayList = handler.getNews();
                    } else {
                        newsItemArrayList.addAll(handler.getNews());
                    }
                    mAdapter.setItems(newsItemArrayList, false);
                    mAdapter.notifyDataSetChanged();
                }
                if (!simpleNews && handler.getNewsCategories().size() > 0) {
                    newsCategoryArrayList = handler.getNewsCategories();
                    // Banners are set before the tabs are rebuilt. setLastUpdatedTime then starts
                    // the minute loop, which is only ever started in advanced mode.
                    setHeaderAdapter(handler.getBannerNews());
                    setupViewPager(newsSectionsViewPager);
                    setLastUpdatedTime();
                }

            }

            @Override
            public void onFailed() {
                super.onFailed();
            }

        });
        petition.setShouldCache(true,true);
        petition.run();
    }

    /**
     * Posts a runnable that reposts itself every DateUtils.MINUTE_IN_MILLIS until onDestroy clears
     * the handler's queue.
     */
    public void setLastUpdatedTime() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, DateUtils.MINUTE_IN_MILLIS);
            }
        });
    }

    public void setHeaderAdapter(final ArrayList<NewsItem> news) {
        // The old proxy is stopped before it is replaced, so its schedule no longer drives the
        // pager.
        if (pagerScheduleProxy != null)
            pagerScheduleProxy.onStop();
        NewsPageAdapter bannersAdapter = new NewsPageAdapter(getApplicationContext(), news, headerPager);
        CirclePageIndicator mIndicator = findViewById(R.id.pager_indicator);
        headerPager.setAdapter(bannersAdapter);
        bannersAdapter.notifyDataSetChanged();
        mIndicator.setViewPager(headerPager);
        pagerScheduleProxy = new PagerScheduleProxy(headerPager, 5);
        mIndicator.setOnPageChangeListener(pagerScheduleProxy.getOnPageChangeListener());
        startViewPagerAnimation();
    }

    @Override
    protected void onDestroy() {
        // Only advanced mode ever posts to handler, hence the guard.
        if (!simpleNews)
            handler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
        super.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The proxy exists only in advanced mode once banners have loaded; both checks skip it
        // before then.
        if (!simpleNews)
            if (pagerScheduleProxy != null)
                pagerScheduleProxy.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!simpleNews) {
            // appBarLayout is assigned only in advanced mode, so simple mode must skip this.
            appBarLayout.addOnOffsetChangedListener(this);
            if (pagerScheduleProxy != null)
                pagerScheduleProxy.onStart();
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {


    }

    public void startViewPagerAnimation() {
        // Called after a new banner adapter is set; does nothing until a proxy exists.
        if (!simpleNews)
            if (pagerScheduleProxy != null)
                pagerScheduleProxy.onStart();
    }


}
