/*
 * Lets the user pick one host from a list and hands it back to the calling screen as a result. The
 * starting list comes from the "representatives" intent extra and is shown through
 * SelectHostAdapter. Each new toolbar search asks the server for the active domain's hosts of the
 * given company matching the typed text, and the reply refills that same list in place. A reply is
 * applied only while its query still equals the last searched text, so late answers to older
 * searches are dropped. Tapping a host returns it under "hostItem" with RESULT_OK and closes the
 * screen.
 */
package mobi.ixtevan.raylibrary.activity.visitRequest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.http.Inquiry;
import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.VisitRequest.SelectHostAdapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.VisitRequest.HostRequestHandler;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.object.RequestSponsorship.HostItem;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class SelectHostActivity extends RayBaseActivity implements SelectHostAdapter.ClickListener, SearchBar.Callback {

    /**
     * One list object is shared with the adapter for the screen's lifetime. Replies clear and
     * refill it rather than replacing it, so notifyDataSetChanged shows the new rows.
     */
    private ArrayList<HostItem> hosts = new ArrayList<>();
    private SelectHostAdapter selectHostAdapter;
    private String companyID;
    private ProgressBar progressBar;
    /**
     * Starts empty to match the unfiltered list passed in by the caller. It is set before each
     * request is sent and checked again when the reply arrives.
     */
    protected String lastSearchedValue = "";

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // Both extras are optional. If "representatives" is missing, hosts stays an empty list
        // that the adapter shows and later search responses fill.
        if (getIntent().hasExtra("representatives"))
            hosts = (ArrayList<HostItem>) getIntent().getSerializableExtra("representatives");
        if (getIntent().hasExtra("companyID"))
            companyID = getIntent().getStringExtra("companyID");
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        progressBar = findViewById(R.id.progressBarSearch);

        RecyclerView mRecyclerViewCompanyHosts = findViewById(R.id.recycler_view_company_hosts);

        mRecyclerViewCompanyHosts.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerViewCompanyHosts.setAdapter(selectHostAdapter = new SelectHostAdapter(hosts, this));
        mRecyclerViewCompanyHosts.setVisibility(View.VISIBLE);

        // The activity is passed here and implements SearchBar.Callback, whose two methods below
        // are what start searches.
        toolbar.setupSearchAsSecondaryButton(this, true);
    }

    /**
     * The progress bar is shown for every request and hidden by the success handler and by each of
     * the three failure handlers.
     */
    private void getHosts(final String query) {
        progressBar.setVisibility(View.VISIBLE);

        MockFooPetition companies = Petition.getHosts(mContext, DomainManager.getActiveDomainId(), companyID, query)
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(final Object inquiry, final boolean silent) {
                        HostRequestHandler companyRequestHandlerHandler = (HostRequestHandler) inquiry;

                        // Example: the user types "an" and then "ann". If the "an" reply arrives
                        // after lastSearchedValue became "ann", the equality fails and the list
                        // keeps its contents until the "ann" reply comes.
                        if (lastSearchedValue.equals(query)) {
                            hosts.clear();
                            hosts.addAll(companyRequestHandlerHandler.getHosts());

                            selectHostAdapter.notifyDataSetChanged();
                        }

                        // Hidden even for a dropped stale reply, so the spinner can stop while a
                        // newer request is still running.
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onConnectionNotAvailable(final Inquiry<String> inquiry) {
                        super.onConnectionNotAvailable(inquiry);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailed() {
                        super.onFailed();
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onRequestError(final Inquiry<String> inquiry) {
                        super.onRequestError(inquiry);
                        progressBar.setVisibility(View.GONE);
                    }
                });

        companies.setSilent(true);
        companies.run();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig("Select a host", RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(final Bundle savedInstanceState) {
        return R.layout.fragment_select_host;
    }

    /**
     * The "hostItem" key must match the one VisitRequestActivity reads in onActivityResult.
     */
    @Override
    public void onClick(HostItem host) {
        Intent intent = new Intent();
        intent.putExtra("hostItem", host);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSearchForText(String newText) {
        // The comparison ignores case, so typing "Ann" after "ann" sends no request and leaves
        // lastSearchedValue as "ann".
        if (!lastSearchedValue.equalsIgnoreCase(newText)) {
            lastSearchedValue = newText;
            getHosts(newText);
        }
    }

    @Override
    public void onSearchCleared() {
        // Clearing an already empty search does nothing. Otherwise the empty query reloads the
        // full list.
        if (!lastSearchedValue.equalsIgnoreCase("")) {
            lastSearchedValue = "";
            getHosts("");
        }

    }
}
