/*
 * Shows phone numbers in two tabs, services and emergency, over a single RecyclerView whose
 * adapter is swapped on each tab click. One cached request fills both lists in place, so each
 * adapter, built once around its list, only needs notifying. `activeIndex` remembers the selected
 * tab so the response handler can hide the empty label when that tab's data arrives. Search
 * filters the attached adapter through its Filter instead of sending a new request.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.NumbersAdapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.NumbersHandler;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.RayTabs;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class FrequentContactsFragment extends RayBaseFragment implements SearchBar.Callback {

    /**
     * Tab indices, in the order `setTabs` adds the tab names.
     */
    private static final int SERVICES_PAGE = 0;
    private static final int EMERGENCY_PAGE = 1;

    private RayTabs tabsView;
    private TextView labelTextView;

    private RecyclerView numbersRecyclerView;
    private NumbersAdapter servicesAdapter;
    private NumbersAdapter emergencyAdapter;

    /**
     * Both lists are shared by reference with their adapters. They are cleared and refilled, never
     * reassigned, so the adapters always see the latest data.
     */
    private ArrayList<mobi.ixtevan.raylibrary.object.Number> services = new ArrayList<>();
    private ArrayList<mobi.ixtevan.raylibrary.object.Number> emergency = new ArrayList<>();
    /**
     * Written by the tab click listener and read by the response handler.
     */
    private int activeIndex = 0;

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_frequent_contacts;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        numbersRecyclerView = (RecyclerView) findViewById(R.id.listView_numbers);
        labelTextView = (TextView) findViewById(R.id.textView_label);

        //setup the search bar
        toolbar.setupSearchAsSecondaryButton(this, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        numbersRecyclerView.setLayoutManager(layoutManager);
        servicesAdapter = new NumbersAdapter(mContext, services);
        emergencyAdapter = new NumbersAdapter(mContext, emergency);

        tabsView = (RayTabs) findViewById(R.id.tabs);

        getNumbers();
        setTabs();
        tabsView.selectTab(0);
    }

    private void getNumbers() {
        MockFooPetition annulledPetition = Petition.getNumbers(mContext).setPetitionListener(new PetitionListener(requireActivity()) {
            @Override
            public void onSuccessful(Object response, boolean cachedResponse) {
                NumbersHandler handler = (NumbersHandler) response;
                services.clear();
                emergency.clear();
                services.addAll(handler.getServices());
                emergency.addAll(handler.getEmergency());
                servicesAdapter.notifyDataSetChanged();
                emergencyAdapter.notifyDataSetChanged();
                // This only hides the label and never shows it; showing it is left to the tab
                // click. For example, a services tab that was empty before the response loses its
                // label once services arrive.
                if ((activeIndex == EMERGENCY_PAGE && emergency.size() > 0) ||
                        (activeIndex == SERVICES_PAGE && services.size() > 0)) {
                    labelTextView.setVisibility(View.GONE);
                }
            }
        });
        annulledPetition.setShouldCache(true, true);
        annulledPetition.run();
    }

    private void setTabs() {
        ArrayList<String> tabsName = new ArrayList<>();
        tabsName.add(requireContext().getString(R.string.services));
        tabsName.add(requireContext().getString(R.string.emergency));
        tabsView.drawTabs(tabsName);
        // On each click, the matching adapter is attached, the label is shown if that adapter has
        // zero items, and the index is recorded. An index other than 0 or 1 leaves the current
        // adapter in place.
        tabsView.setOnTabClickListener(index -> {
            if (index == SERVICES_PAGE) {
                numbersRecyclerView.setAdapter(servicesAdapter);
            } else if (index == EMERGENCY_PAGE) {
                numbersRecyclerView.setAdapter(emergencyAdapter);
            }
            // The null check covers the case where no adapter has been attached yet.
            if (numbersRecyclerView.getAdapter() != null && numbersRecyclerView.getAdapter().getItemCount() == 0) {
                labelTextView.setVisibility(View.VISIBLE);
            } else {
                labelTextView.setVisibility(View.GONE);
            }
            activeIndex = index;
        });

    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        String title = Feature.getDisplayNameByName("frequent_contacts");
        return new ToolbarConfig(title, RayToolbar.Type.SUB, true);
    }

    @Override
    public void onSearchForText(String textSearched) {
        // Filters whichever of the two adapters is currently attached, so a search only narrows
        // the visible tab.
        NumbersAdapter adapter = (NumbersAdapter) numbersRecyclerView.getAdapter();
        adapter.getFilter().filter(textSearched);
    }

    @Override
    public void onSearchCleared() {
    }

    @Override
    public String getGAName() {
        return "Phone Numbers";
    }

}
