/*
 * Shows a searchable list of polls and surveys for the active domain inside the
 * RayCategoriesFragment screen, hiding its view pager and tabs and turning the upper tab into a
 * link to archived surveys. GUI binds the RecyclerView to surveysArrayList through the adapter,
 * loads the unfiltered list and registers a local broadcast receiver. Each successful fetch
 * replaces the list contents, updates the empty-state label and the count, and records
 * lastSearchedValue, which both search callbacks compare against to skip repeat requests. A
 * "servey_answered" broadcast drops the survey with the matching id from the list without
 * refetching.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.ArchivedSurveysActivity;
import mobi.ixtevan.raylibrary.adapter.PollsSurveysAdapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.PollsSurveysHandler;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.Survey;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class PollsSurveysFragment extends RayCategoriesFragment {
    private PollsSurveysAdapter surveysAdapter;
    /**
     * Handed to the adapter in GUI and only changed in place here (clear, addAll, remove), each
     * time followed by notifyDataSetChanged.
     */
    private final ArrayList<Survey> surveysArrayList = new ArrayList<>();

    @Override
    public void GUI(Bundle bundle) {
        super.GUI(bundle);

        RecyclerView surveysRecyclerView = findViewById(R.id.recyclerView_main_list);

        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        surveysRecyclerView.setLayoutManager(manager);

        surveysAdapter = new PollsSurveysAdapter(requireContext(), surveysArrayList);
        surveysRecyclerView.setAdapter(surveysAdapter);
        surveysRecyclerView.setVisibility(View.VISIBLE);

        // Default empty-state text, shown until the first response decides the label.
        labelTextView.setText(mContext.getResources().getString(R.string.no_items_available));

        // An empty search string requests the unfiltered list; onSearchCleared uses the same value
        // to mean "no filter".
        getSurveys("");

        // Registered on every GUI call and unregistered in onDestroyView, so only one receiver for
        // the "servey_answered" action is active per view.
        LocalBroadcastManager
                .getInstance(requireContext()).registerReceiver(broadcastReceiver, getIntentFilter());
    }

    private IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("servey_answered");
        return filter;
    }

    /**
     * Fetches surveys for the active domain, filtered by valueSearch, and updates the list only in
     * onSuccessful, so a failed request leaves the current list and lastSearchedValue as they
     * were.
     */
    private void getSurveys(String valueSearch) {
        Petition.getSurveys(getContext(), DomainManager.getActiveDomainId(), valueSearch)
            .setPetitionListener(new PetitionListener(requireActivity()) {
                @Override
                public void onSuccessful(Object result, boolean cached) {
                    // Clearing before addAll makes each response replace the list instead of
                    // appending to the previous results.
                    surveysArrayList.clear();
                    PollsSurveysHandler pollsSurveysHandler = (PollsSurveysHandler) result;
                    surveysArrayList.addAll(pollsSurveysHandler.getPollsSurveys());
                    surveysAdapter.notifyDataSetChanged();

                    // Three cases: any results hide the label; no results for a search such as
                    // "abc" show no_results_found; no results with an empty search show
                    // no_items_available.
                    if (!surveysArrayList.isEmpty()) {
                        labelTextView.setVisibility(View.GONE);
                    } else if (valueSearch.length() > 0) {
                        labelTextView.setText(getResources().getString(R.string.no_results_found));
                        labelTextView.setVisibility(View.VISIBLE);
                    } else {
                        labelTextView.setText(getResources().getString(R.string.no_items_available));
                        labelTextView.setVisibility(View.VISIBLE);
                    }
                    // Set only after a successful response, so repeating the same text after a
                    // failed request still triggers a new fetch.
                    lastSearchedValue = valueSearch;
                    // Count comes from the handler, not from the list size, and is shown in
                    // parentheses, e.g. 5 becomes "(5)".
                    countTextView.setText("(" + pollsSurveysHandler.getCount() + ")");
                }
            }).run();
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
        upperTabTextView.setText(getResources().getString(R.string.archived_polls));
        upperTabLayout.setOnClickListener(v -> startActivity(new Intent(getContext(),
                ArchivedSurveysActivity.class)));
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(Feature.getDisplayNameByName("polls_surveys"),
                RayToolbar.Type.SUB, true);
    }

    @Override
    public void onSearchForText(String searchString) {
        // Skips the request when the text matches the last successfully loaded search.
        if (!searchString.equals(lastSearchedValue)) {
            getSurveys(searchString);
        }
    }

    @Override
    public void onSearchCleared() {
        // Reloads the unfiltered list only if the results on screen came from a non-empty search.
        if (!lastSearchedValue.equals("")) {
            getSurveys("");
        }
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("servey_answered")) {
                for (Survey survey : surveysArrayList) {
                    // getIntExtra gives 0 when the broadcast carries no "id" extra.
                    int surveyId = intent.getIntExtra("id", 0);
                    if (survey.getId() == surveyId) {
                        // The break right after remove ends the for-each loop before its iterator
                        // advances over the changed list, which would otherwise throw
                        // ConcurrentModificationException; only the first match is removed.
                        surveysArrayList.remove(survey);
                        surveysAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Unregistering here pairs with the registration in GUI, so a rebuilt view does not leave
        // an earlier receiver active.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }

    @Override
    public String getGAName() {
        return "Polls";
    }
}
