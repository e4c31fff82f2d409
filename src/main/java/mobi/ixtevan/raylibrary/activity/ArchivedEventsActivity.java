/*
 * Lists the user's archived events for the active domain as one flat list of dated occurrences,
 * newest first, with a search in the toolbar. Each fetch, with an empty or a search substring,
 * rebuilds the list. Every event's occurrences get its title and thumbnail, their times are turned
 * from seconds into milliseconds, and occurrences spanning several days are split into one entry
 * per day. The list is then sorted, and the entries that start a new day are marked.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.MyEventsAdapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.EventsHandler;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.object.Event;
import mobi.ixtevan.raylibrary.object.EventOccurrence;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/*
 * Archived events Activity
 */
public class ArchivedEventsActivity extends RayCategoriesActivity implements SearchBar.Callback  {

    private MyEventsAdapter archivedEventsOccurrencesAdapter;
    private ArrayList<EventOccurrence> allOccurrences = new ArrayList<>();
    private ArrayList<Event> archivedEventsArrayList = new ArrayList<>();

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        RecyclerView eventsOccurrencesRecyclerView = findViewById(R.id.recyclerView_main_list);
        eventsOccurrencesRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // allOccurrences is the list object given to the adapter here. The fetch refills it in
        // place and calls notifyDataSetChanged instead of creating a new adapter.
        archivedEventsOccurrencesAdapter = new MyEventsAdapter(mContext, allOccurrences, true);
        eventsOccurrencesRecyclerView.setAdapter(archivedEventsOccurrencesAdapter);

        eventsOccurrencesRecyclerView.setVisibility(View.VISIBLE);

