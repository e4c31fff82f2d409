/*
 * Lists external links fetched from the server in a RecyclerView, with a search button in the
 * toolbar and a label for empty results. GUI builds the adapter, runs the first unfiltered fetch,
 * and registers a local broadcast receiver that refetches when the features are fetched again;
 * onDestroy unregisters it. Search callbacks refetch only when the text differs from
 * `lastSearchedValue`, which each successful response updates.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.EntitiesAdapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.ExternalAppsHandler;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class ExternalLinksFragment extends RayBaseFragment implements SearchBar.Callback {

    private EntitiesAdapter appsListAdapter;
    private TextView label;
    /**
     * Starts as "" to match the initial unfiltered fetch, so clearing the search before any search
     * has run triggers no request.
     */
    private String lastSearchedValue = "";
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads the unfiltered list. Once it succeeds, `lastSearchedValue` becomes "" even
            // if a search term was active.
            if (intent.getAction().equals("mobi.ixtevan.getray.fetch_features")) {
                getExternalApps("");
            }
        }
    };

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_external_apps;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        RecyclerView appsList = (RecyclerView) findViewById(R.id.listView_community_apps);
        label = (TextView) findViewById(R.id.textView_label);

        toolbar.setupSearchAsSecondaryButton(this);

        appsListAdapter = new EntitiesAdapter(mContext, true);
        appsList.setLayoutManager(new LinearLayoutManager(mContext));
        appsList.setAdapter(appsListAdapter);
        getExternalApps("");
        // Registration is paired with `onDestroy` rather than with the view's lifecycle, so
        // broadcasts are handled as long as this fragment instance exists.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(receiver, new IntentFilter("mobi.ixtevan.getray.fetch_features"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver so the broadcast manager stops calling back into a destroyed
        // fragment.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiver);
    }

    private void getExternalApps(final String valueSearch) {
        Petition.getExternalApps(mContext, valueSearch).setPetitionListener(new PetitionListener(requireActivity()) {
            @Override
            public void onSuccessful(Object response, boolean cachedResponse) {
                ExternalAppsHandler handler = (ExternalAppsHandler) response;
                // The adapter's list is replaced by the response's apps before the label
                // visibility is decided.
                appsListAdapter.setList(handler.getExternalApps(), false);
                if (!handler.getExternalApps().isEmpty()) {
                    label.setVisibility(View.GONE);
                } else {
                    // An empty result says "no results found" when a term was searched, and "no
                    // items available" for the unfiltered list.
                    if (valueSearch.length() > 0) {
                        label.setVisibility(View.VISIBLE);
                        label.setText(getResources().getString(R.string.no_results_found));
                    } else {
                        label.setVisibility(View.VISIBLE);
                        label.setText(getResources().getString(R.string.no_items_available));
                    }
                }
                lastSearchedValue = valueSearch;
            }
        }).run();
        // This runs once the request has been started, not from the listener, so it refreshes with
        // whatever the adapter holds at that moment.
        appsListAdapter.notifyDataSetChanged();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        String title = Feature.getDisplayNameByName("external_links");
        return new ToolbarConfig(title, RayToolbar.Type.SUB, true);
    }

    @Override
    public void onSearchForText(String textSearched) {
        // Avoids refetching when the text equals the last successful search.
        if (!textSearched.equals(lastSearchedValue)) {
            getExternalApps(textSearched);
        }
    }

    @Override
    public void onSearchCleared() {
        // Refetches the full list only if a filtered result is showing.
        if (!lastSearchedValue.equals("")) {
            getExternalApps("");
        }
    }

    @Override
    public String getGAName() {
        return "External Links";
    }

}
