/*
 * Builds the home screen for the active domain. GUI binds the header views and registers the
 * receivers, then postGUI runs fetchFeatures followed by updateHomeToolbar. fetchFeatures copies
 * the active domain's home categories into homeCategories and sets activeDomain. setLayoutInOrder
 * then inflates one section per category and picks a two-column, three-column or horizontal
 * highlights layout from its layout type. Feature sections share getFilteredFeatures, which keeps
 * only features the domain knows, that are enabled and that are not already on a bottom tab. The
 * same rebuild runs again on a local fetch_features broadcast and on a completed domain sync, and
 * each rebuild clears the previous sections first.
 */
package mobi.ixtevan.raylibrary.features.home.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.CommunitySwitcherActivity;
import mobi.ixtevan.raylibrary.activity.SettingsActivity;
import mobi.ixtevan.raylibrary.appconfiguration.BottomTabsHandler;
import mobi.ixtevan.raylibrary.base.MainFragment;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.HomeCategory;
import mobi.ixtevan.raylibrary.object.Profile;
import mobi.ixtevan.raylibrary.utils.CirclePagerIndicatorDecoration;
import mobi.ixtevan.raylibrary.utils.ResourceUtils;
import mobi.ixtevan.raylibrary.utils.RoundedImageView;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.features.FeaturesHandler;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;
import mobi.ixtevan.raylibrary.utils.logs.LogDisplayer;
import mobi.ixtevan.raylibrary.view.RayToolbar;

@SuppressWarnings({"FieldCanBeLocal"})
public class HomeFragment extends MainFragment {
    private static final String TAG = HomeFragment.class.getSimpleName();
    // Layout type codes compared with HomeCategory.getLayoutType. HIGHLIGHTS is public and the two
    // grid codes are private; any code other than these three is drawn as three features per row.
    public static final int HIGHLIGHTS = 6;
    private static final int TWO_FEATURES_IN_A_ROW = 9;
    private static final int THREE_FEATURES_IN_A_ROW = 8;

    private TextView welcomeTextView, companyNameTextView;
    private LinearLayout linearLayout;
    private RoundedImageView profileImageView, domainImageView;
    // Set by getCategories on every rebuild. updateHomeToolbar reads it, so it stays null until
    // fetchFeatures has run once.
    private Domain activeDomain;
    private ProgressBar progressBar;
    // Replaced by a fresh list on each getCategories call, in the domain's order, which is also
    // the top-to-bottom order of the sections.
    private ArrayList<HomeCategory> homeCategories;