        // An empty substring loads every archived event.
        getArchivedEvents("");
        toolbar.setupSearchAsSecondaryButton(this);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getResources().getString(R.string.archived_events), RayToolbar.Type.SUB, true);
    }

    @Override
    public void setupViewPager(ViewPager2 viewPager){
        // The inherited pager and tabs are hidden because this screen shows only the single list.
        viewPager.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void setUpperTabLayout() {
        upperTabLayout.setVisibility(View.GONE);
    }

    /**
     * Get archived events
     */
    private void getArchivedEvents(String substring) {
        Petition.getArchivedEvents(mContext,
                DomainManager.getActiveDomainId(),
                S.prefs.getUserID(),
                substring)
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(Object output, boolean isOfflineResult) {

                        // Both lists are cleared before refilling, so each response replaces the
                        // previous results.
                        archivedEventsArrayList.clear();
                        allOccurrences.clear();

                        EventsHandler eventsHandler = (EventsHandler) output;
                        archivedEventsArrayList.addAll(eventsHandler.getEventsList());

                        S.prefs.setArchivedEvents(archivedEventsArrayList);

                        // A search that finds nothing shows no_results_found, an empty unfiltered
                        // fetch shows no_items_available, and any result hides the label.
                        if (archivedEventsArrayList.isEmpty() && substring.length() > 0) {
                            labelTextView.setText(getResources().getString(R.string.no_results_found));
                            labelTextView.setVisibility(View.VISIBLE);
                        } else if (archivedEventsArrayList.isEmpty()) {
                            labelTextView.setText(getResources().getString(R.string.no_items_available));
                            labelTextView.setVisibility(View.VISIBLE);
                        } else {
                            labelTextView.setVisibility(View.GONE);
                        }

                        for (int i = 0; i < archivedEventsArrayList.size(); i++) {

                            ArrayList<EventOccurrence> tempArrayList = archivedEventsArrayList.get(i).getOccurrencesArrayList();

                            for (int j = 0; j < tempArrayList.size(); j++) {
                                EventOccurrence occurrence = tempArrayList.get(j);

                                // The duration is taken while the times are still in seconds,
                                // before they are rewritten below.
                                long eventDurationInSeconds = ((tempArrayList.get(j).getEndTime()) - (tempArrayList.get(j).getStartTime()));

                                Calendar calend = new GregorianCalendar();
                                // Times arrive in seconds, and multiplying by 1000 gives
                                // milliseconds. The hours and minutes read back from the calendar
                                // are set on the Date, whose value is then stored in the
                                // occurrence.
                                calend.setTimeInMillis(occurrence.getEndTime() * 1000);
                                Date dateEvent = new Date();
                                dateEvent.setTime(occurrence.getEndTime() * 1000);
                                dateEvent.setHours(calend.getTime().getHours());
                                dateEvent.setMinutes(calend.getTime().getMinutes());

                                Calendar calendBegining = new GregorianCalendar();
                                calendBegining.setTimeInMillis(occurrence.getStartTime() * 1000);
                                Date dateEventBegining = new Date();
                                dateEventBegining.setTime(occurrence.getStartTime() * 1000);
                                dateEventBegining.setHours(calendBegining.getTime().getHours());
                                dateEventBegining.setMinutes(calendBegining.getTime().getMinutes());

                                occurrence.setEndTime(dateEvent.getTime());
                                occurrence.setStartTime(dateEventBegining.getTime());

                                // Whole days in the duration plus one. For example, 3600 s gives 1
                                // (no copies), 86400 s gives 2, and 172800 s gives 3, which means
                                // the original plus copies shifted by one and two days.
                                int numberOfDays = ((int) (eventDurationInSeconds / 86400)) + 1;

                                occurrence.setTitle(archivedEventsArrayList.get(i).getTitle());
                                occurrence.setUrl(archivedEventsArrayList.get(i).getThumbnail());

                                allOccurrences.add(occurrence);
                                for (int k = 1; k < numberOfDays; k++) {
                                    // Each copy starts from the already converted times of the
                                    // first occurrence and gets the event's title and thumbnail.
                                    EventOccurrence subsequentOccurrence = new EventOccurrence(occurrence);
                                    // Adds k days as k * 86400000 ms to the updated times; for k = 1
                                    // that is 86400000 added to each.
                                    subsequentOccurrence.setStartTime(occurrence.getStartTime() + (k * 24 * 3600 * 1000L));
                                    subsequentOccurrence.setEndTime(occurrence.getEndTime() + (k * 24 * 3600 * 1000L));
                                    subsequentOccurrence.setTitle(archivedEventsArrayList.get(i).getTitle());
                                    subsequentOccurrence.setUrl(archivedEventsArrayList.get(i).getThumbnail());
                                    allOccurrences.add(subsequentOccurrence);
                                }
                            }
                        }

                        sortOccurrencesByStartTime(allOccurrences);
                        archivedEventsOccurrencesAdapter.notifyDataSetChanged();
                        // Recorded only after a successful response, so the search callbacks below
                        // compare against the last loaded text.
                        lastSearchedValue = substring;
                    }
                })
                .run();
    }

    private void sortOccurrencesByStartTime(ArrayList<EventOccurrence> archivedOccurrencessArrayList) {
        // Comparing o2 to o1 sorts by start time in descending order, newest first.
        Collections.sort(archivedOccurrencessArrayList, (EventOccurrence o1, EventOccurrence o2) ->
                ((Long) o2.getStartTime()).compareTo(o1.getStartTime()));

        long actualDateTime = 0L;

        // The first entry always starts a date group, and actualDateTime then holds the start of
        // the latest group.
        if (archivedOccurrencessArrayList.size() > 0) {
            archivedOccurrencessArrayList.get(0).setNewDate(true);
            actualDateTime = archivedOccurrencessArrayList.get(0).getStartTime();
        }

        for (int i = 1; i < archivedOccurrencessArrayList.size(); i++) {
            // A header is marked whenever the start time is at least 86400000 ms below the previous
            // header's start.
            if ((actualDateTime - archivedOccurrencessArrayList.get(i).getStartTime()) >= 86400 * 1000L) {
                archivedOccurrencessArrayList.get(i).setNewDate(true);
                // Resetting the reference to this entry means, for example, that starts at T, T-1h
                // and T-25h give headers at T and T-25h. The next header then needs a start at
                // least one day below T-25h.
                actualDateTime = archivedOccurrencessArrayList.get(i).getStartTime();
            }
        }
    }

    @Override
    public void onSearchForText(String substring) {
        // Skips a refetch when the text equals the last loaded search.
        if (!substring.equals(lastSearchedValue)) {
            getArchivedEvents(substring);
        }
    }

    @Override
    public void onSearchCleared() {
        // Clearing refetches the full list only if a filtered list is showing.
        if (!lastSearchedValue.equals("")){
            getArchivedEvents("");
        }
    }

    @Override
    public String getGAName() {
        return "Archived Events";
    }
}
