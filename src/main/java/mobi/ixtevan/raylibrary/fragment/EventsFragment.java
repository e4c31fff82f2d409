/*
 * Shows one category's events in a vertical RecyclerView. preGUI reads the list from the fragment
 * arguments under "events", as `EventsCategoriesFragment.setupViewPager` puts it, and GUI then
 * hands it to `EventsAdapter`.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.EventsAdapter;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.object.Event;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;

public class EventsFragment extends RayBaseFragment {
    private ArrayList<Event> eventsArrayList = new ArrayList<>();

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // Without the key, the list stays the empty one from the field initializer, so the adapter
        // never receives null from this path.
        if (getArguments() != null && getArguments().containsKey("events")) {
            eventsArrayList = (ArrayList<Event>) getArguments().getSerializable("events");
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        RecyclerView eventsList = (RecyclerView) findViewById(R.id.events_list);
        eventsList.setLayoutManager(new LinearLayoutManager(requireActivity()));
        eventsList.setAdapter(new EventsAdapter(mContext, eventsArrayList));
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_events;
    }

    @Override
    public String getGAName() {
        return "Events";
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // No toolbar config is returned, because this fragment is hosted as a page inside
        // `EventsCategoriesFragment`, which configures the toolbar.
        return null;
    }

}
