/*
 * Loads event categories from the server for the active domain and the current user's id. It then
 * shows them one of three ways: as a tabbed pager with one events page per category, as a single
 * page with no tabs, or as a message when there is nothing to show. postGUI starts the first
 * unfiltered fetch, and the search callbacks reuse the same fetch with the typed text. The success
 * handler replaces `categories`, which `setupViewPager` and the tab-title callback read later, and
 * records `lastSearchedValue` and the count label.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.MyEventsActivity;
import mobi.ixtevan.raylibrary.adapter.CategoriesViewPager2Adapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.CategoriesHandler;
import mobi.ixtevan.raylibrary.object.Category;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

import org.json.JSONException;

public class EventsCategoriesFragment extends RayCategoriesFragment {
    /**
     * Each successful response replaces this list. The tab-title lambda indexes it by pager
     * position, so it must stay the list the current adapter was built from.
     */
    private ArrayList<Category> categories = new ArrayList<>();

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        labelTextView.setText(getString(R.string.no_items_available));
        // The inherited main list is not used here, because all content goes through the view
        // pager or the label.
        mainListRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        // An empty search string requests the unfiltered list, so on success `lastSearchedValue`
        // is set back to "".
        getEventsCategories("");
        // Makes the window pan rather than resize when the soft keyboard opens for the search
        // field.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void setupViewPager(ViewPager2 viewPager2) {
        CategoriesViewPager2Adapter adapter = new CategoriesViewPager2Adapter(this);
        // Each category becomes one `EventsFragment` page. Its items go into the arguments under
        // "events", the key `EventsFragment.preGUI` reads back.
        for (Category category : categories) {
            Fragment fragment = new EventsFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("events", category.getItems());
            fragment.setArguments(bundle);
            adapter.addFrag(fragment);
        }
        viewPager2.setAdapter(adapter);
        // Titles are looked up by position. For example, tab 2 shows the title of
        // `categories.get(2)`, so tab order follows the response order.
        new TabLayoutMediator(tabLayout, viewPager2, (tab, position) -> tab.setText(categories.get(position).getTitle())).attach();
    }

    @Override
    public void setUpperTabLayout() {
        toolbar.setSeparatorVisibility(View.GONE);
        upperTabTextView.setText(getResources().getString(R.string.my_events));
        upperTabLayout.setOnClickListener(v -> {
            Context context = getContext();
            // The click can arrive after the fragment has left its activity, when there is no
            // context to start from.
            if (context == null) return;
            Intent intent = new Intent(context, MyEventsActivity.class);
            startActivity(intent);
        });
    }

    private void getEventsCategories(final String valueSearch) {
        Petition.getEventsCategories(getContext(),
                DomainManager.getActiveDomainId(), "" + S.prefs.getUserProfile().getId(),
                valueSearch
        ).setPetitionListener(new PetitionListener(requireActivity()) {
            @Override
            public void onSuccessful(Object response, boolean cachedResponse) {
                // The response can come back after the fragment was removed. At that point
                // `requireActivity()` and view updates would throw.
                if (!isAdded() || isDetached()) return;
                categories.clear();
                CategoriesHandler handler = (CategoriesHandler) response;
                categories = handler.getCategoriesArrayList();
                // With a search term, one category with no items counts as "no results found".
                // Without a term, that same case first builds the untabbed pager and then covers
                // it with the "no items" message.
                if (valueSearch.length() > 0) {
                    if (categories.isEmpty() || (categories.size() == 1 && categories.get(0).getItems().isEmpty())) {
                        showErrorTextView(mContext.getString(R.string.no_results_found));
                    } else if (categories.size() == 1) {
                        hideCategoriesTab();
                    } else {
                        showCategoriesTab();
                    }
                } else {
                    if (categories.isEmpty()) {
                        showErrorTextView(requireActivity().getString(R.string.no_items_available));
                    } else if (categories.size() == 1) {
                        hideCategoriesTab();
                        if (categories.get(0).getItems().isEmpty()) {
                            showErrorTextView(requireActivity().getString(R.string.no_items_available));
                        }
                    } else {
                        showCategoriesTab();
                    }
                }
                // This is set only on success, so after a failed request the same text can be
                // searched again.
                lastSearchedValue = valueSearch;
                int count = 0;
                try {
                    // If reading "count" throws `JSONException`, count stays 0 and the label reads
                    // "(0)".
                    count = (Integer) handler.response.get("count");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                countTextView.setText("(" + count + ")");
            }
        }).run();
    }

    /**
     * Used when there are two or more categories, so the user can switch between them with tabs.
     */
    private void showCategoriesTab() {
        labelTextView.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        setupViewPager(viewPager);
    }

    /**
     * Used for exactly one category: the pager is still built, but the tab strip is hidden because
     * it would hold a single tab.
     */
    private void hideCategoriesTab() {
        labelTextView.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        setupViewPager(viewPager);
    }

    /**
     * Hides both pager and tabs, leaving only the label with the given message.
     */
    private void showErrorTextView(String message) {
        viewPager.setVisibility(View.GONE);
        labelTextView.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
        labelTextView.setText(message);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        String title = Feature.getDisplayNameByName("events");
        return new ToolbarConfig(title, RayToolbar.Type.SUB, true);
    }

    @Override
    public void onSearchForText(String textSearched) {
        // Skips a request when the text matches the last successful search.
        if (!textSearched.equals(lastSearchedValue)) {
            getEventsCategories(textSearched);
        }
    }

    @Override
    public void onSearchCleared() {
        // Refetches the full list only if a filter is currently applied.
        if (!lastSearchedValue.equals("")) {
            getEventsCategories("");
        }
    }

    @Override
    public String getGAName() {
        return "Events";
    }

}
