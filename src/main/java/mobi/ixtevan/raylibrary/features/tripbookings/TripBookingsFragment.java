/*
 * Lists the user's trip bookings in a tabbed pager, with one TripBookingsPerCategoryFragment page
 * for each TripBookingsCategory value. setupTabsAndPager builds a new adapter and tab mediator and
 * keeps the selected page. It runs at start, on pull-to-refresh and when the claim screen returns
 * RESULT_OK. Toolbar buttons open the booking web page and the balance screen.
 */
package mobi.ixtevan.raylibrary.features.tripbookings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.features.tripbookings.balance.TripBookingBalanceActivity;
import mobi.ixtevan.raylibrary.features.tripbookings.claim.TripBookingsClaimActivity;
import mobi.ixtevan.raylibrary.features.tripbookings.trips_listing_per_category.TripBookingsPerCategoryFragment;
import mobi.ixtevan.raylibrary.features.tripbookings.trips_listing_per_category.listing.TripBookingsCategory;
import mobi.ixtevan.raylibrary.features.tripbookings.utils.TripBookingUtils;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class TripBookingsFragment extends RayBaseFragment {

    private TabLayout tlTrips;
    private ViewPager2 vpTrips;
    private SwipeRefreshLayout srlTrips;

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.stays), RayToolbar.Type.SUB, false);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_trip_bookings;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        initViews();
        setupMenu();
        setupTabsAndPager();
    }

    private void initViews() {
        tlTrips = findViewById(R.id.tlTrips);
        vpTrips = findViewById(R.id.vpTrips);
        srlTrips = findViewById(R.id.srlTrips);

        // The swipe layout is optional in the layout, so the refresh listener is only wired when
        // it exists.
        if (srlTrips != null) {
            srlTrips.setOnRefreshListener(() -> {
                // The spinner stops at once; the refresh itself is rebuilding the adapter, which
                // recreates the page fragments.
                srlTrips.setRefreshing(false);
                setupTabsAndPager();
            });
        }

        findViewById(R.id.tvClaim).setOnClickListener(v -> {
            Intent intent = new Intent(getContext() , TripBookingsClaimActivity.class);
            // Launched through activityResultLauncher so a successful claim can trigger a reload.
            activityResultLauncher.launch(intent);
        });
    }

    private void setupMenu() {
        toolbar.setRightButton(R.drawable.ic_fab_add, view -> {
            // The add button does nothing unless the host activity is a RayBaseActivity.
            if (getActivity() instanceof RayBaseActivity) {
                openWebPage(TripBookingUtils.getBookingPageUrl());
            }
        });

        toolbar.setExtraButton(R.drawable.ic_baseline_receipt_long_24, view ->
                startActivity(new Intent(getContext(), TripBookingBalanceActivity.class))
        );
    }

    private void setupTabsAndPager() {
        // The index is read before setAdapter, so the user stays on the same tab. For example, a
        // refresh while on tab 1 (PAST) returns to tab 1 without animation.
        int currentIndex = vpTrips.getCurrentItem();
        TripBookingsPagerAdapter adapter = new TripBookingsPagerAdapter(this);
        vpTrips.setAdapter(adapter);
        vpTrips.setCurrentItem(currentIndex, false);
        vpTrips.refreshDrawableState();

        tlTrips.setSelectedTabIndicatorColor(ContextCompat.getColor(requireContext(), R.color.color_app));
        // A new mediator is attached on every rebuild with autoRefresh on, so tab labels follow
        // the adapter and come from getCategoryTitle.
        new TabLayoutMediator(tlTrips, vpTrips, true, (tab, position) -> tab.setText(getCategoryTitle(position))).attach();
    }

    /**
     * A non-static inner class, so createFragment can use the outer getCategory.
     */
    private class TripBookingsPagerAdapter extends FragmentStateAdapter {

        public TripBookingsPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return TripBookingsPerCategoryFragment.newInstance(getCategory(position));
        }

        @Override
        public int getItemCount() {
            // The page count follows the enum size, but getCategory and getCategoryTitle map only
            // index 1 specially. Any other index falls back to UPCOMING, so a new enum value needs
            // both switches extended.
            return TripBookingsCategory.values().length;
        }
    }

    /**
     * Maps index 1 to PAST and any other index to UPCOMING. It must stay in step with
     * getCategoryTitle.
     */
    private TripBookingsCategory getCategory(int position) {
        TripBookingsCategory category;
        switch (position) {
            case 1:
                category = TripBookingsCategory.PAST;
                break;
            default:
                category = TripBookingsCategory.UPCOMING;
        }
        return category;
    }

    private String getCategoryTitle(int position) {
        int resId;
        switch (position) {
            case 1:
                resId = R.string.past;
                break;
            default:
                resId = R.string.upcoming;
        }
        // The title is upper-cased using the default locale.
        return getString(resId).toUpperCase();
    }

    @Override
    public String getGAName() {
        return "Trips Screen";
    }

    /**
     * Registered as a field initializer so registration happens while the fragment is being
     * created, as AndroidX requires. Only RESULT_OK rebuilds the pager; other results are ignored.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    setupTabsAndPager();
                }
            });
}
