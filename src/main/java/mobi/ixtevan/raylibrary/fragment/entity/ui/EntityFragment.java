/*
 * Shows a scrolling list of entity profiles with an optional auto-advancing banner header, and an
 * injected presenter drives it through EntityContract. onCreate resolves the feature from a
 * serialized Feature or from a name looked up in the active domain, and the presenter reads it
 * back through getFeature and getFeatureType. The presenter is attached in onAttach, started at
 * the end of onViewCreated and stopped in onDestroyView. Between those calls it sets the loading,
 * error, list, banner and upper-tab state through the view methods. Reaching the bottom of the
 * list and search input are passed back to the presenter.
 */
package mobi.ixtevan.raylibrary.fragment.entity.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.activity.CommunityProfileActivity;
import mobi.ixtevan.raylibrary.activity.RecurringDonationsActivity;
import mobi.ixtevan.raylibrary.adapter.EntitiesAdapter;
import mobi.ixtevan.raylibrary.adapter.EntityBannerAdapter;
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.databinding.FragmentEntityBinding;
import mobi.ixtevan.raylibrary.object.Entity;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.PagerScheduleProxy;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class EntityFragment extends Hilt_EntityFragment implements EntityContract.View,
        EntityBannerAdapter.OnCallbackListener, SearchBar.Callback {

    /**
     * Bundle keys read in onCreate. When both feature keys are present, ARG_FEATURE is checked
     * first and wins.
     */
    private static final String ARG_FEATURE = "ARG_FEATURE";
    private static final String ARG_FEATURE_NAME = "ARG_FEATURE_NAME";
    private static final String ARG_FEATURE_TYPE_TO_SEND_IN_API = "ARG_FEATURE_TYPE_TO_SEND_IN_API";

    /**
     * Used in onAttach only after super.onAttach, which is where the generated Hilt base injects
     * the field.
     */
    @Inject
    EntityContract.Presenter presenter;

    private FragmentEntityBinding binding;
    private EntitiesAdapter entityProfilesAdapter;
    private ArrayList<Entity> bannersList;
    private PagerScheduleProxy pagerScheduleProxy;
    private Feature feature;
    /**
     * The "" default is overwritten in onCreate whenever arguments exist, possibly with null.
     * getFeatureType treats null and "" alike.
     */
    private String featureTypeToSendInApi = "";

    public EntityFragment() {

    }

    public static EntityFragment newInstance(Feature feature) {
        EntityFragment fragment = new EntityFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_FEATURE, feature);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The name is resolved against the active domain only later, in onCreate, not here.
     */
    public static EntityFragment newInstance(String featureName) {
        EntityFragment fragment = new EntityFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FEATURE_NAME, featureName);
        fragment.setArguments(args);
        return fragment;
    }

    public static EntityFragment newInstance(String featureName, String featureTypeToSendInApi) {
        EntityFragment fragment = new EntityFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FEATURE_NAME, featureName);
        args.putString(ARG_FEATURE_TYPE_TO_SEND_IN_API, featureTypeToSendInApi);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

            if (getArguments().containsKey(ARG_FEATURE)) {
                feature = (Feature) getArguments().getSerializable(ARG_FEATURE);
            } else if (getArguments().containsKey(ARG_FEATURE_NAME)) {
                // The feature is whatever this lookup returns. The rest of the class treats a null
                // feature as "no feature": banners are shown unfiltered and the analytics name
                // gets no suffix.
                feature = DomainManager.getActiveDomain().getFeatures().get(getArguments().getString(ARG_FEATURE_NAME));
            }

            // Bundle.getString returns null when the key is absent, as it is for the first two
            // factories.
            featureTypeToSendInApi = getArguments().getString(ARG_FEATURE_TYPE_TO_SEND_IN_API);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding lives from here until onDestroyView. Every view method the presenter calls
        // dereferences it, so those calls must fall inside that window.
        binding = FragmentEntityBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bannersList and the adapter are created here, so setBanners and the list setters depend
        // on onViewCreated having run first.
        bannersList = new ArrayList<>();
        entityProfilesAdapter = new EntitiesAdapter(requireContext(), false, feature);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        binding.profilesRecycler.setLayoutManager(linearLayoutManager);
        binding.profilesRecycler.setAdapter(entityProfilesAdapter);
        binding.profilesRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list cannot move further down. This
                // runs on every scroll-state change, so it can fire more than once at the bottom,
                // for example on SETTLING and then IDLE.
                if (!recyclerView.canScrollVertically(1)) {
                    presenter.onScrollToBottom();
                }
            }
        });
        boolean showingAsFullScreenFeature = feature != null;
        // Search goes to the secondary toolbar slot only when all three hold: a feature is set, it
        // is a bottom tab, and the domain has a non-empty small image URL. Otherwise it takes the
        // primary slot.
        if (showingAsFullScreenFeature && BottomTabsHandler.get().hasFeature(feature.getName()) && !TextUtils.isEmpty(DomainManager.getActiveDomain().getImgSmURL())) {
            toolbar.setupSearchAsSecondaryButton(this);
        } else {
            toolbar.setupSearchAsPrimaryButton(this);
        }
        // Called last so the recycler, adapter and banner list already exist when the presenter
        // starts pushing data.
        presenter.onViewStarted();
    }

    private void setHeaderAdapter() {
        // The old scheduler is stopped before being replaced, so two schedulers never drive the
        // same pager.
        if (pagerScheduleProxy != null) {
            pagerScheduleProxy.onStop();
        }
        EntityBannerAdapter pagerAdapter = new EntityBannerAdapter(bannersList, binding.newsListHeader.headerPager, this);
        binding.newsListHeader.headerPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        binding.newsListHeader.pagerIndicator.setViewPager(binding.newsListHeader.headerPager);
        pagerScheduleProxy = new PagerScheduleProxy(binding.newsListHeader.headerPager, 5);
        // The page-change listener goes on the indicator, not the pager, because the indicator was
        // bound to the pager just above.
        binding.newsListHeader.pagerIndicator.setOnPageChangeListener(pagerScheduleProxy.getOnPageChangeListener());
        startViewPagerAnimation();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(feature, RayToolbar.Type.SUB);
    }

    @Override
    public String getGAName() {
        // For example, a display name "Groups" gives "Entity Screen - Groups", and a null feature
        // gives "Entity Screen".
        return "Entity Screen" + (feature == null ? "" : (" - " + feature.getDisplayName()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Rotation pauses with the fragment and restarts in onResume. Before any banners are set
        // there is no proxy, so both calls are skipped.
        if (pagerScheduleProxy != null)
            pagerScheduleProxy.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pagerScheduleProxy != null)
            pagerScheduleProxy.onStart();
    }

    private void startViewPagerAnimation() {
        if (pagerScheduleProxy != null)
            pagerScheduleProxy.onStart();
    }

    @Override
    public void onEntitySelected(Entity entityProfile) {
        if (entityProfile == null)
            return;
        CommunityProfileActivity.openNewInstance(requireContext(), entityProfile);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        presenter.onViewAttached(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        presenter.onViewStopped();
    }

    @Override
    public Feature getFeature() {
        return feature;
    }

    @Override
    public String getFeatureType() {
        // Priority order: an explicit API type, then the feature name, then "". With the
        // one-argument name factory, featureTypeToSendInApi is null, so the resolved feature's
        // name is used.
        if (!TextUtils.isEmpty(featureTypeToSendInApi)) {
            return featureTypeToSendInApi;
        }
        if (feature != null) {
            return feature.getName();
        }

        return "";
    }

    @Override
    public void setContentLoading() {
        // These three methods each make exactly one of loader, message or content visible.
        binding.loader.setVisibility(View.VISIBLE);
        binding.tvMessage.setVisibility(View.GONE);
        binding.content.setVisibility(View.GONE);
    }

    @Override
    public void setLoadingComplete() {
        binding.loader.setVisibility(View.GONE);
        binding.tvMessage.setVisibility(View.GONE);
        binding.content.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorMsg(int errorMessage) {
        binding.loader.setVisibility(View.GONE);
        binding.tvMessage.setVisibility(View.VISIBLE);
        binding.content.setVisibility(View.GONE);
        binding.tvMessage.setText(errorMessage);
    }

    @Override
    public void setEntityProfiles(List<Entity> entities, boolean hasMore) {
        // setList replaces the adapter's rows, while addEntityProfiles appends a page. hasMore is
        // passed through unchanged in both.
        entityProfilesAdapter.setList(entities, hasMore);
    }

    @Override
    public void addEntityProfiles(List<Entity> entities, boolean hasMore) {
        entityProfilesAdapter.addToList(entities, hasMore);
    }

    @Override
    public void setBanners(List<Entity> banners) {
        // customization 4 enables the banner header
        if (feature != null && !feature.hasCustomization(4)) {
            binding.banners.setVisibility(View.GONE);
            return;
        }
        // Cleared first so a repeated call replaces the banners instead of adding to them. Each
        // non-empty set builds a fresh pager adapter.
        bannersList.clear();
        if (banners == null || banners.isEmpty()) {
            binding.banners.setVisibility(View.GONE);
        } else {
            bannersList.addAll(banners);
            binding.banners.setVisibility(View.VISIBLE);
            setHeaderAdapter();
        }
    }

    @Override
    public void setUpperTabLayout(int tabTitle, int count) {
        // The toolbar separator is hidden while the tab is shown. The count is formatted with the
        // default locale, so 3 becomes "(3)". Tapping the tab opens RecurringDonationsActivity.
        toolbar.setSeparatorVisibility(View.GONE);
        binding.layoutUpperTab.getRoot().setVisibility(View.VISIBLE);
        binding.layoutUpperTab.textViewCount.setText(String.format(Locale.getDefault(), "(%d)", count));
        binding.layoutUpperTab.textViewUpperTab.setText(tabTitle);
        binding.layoutUpperTab.getRoot().setOnClickListener(view -> {
            startActivity(new Intent(getContext(), RecurringDonationsActivity.class));
        });
    }

    @Override
    public void onSearchForText(String searchString) {
        // Filtering is left entirely to the presenter. The fragment keeps no search state.
        presenter.onSearchEntities(searchString);
    }

    @Override
    public void onSearchCleared() {
        presenter.onSearchCleared();
    }
}
