/*
 * Lists restaurants for the active domain, with searching, inside the RayCategoriesFragment
 * screen, using a title passed to newInstance as the toolbar title and the upper tab as a link to
 * the order status screen. Setup is split across lifecycle hooks that run in order: preGUI reads
 * the title argument, GUI prepares the RecyclerView and default label, and postGUI attaches the
 * adapter and loads the unfiltered list. Each successful fetch replaces restaurantsArrayList,
 * updates the label, count and lastSearchedValue, and stores the count through
 * S.prefs.setRestaurantOrderCount, which onResume reads back. The search callbacks refetch only
 * when the term differs from the last loaded one.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.food_delivery.OrderStatusActivity;
import mobi.ixtevan.raylibrary.adapter.RestaurantsAdapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.RestaurantsHandler;
import mobi.ixtevan.raylibrary.object.Restaurant;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class RestaurantsFragment extends RayCategoriesFragment {
    private static final String ARG_HEADER_TITLE = "ARG_HEADER_TITLE";

    private RestaurantsAdapter restaurantsAdapter;
    private RecyclerView restaurantsRecyclerView;
    /**
     * Stays empty when the fragment is created without arguments, giving the toolbar an empty
     * title.
     */
    private String headerTitle = "";
    private ArrayList<Restaurant> restaurantsArrayList = new ArrayList<>();

    /**
     * Storing the title in the arguments Bundle rather than a field lets Android restore it when
     * the fragment is recreated.
     */
    public static RestaurantsFragment newInstance(String headerTitle) {
        RestaurantsFragment fragment = new RestaurantsFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_HEADER_TITLE, headerTitle);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        if (getArguments() != null) {
            headerTitle = getArguments().getString(ARG_HEADER_TITLE);
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        // Kept as a field because postGUI attaches the adapter and makes the list visible after
        // GUI has looked it up.
        restaurantsRecyclerView = findViewById(R.id.recyclerView_main_list);
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity());
        restaurantsRecyclerView.setLayoutManager(manager);
        labelTextView.setText(mContext.getResources().getString(R.string.no_items_available));
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        restaurantsRecyclerView.setVisibility(View.VISIBLE);
        // The adapter is built here, after GUI has run, so restaurantsRecyclerView is already set
        // when it is attached.
        restaurantsAdapter = new RestaurantsAdapter(mContext, restaurantsArrayList);
        restaurantsRecyclerView.setAdapter(restaurantsAdapter);

        // An empty search string requests the unfiltered list.
        getRestaurants("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the value last saved by getRestaurants as a bare number, e.g. "4", until a fetch
        // rewrites it as "(4)".
        countTextView.setText(String.valueOf(S.prefs.getRestaurantOrderCount()));
    }

    @Override
    public void setupViewPager(ViewPager2 viewPager) {
        // This screen is a single list, so the inherited pager and tabs stay hidden.
        viewPager.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void setUpperTabLayout() {
        toolbar.setSeparatorVisibility(View.GONE);
        upperTabTextView.setText(getResources().getString(R.string.my_orders));
        upperTabLayout.setOnClickListener(v -> startActivity(new Intent(mContext, OrderStatusActivity.class)));
    }

    private void getRestaurants(String valueSearch) {
        Petition.getRestaurants(mContext, DomainManager.getActiveDomainId(), valueSearch)
            .setPetitionListener(new PetitionListener(requireActivity()) {
                @Override
                public void onSuccessful(Object result, boolean cached) {
                    // Clearing before addAll makes each response replace the list instead of
                    // appending to the previous results.
                    restaurantsArrayList.clear();
                    RestaurantsHandler restaurantsHandler = (RestaurantsHandler) result;
                    restaurantsArrayList.addAll(restaurantsHandler.getRestaurants());
                    restaurantsAdapter.notifyDataSetChanged();

                    // Any results hide the label; no results for a non-empty search show
                    // no_results_found; no results with an empty search leave the label text and
                    // visibility as GUI or an earlier response set them.
                    if (restaurantsArrayList.size() > 0) {
                        labelTextView.setVisibility(View.GONE);
                    } else if (valueSearch.length() > 0) {
                        labelTextView.setVisibility(View.VISIBLE);
                        labelTextView.setText(getString(R.string.no_results_found));
                    }
                    // Set only after a successful response, so a failed request leaves the
                    // previous term as the comparison value.
                    lastSearchedValue = valueSearch;
                    String countText = "(" + restaurantsHandler.getCount() + ")";
                    countTextView.setText(countText);
                    // Saves the handler's count so onResume can show it before the next fetch
                    // returns.
                    S.prefs.setRestaurantOrderCount(restaurantsHandler.getCount());
                }
            }).run();
    }


    @Override
    protected ToolbarConfig toolbarConfig() {
        // Uses the title read from the arguments in preGUI.
        return new ToolbarConfig(headerTitle, RayToolbar.Type.SUB, true);
    }

    @Override
    public void onSearchForText(String searchString) {
        // Skips the request when the text matches the last successfully loaded search.
        if (!searchString.equals(lastSearchedValue)) {
            getRestaurants(searchString);
        }
    }

    @Override
    public void onSearchCleared() {
        // Reloads the unfiltered list only if the results on screen came from a non-empty search.
        if (!lastSearchedValue.equals("")) {
            getRestaurants("");
        }
    }

    @Override
    public String getGAName() {
        return "Food Delivery - Restaurants";
    }
}
