/*
 * Lists the user's events as a flat, date-grouped list of occurrences, reusing the
 * RayCategoriesActivity screen but hiding its pager and tabs. getMyEvents fetches events for the
 * active domain and user with a search term, caches them in prefs, gives each occurrence its
 * event's title and thumbnail, converts its times from seconds to milliseconds, and adds one copy
 * for each later day it spans. The result is sorted and flagged at group starts before the adapter
 * is refreshed. The search bar callbacks rerun the fetch only when the term differs from
 * lastSearchedValue, which each successful response updates.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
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

import org.json.JSONException;

public class MyEventsActivity extends RayCategoriesActivity implements SearchBar.Callback{

    private MyEventsAdapter myEventsOccurrencesAdapter;
    /**
     * Raw events from the last response; they are also written to prefs.
     */
    private ArrayList<Event> myEventsArrayList = new ArrayList<>();
    /**
     * The list the adapter is bound to; it is cleared and refilled in place, so
     * notifyDataSetChanged is enough to redraw.
     */
    private ArrayList<EventOccurrence> allOccurrences= new ArrayList<>();

    @Override
    public void GUI(Bundle savedInstance) {
        super.GUI(savedInstance);

        RecyclerView myEventsView = findViewById(R.id.recyclerView_main_list);
        myEventsView.setLayoutManager(new LinearLayoutManager(mContext));
        myEventsOccurrencesAdapter = new MyEventsAdapter(mContext, allOccurrences, false);
        myEventsView.setAdapter(myEventsOccurrencesAdapter);
        myEventsView.setVisibility(View.VISIBLE);


        // Initial load with an empty search, which also sets lastSearchedValue to "" once it
        // succeeds.
        getMyEvents("");

        toolbar.setupSearchAsSecondaryButton(this);
    }

    @Override
    public void setupViewPager(ViewPager2 viewPager) {
        // The parent's pager and tabs are hidden because everything shows in the single
        // RecyclerView set up in GUI.
        viewPager.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
    }

    @Override
    public void setUpperTabLayout() {
        upperTabTextView.setText(getResources().getString(R.string.archived_events));
        // The upper tab opens the archived events screen instead of switching content here.
        upperTabLayout.setOnClickListener(v -> {
            startActivity(new Intent(MyEventsActivity.this, ArchivedEventsActivity.class));
        });
    }

    private void getMyEvents(String searchString) {

        Petition.getMyEvents(mContext, DomainManager.getActiveDomainId(), S.prefs.getUserID(), searchString)
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(Object o, boolean fromCache) {

                        // Both lists are cleared so each response replaces the previous results
                        // instead of adding to them.
                        myEventsArrayList.clear();
                        allOccurrences.clear();
                        EventsHandler myEvents = (EventsHandler) o;
                        myEventsArrayList.addAll(myEvents.getEventsList());
                        S.prefs.setMyEvents(myEventsArrayList);

                        // A non-empty search that returns nothing gets the "no results" text; an
                        // empty search gets "no items available". The label is hidden once results
                        // appear.
                        if (myEventsArrayList.isEmpty() && searchString.length() > 0) {
                            labelTextView.setText(getResources().getString(R.string.no_results_found));
                            labelTextView.setVisibility(View.VISIBLE);
                        }
                        else if (myEventsArrayList.isEmpty()){
                            labelTextView.setText(getResources().getString(R.string.no_items_available));
                            labelTextView.setVisibility(View.VISIBLE);
                        }
                        else {
                            labelTextView.setVisibility(View.GONE);
                        }

                        for (int i=0; i< myEventsArrayList.size(); i++){

                            ArrayList<EventOccurrence> myOccurrencesArrayList = myEventsArrayList.get(i).getOccurrencesArrayList();

                            for (int h=0; h< myOccurrencesArrayList.size();h++){

                                EventOccurrence currentOccurrence = myOccurrencesArrayList.get(h);
                                // Computed before the times are rewritten, so both values are
                                // still in seconds here.
                                long totalTimeInSeconds = myOccurrencesArrayList.get(h).getEndTime() - myOccurrencesArrayList.get(h).getStartTime();


                                Calendar endTimeCalendar = new GregorianCalendar();
                                // The calendar and the date both read the same instant, so setting
                                // hours and minutes from it leaves the date at endTime converted
                                // from seconds to milliseconds, e.g. 1000 s becomes 1,000,000 ms.
                                endTimeCalendar.setTimeInMillis(currentOccurrence.getEndTime() * 1000L);

                                Date endDate = new Date();
                                endDate.setTime(currentOccurrence.getEndTime() * 1000L);
                                endDate.setHours(endTimeCalendar.getTime().getHours());
                                endDate.setMinutes(endTimeCalendar.getTime().getMinutes());


                                Calendar startTimeCalendar = new GregorianCalendar();
                                startTimeCalendar.setTimeInMillis(currentOccurrence.getStartTime() * 1000L);

                                Date startDate = new Date();
                                startDate.setTime(currentOccurrence.getStartTime() * 1000L);
                                startDate.setHours(startTimeCalendar.getTime().getHours());
                                startDate.setMinutes(startTimeCalendar.getTime().getMinutes());


                                // From here on the occurrence's times are in milliseconds, which
                                // the per-day copies and the sort depend on.
                                currentOccurrence.setEndTime(endDate.getTime());
                                currentOccurrence.setStartTime(startDate.getTime());

                                // Whole days by integer division: a 30-hour occurrence gives
                                // 108000 / 86400 = 1, so numberOfDays is 2 and one copy is added a
                                // day later; anything under 24 hours adds no copies.
                                int totalDays = (int) (totalTimeInSeconds / (24 * 60 * 60));
                                int numberOfDays = totalDays+1;

                                // Title and thumbnail come from the parent event so the adapter
                                // can render each occurrence on its own.
                                currentOccurrence.setTitle(myEventsArrayList.get(i).getTitle());
                                currentOccurrence.setUrl(myEventsArrayList.get(i).getThumbnail());

                                allOccurrences.add(currentOccurrence);

                                // Adds one copy for each later day the occurrence spans, each
                                // shifted by j days in milliseconds on the adjusted times.
                                for (int j=1; j<numberOfDays; j++){
                                    EventOccurrence anotherDuplicatedEvent = new EventOccurrence(currentOccurrence);
                                    anotherDuplicatedEvent.setStartTime(currentOccurrence.getStartTime() + (24 * 60 * 60 * 1000L * j) );
                                    anotherDuplicatedEvent.setEndTime(currentOccurrence.getEndTime() + (24 * 60 * 60 * 1000L * j) );
                                    anotherDuplicatedEvent.setTitle(myEventsArrayList.get(i).getTitle());
                                    anotherDuplicatedEvent.setUrl(myEventsArrayList.get(i).getThumbnail());
                                    allOccurrences.add(anotherDuplicatedEvent);
                                }
                            }
                        }

                        // Sorting runs after all copies are added so the copies land in their own
                        // date groups.
                        sortOccurrencesByStartTime(allOccurrences);

                        myEventsOccurrencesAdapter.notifyDataSetChanged();

                        int count = 0;

                        try {
                            // The server's count of events, not the number of rows shown, which
                            // can be larger because of the per-day copies; it stays 0 if the field
                            // cannot be read.
                            count = (int) myEvents.response.get("count");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        countTextView.setText("("+ count+")");
                        // Updated only on success, so a search whose request fails can be retried
                        // with the same term.
                        lastSearchedValue = searchString;
                    }
                }).run();
    }

    private void sortOccurrencesByStartTime(ArrayList<EventOccurrence> eventOccurrences) {

        // Compares o2 against o1, giving descending order with the latest start first.
        Collections.sort(eventOccurrences, (o1, o2) -> {
            Long valueToCompare1 = o1.getStartTime();
            Long valueToCompare2 = o2.getStartTime();
            return valueToCompare2.compareTo(valueToCompare1);
        });

        long dateToCompare=0;

        if (eventOccurrences.size() > 0) {
            // The first occurrence always opens a group and becomes the reference start.
            eventOccurrences.get(0).setNewDate(true);
            dateToCompare = eventOccurrences.get(0).getStartTime();
        }

        for (int i = 1; i< eventOccurrences.size(); i++){

            // Example: with starts at 10:00 on day 5, 20:00 on day 4 and 09:00 on day 4, the
            // second is only 14 hours earlier and stays in the group, while the third is 25 hours
            // earlier and opens a new one.
            long currentDate = (eventOccurrences.get(i).getStartTime());

            // A new group starts once an occurrence starts at least one day (in milliseconds) earlier than the
            // current group's first start. This marks time elapsed, not calendar-day changes.
            if ( (dateToCompare - currentDate) >= (24*3600*1000L) ){
                eventOccurrences.get(i).setNewDate(true);
                dateToCompare = eventOccurrences.get(i).getStartTime();
            }

        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getResources().getString(R.string.my_events), RayToolbar.Type.SUB,true);
    }

    @Override
    public void onSearchForText(String str) {
        // Skips the request when the term matches the one already shown.
        if (!str.equals(lastSearchedValue)) {
            getMyEvents(str);
        }
    }

    @Override
    public void onSearchCleared() {
        // Reloads the unfiltered list only if a filtered one is on screen.
        if (!lastSearchedValue.equals("")) {
            getMyEvents("");
        }
    }

    @Override
    public String getGAName() {
        return "My Events";
    }
}