    // Handles the two local actions registered in registerLocalReceiver, comparing actions without
    // regard to case. A feature refresh rebuilds the sections and then the toolbar, in that order
    // because the toolbar reads activeDomain. A finished profile picture upload only reloads the
    // name and photo.
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("mobi.ixtevan.getray.fetch_features".equalsIgnoreCase(intent.getAction())) {
                fetchFeatures();
                updateHomeToolbar();
            } else if ("mobi.ixtevan.android.mistatus.PROFILE_PIC_UPLOAD_ENDED".equalsIgnoreCase(intent.getAction())) {
                setUserInfo();
            }
        }
    };

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // Locks the hosting activity to portrait before any view is built.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_home;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.home), RayToolbar.Type.SUB, false, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        progressBar = findViewById(R.id.progressBar_home);
        welcomeTextView = findViewById(R.id.textView_welcome);
        domainImageView = findViewById(R.id.imageView_domain);
        companyNameTextView = findViewById(R.id.textView_company_name);
        profileImageView = findViewById(R.id.imageView_profile);
        linearLayout = findViewById(R.id.relative_layout_home_activity_screen);

        profileImageView.setOnClickListener(view ->
                startActivity(new Intent(getContext(), SettingsActivity.class)));

        // Both receivers are registered here on each view build and removed only in onDestroy.
        registerBroadcastReceiver();
        registerLocalReceiver();
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        LogDisplayer.getInstance().displayLogMessage(TAG, "postGUI");
        super.postGUI(savedInstanceState);
        // fetchFeatures has to run before updateHomeToolbar: it sets activeDomain, which the
        // toolbar reads whenever no static logo exists.
        fetchFeatures();
        updateHomeToolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the name, stored mobile number and photo reflect the profile
        // saved while the fragment was paused.
        setUserInfo();
    }
    // Hides the toolbar title and turns the welcome and company texts white. It shows a bundled
    // corner logo when ResourceUtils returns a non-zero resource id, and otherwise the active
    // domain's small image URL.
    private void updateHomeToolbar(){
        toolbar.hideTitle();
        welcomeTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        companyNameTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));

        int staticLogo = ResourceUtils.getStaticLogoCornerResId();
        if(staticLogo!=0)
            domainImageView.setImageResource(staticLogo);
        else
            domainImageView.setImageUrl(activeDomain.getImgSmURL());

        // The logo opens the community switcher only when more than one domain exists and the
        // fragment is still attached; with a single domain the tap does nothing.
        domainImageView.setOnClickListener(view -> {
            if(getContext() != null && DomainManager.getDomains().size() > 1){
                startActivity(new Intent(getContext(), CommunitySwitcherActivity.class));
            }
        });
    }
    // Does nothing when no user profile or no inner profile is stored. Otherwise it fills the
    // welcome text with the first name, copies the mobile number into preferences and loads the
    // photo over a placeholder.
    private void setUserInfo(){
        if (S.prefs.getUserProfile() != null) {
            Profile profile = S.prefs.getUserProfile().getProfile();
            if (profile != null) {
                welcomeTextView.setText(getString(R.string.welcome_v1, profile.getFname()));
                S.prefs.setMobileNumber(getContext(), profile.getMobileNumber());
                profileImageView.setImageUrl(profile.getImage(), R.drawable.small_profile_placeholder);
            }
        }
    }

    // Copies the categories into a new list, so later additions or removals in the domain's own
    // list don't change the sections being drawn.
    private void getCategories() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "getCategories");
        homeCategories = new ArrayList<>();

        activeDomain = DomainManager.getActiveDomain();
        homeCategories.addAll(activeDomain.getHomeCategories());

        setLayoutInOrder();
    }
    private void setLayoutInOrder() {
        Context context = getContext();
        // Returns early when the fragment has no context, which also leaves the progress bar
        // showing.
        if (context == null) return;

        LogDisplayer.getInstance().displayLogMessage(TAG, "setLayoutInOrder");
        // Clearing first keeps repeated rebuilds from stacking duplicate sections.
        linearLayout.removeAllViews();

        for (int i = 0; i < homeCategories.size(); i++) {
            // Each category gets its own inflated section. attachToRoot is false so the switch
            // below can configure the section before addView attaches it.
            View view = requireActivity().getLayoutInflater().inflate(R.layout.layout_home_category, linearLayout, false);
            HomeCategory homeCategory = homeCategories.get(i);

            switch (homeCategory.getLayoutType()) {
                case TWO_FEATURES_IN_A_ROW:
                    showTwoFeaturesInRow(context, view, homeCategory);
                    break;
                case HIGHLIGHTS:
                    setHighlightsLayout(context, view, homeCategory);
                    break;
                case THREE_FEATURES_IN_A_ROW:
                default:
                    showThreeFeaturesInRow(context, view, homeCategory);
                    break;
            }
            linearLayout.addView(view);
        }
        // The spinner is hidden only after every section has been added.
        stopProgressBar();
    }

    // Shows the bold category title only when showTitle is set, the title is not empty and at
    // least one of the category's features survives getFilteredFeatures; otherwise the title is
    // gone. A highlights category is checked by its feature ids, not its cards, so cards alone
    // don't make its title visible.
    private void checkIfTitleVisible(View view, HomeCategory homeCategory) {
        TextView textViewTitle = view.findViewById(R.id.textView_category_title);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textViewTitle.getLayoutParams();
        textViewTitle.setLayoutParams(layoutParams);

        final String title = homeCategory.getTitle();
        if (homeCategory.getShowTitle() && !title.equals("")) {
            if (!getFilteredFeatures(homeCategory.getFeatureIds()).isEmpty()) {
                textViewTitle.setVisibility(View.VISIBLE);
                textViewTitle.setTypeface(Typeface.DEFAULT_BOLD);
                textViewTitle.setText(title);
            } else textViewTitle.setVisibility(View.GONE);
        } else textViewTitle.setVisibility(View.GONE);
    }

    /**
     * Orders the features of the category by their saved usage counts, highest first
     * @param homeCategory - category object containing the data of the features in the category
     */
    private void showTwoFeaturesInRow(Context context, View mainView, HomeCategory homeCategory) {
        checkIfTitleVisible(mainView, homeCategory);

        // Usage counts saved in preferences, keyed by Feature objects. The name map built next
        // lets the current domain's features find their counts by name; if two saved features
        // share a name, the later one wins.
        LinkedHashMap<Feature, Integer> savedFeatursMap = S.prefs.getUsabilityFeatures();

        HashMap<String, Feature> savedFeatursWithFeatureNames = new HashMap<>();
        for (Feature key : savedFeatursMap.keySet()) {
            savedFeatursWithFeatureNames.put(key.getName(), key);
        }
        LinkedHashMap<Feature, Integer> oldFeaturesMap = new LinkedHashMap<>();

        ArrayList<Feature> filteredFeatures = getFilteredFeatures(homeCategory.getFeatureIds());

        // Every filtered feature enters the map in category order, with its saved count, or 0 when
        // it has no saved entry.
        for (Feature feature : filteredFeatures) {
            Feature usabilityFeature = savedFeatursWithFeatureNames.get(feature.getName());
            if (usabilityFeature != null) {
                oldFeaturesMap.put(feature, savedFeatursMap.get(usabilityFeature));
            } else {
                oldFeaturesMap.put(feature, 0);
            }
        }
        // Hands this category's map to preferences while it is still in category order, before the
        // sort below.
        S.prefs.setFeatures(oldFeaturesMap);

        Feature[] ourKeys = oldFeaturesMap.keySet().toArray(new Feature[0]);
        Integer[] ourValues = oldFeaturesMap.values().toArray(new Integer[0]);


        // Exchange sort on the parallel arrays: for each slot i, any later slot with a strictly
        // larger count is swapped in, so keys and counts move together and end highest first.
        // Example counts [1,3,2]: at i=0 the 3 swaps in and the 2 is not larger, giving [3,1,2];
        // at i=1 the 2 swaps in, giving [3,2,1]. Two equal counts are never swapped with each
        // other.
        for (int i = 0; i < ourValues.length; i++) {
            int j = i + 1;
            for (; j < ourValues.length; j++) {
                if (ourValues[i] < ourValues[j]) {
                    int temporaryValue = ourValues[i];
                    Feature temporaryKey = ourKeys[i];
                    ourValues[i] = ourValues[j];
                    ourKeys[i] = ourKeys[j];
                    ourValues[j] = temporaryValue;
                    ourKeys[j] = temporaryKey;
                }
            }
        }

        ArrayList<Feature> orderedFeatures = getAllOrderedFeatures(ourKeys);
        showVerticalFeatures(context, mainView, orderedFeatures);
    }

    @NonNull
    private ArrayList<Feature> getAllOrderedFeatures(Feature[] ourKeys) {
        return new ArrayList<>(Arrays.asList(ourKeys));
    }

    // Lays the ordered features in a two-column grid with 16 px side margins. Nested scrolling is
    // off so the page's scroll view does the scrolling, and setHasFixedSize tells RecyclerView
    // that adapter changes won't change its own size.
    private void showVerticalFeatures(Context context, View view, ArrayList<Feature> orderedFeatures) {
        HomeVerticalAdapter homeVerticalAdapter = new HomeVerticalAdapter(orderedFeatures, this);
        RecyclerView recyclerViewCategory = view.findViewById(R.id.recyclerView_category);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recyclerViewCategory.setLayoutManager(gridLayoutManager);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerViewCategory.getLayoutParams();
        layoutParams.setMargins(16, 0, 16, 0);
        recyclerViewCategory.setLayoutParams(layoutParams);
        recyclerViewCategory.setHasFixedSize(true);
        recyclerViewCategory.setNestedScrollingEnabled(false);
        recyclerViewCategory.setAdapter(homeVerticalAdapter);
    }

    /**
     * Creates layout using a recycler view, pager|snap helper, Layout manager and custom decoration.
     * @param homeCategory - category object containing the data of the features in the category
     */
    private void setHighlightsLayout(Context context, View mainView, HomeCategory homeCategory) {
        checkIfTitleVisible(mainView, homeCategory);

        RecyclerView recyclerViewCategory = mainView.findViewById(R.id.recyclerView_category);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewCategory.setLayoutManager(linearLayoutManager);

        // The snap helper settles on one card per fling, and the decoration draws the circle page
        // indicator. This adapter gets the category's cards, not its feature ids.
        PagerSnapHelper snapHelper2 = new PagerSnapHelper();
        snapHelper2.attachToRecyclerView(recyclerViewCategory);
        recyclerViewCategory.addItemDecoration(new CirclePagerIndicatorDecoration(context));
        HomeHighlightsAdapter homeHighlightsAdapter = new HomeHighlightsAdapter(getActivity(), homeCategory.getCards());
        recyclerViewCategory.setAdapter(homeHighlightsAdapter);

        // A start-side margin of 30 px, mirrored for right-to-left languages, replaces the margins
        // set by the layout.
        setMarginForRecyclerView(recyclerViewCategory);
    }

    // A three-column grid of the filtered features in category order, with no usage sorting or
    // saving. It uses the same 16 px margins and has nested scrolling off, like the two-column
    // grid.
    private void showThreeFeaturesInRow(Context context, View mainView, HomeCategory homeCategory) {
        checkIfTitleVisible(mainView, homeCategory);

        RecyclerView recyclerViewCategory = mainView.findViewById(R.id.recyclerView_category);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerViewCategory.setLayoutManager(gridLayoutManager);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerViewCategory.getLayoutParams();
        layoutParams.setMargins(16, 0, 16, 0);
        recyclerViewCategory.setLayoutParams(layoutParams);
        recyclerViewCategory.setNestedScrollingEnabled(false);

        ArrayList<Feature> filteredFeatures = getFilteredFeatures(homeCategory.getFeatureIds());

        HomeHorizontalAdapter homeHorizontalAdapter = new HomeHorizontalAdapter(filteredFeatures, HomeFragment.this);
        recyclerViewCategory.setAdapter(homeHorizontalAdapter);

    }

    // Resolves each id as a string against the current active domain, keeping the ids' order.
    // Unknown ids are dropped, features already shown as a bottom tab are skipped, and a feature
    // stays only if its name or its family is in the enabled set. Example: ids [3,7,9], where 7 is
    // a bottom tab and 9 is unknown, yield only feature 3. A repeated id yields a repeated
    // feature.
    private ArrayList<Feature> getFilteredFeatures(ArrayList<Integer> featureIds) {
        ArrayList<Feature> features = new ArrayList<>();
        HashSet<String> enabledFeatures = FeaturesHandler.get().getEnabledFeatures();

        for (int i = 0; i < featureIds.size(); i++) {
            Feature feature = DomainManager.getActiveDomain().getFeatureByID("" + featureIds.get(i));
            if (feature != null) {
                if(BottomTabsHandler.get().hasFeature(feature)) {
                    continue;
                }

                if (enabledFeatures.contains(feature.getName()) || enabledFeatures.contains(feature.getFamily())) {
                    features.add(feature);
                }
            }
        }
        return features;
    }


    // Entry point for every rebuild. It sets the company name from the active domain read here,
    // which is a separate lookup from the one getCategories stores.
    private void fetchFeatures() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "fetchFeatures");
        Domain domain = DomainManager.getActiveDomain();
        getCategories();
        companyNameTextView.setText(domain.getName());
    }

    private void setMarginForRecyclerView(RecyclerView recyclerView) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        if (LanguageHandler.isRtl()) {
            layoutParams.setMargins(0, 0, 30, 0);
        } else {
            layoutParams.setMargins(30, 0, 0, 0);
        }
        recyclerView.setLayoutParams(layoutParams);
    }

    private void stopProgressBar() {
        // Hides the spinner 600 ms later rather than at once.
        progressBar.postDelayed(() -> progressBar.setVisibility(View.GONE), 600);
    }

    /**
     * Registering broadcast received on the next actions
     */
    private void registerLocalReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("mobi.ixtevan.getray.fetch_features");
        filter.addAction("mobi.ixtevan.android.mistatus.PROFILE_PIC_UPLOAD_ENDED");
        Context context = getContext();
        if (context == null) return;
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    @Override
    protected void onActiveDomainDataSyncError() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "broadcast received DOMAIN_DATA_SYNC_ERROR");
    }

    @Override
    protected void onActiveDomainDataSyncCompleted() {
        LogDisplayer.getInstance().displayLogMessage(TAG, "broadcast received DOMAIN_DATA_SYNC_COMPLETED");
        // Shows the spinner again for the rebuild, and setLayoutInOrder hides it. This path
        // rebuilds the sections but does not call updateHomeToolbar.
        progressBar.setVisibility(View.VISIBLE);

        fetchFeatures();
    }

    @Override
    public void onDestroy() {
        unregisterBroadcastReceiver();
        // Unregisters the local receiver from the LocalBroadcastManager instance for the inherited
        // mContext, before the base class tears down.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
        super.onDestroy();
    }


    @Override
    public void onScrollToTop() {
        // Looks up the scroll view on each call and smooth-scrolls it to the top; when the view is
        // not found, nothing happens.
        NestedScrollView scrollView = findViewById(R.id.scroll_view);
        if (scrollView != null) {
            scrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    public String getGAName() {
        return "Home Screen";
    }

}
