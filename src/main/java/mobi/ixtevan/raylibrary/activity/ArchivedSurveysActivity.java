/*
 * Shows a searchable list of archived surveys for the active domain and user. It reuses the
 * categories screen but hides its view pager, tabs and upper tabs. GUI builds the list over an
 * ArrayList that the adapter also holds, then asks for the unfiltered list. Each search callback
 * fetches again with the typed text. The success listener refills that same list in place, sets
 * the empty-state label and records the text in lastSearchedValue, so a repeated search or an
 * already-cleared search sends no request.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.PollsSurveysAdapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.PollsSurveysHandler;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.object.Survey;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class ArchivedSurveysActivity extends RayCategoriesActivity implements SearchBar.Callback {

    private PollsSurveysAdapter archivedSurveysAdapter;
    /**
     * The adapter keeps this same list object, so it is cleared and refilled rather than replaced;
     * assigning a new list would leave the adapter showing stale rows.
     */
    private ArrayList<Survey> archivedSurveysArrayList = new ArrayList<>();

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        RecyclerView archivedSurveysRecyclerView = findViewById(R.id.recyclerView_main_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        archivedSurveysRecyclerView.setLayoutManager(layoutManager);
        archivedSurveysAdapter = new PollsSurveysAdapter(mContext, archivedSurveysArrayList);
        archivedSurveysRecyclerView.setAdapter(archivedSurveysAdapter);
        archivedSurveysRecyclerView.setVisibility(View.VISIBLE);

        // An empty search string asks for every archived survey; once the reply arrives it also
        // becomes lastSearchedValue.
        getArchivedSurveys("");
        toolbar.setupSearchAsSecondaryButton(this);
    }

    /***********************************************Internet section*****************************************************/
    private void getArchivedSurveys(final String valueSearch) {
        Petition.getArchivedSurveys(mContext, DomainManager.getActiveDomainId(), S.prefs.getUserID(), valueSearch).setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object object, boolean fromCache) {

                PollsSurveysHandler handler = (PollsSurveysHandler) object;
                archivedSurveysArrayList.clear();
                archivedSurveysArrayList.addAll(handler.getPollsSurveys());

                // An empty result picks between two messages by whether a filter was used:
                // searching "abc" with nothing back shows the no-results text, while an empty
                // unfiltered list shows the no-items text.
                if (archivedSurveysArrayList.size() > 0)
                    labelTextView.setVisibility(View.GONE);

                else if (valueSearch.length() > 0) {
                    labelTextView.setVisibility(View.VISIBLE);
                    labelTextView.setText(getResources().getString(R.string.no_results_found));

                } else {
                    labelTextView.setVisibility(View.VISIBLE);
                    labelTextView.setText(getResources().getString(R.string.no_items_available));
                }

                // Recorded only on success, so after a failed request the same text can still
                // trigger a new search.
                lastSearchedValue = valueSearch;

                archivedSurveysAdapter.notifyDataSetChanged();

            }
        }).run();
    }

    @Override
    public void setupViewPager(ViewPager2 viewPager) {
        viewPager.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void setUpperTabLayout() {
        upperTabLayout.setVisibility(View.GONE);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.archived_polls), RayToolbar.Type.SUB, true);
    }

    @Override
    public void onSearchForText(String s) {
        // Skips the request when the text equals the last successful search, for example when
        // search is pressed twice on "poll".
        if (!s.equals(lastSearchedValue))
            getArchivedSurveys(s);
    }

    @Override
    public void onSearchCleared() {
        // Clearing refetches only when a filter was applied; if the list is already unfiltered,
        // nothing is requested.
        if (!lastSearchedValue.equals(""))
            getArchivedSurveys("");
    }

    @Override
    public String getGAName() {
        return "Archived Polls";
    }

}
