/*
 * Shows the active domain's recurring donation pledges and lets them be deactivated. setAdapter
 * creates an empty list that the adapter is given, and getRecurringDonations fills that same list
 * when the server answers and then notifies the adapter. deactivatePledges records each
 * transaction id whose deactivation succeeded in deactivatedID before notifying again.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.RecurringDonationAdapter;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.DonationPledgesHandler;
import mobi.ixtevan.raylibrary.object.Pledges;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class RecurringDonationsActivity extends RayBaseActivity {

    private RecyclerView donationsRecyclerView;
    private List<Pledges> donationItemList;
    private RecurringDonationAdapter recurringDonationAdapter;
    /**
     * Transaction ids deactivated successfully in this session. It is created in postGUI, so
     * deactivatePledges needs postGUI to have run; deactivated pledges are not removed from
     * donationItemList.
     */
    public List<Integer> deactivatedID;

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        donationsRecyclerView = findViewById(R.id.recycler_view_recurring_donations);

    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        // The adapter and its list must exist before the request, because the success callback
        // appends to donationItemList and notifies recurringDonationAdapter.
        setAdapter();

        deactivatedID = new ArrayList<>();

        getRecurringDonations();

    }

    private void setAdapter() {
        donationsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        donationItemList = new ArrayList<>();

        recurringDonationAdapter = new RecurringDonationAdapter(mContext, this, donationItemList);
        donationsRecyclerView.setAdapter(recurringDonationAdapter);

    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_recurring_donations;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.recurring_donations), RayToolbar.Type.SUB, true);
    }


    private void getRecurringDonations() {
        Petition.getDonationPledges(mContext, DomainManager.getActiveDomainId())
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(Object object, boolean cache) {
                        DonationPledgesHandler handler = (DonationPledgesHandler) object;
                        // Appends rather than replacing the list, so the list object the adapter
                        // already holds sees the new pledges.
                        donationItemList.addAll(handler.getPledges());
                        recurringDonationAdapter.notifyDataSetChanged();
                    }
                }).run();
    }

    /**
     * Asks the server to deactivate one pledge by transaction id. Only on success is the id added
     * and the list redrawn, so a failed call leaves deactivatedID unchanged.
     */
    public void deactivatePledges(final int transactionID) {
        Petition.deactivateDonationPledges(mContext, DomainManager.getActiveDomainId(), transactionID)
                .setPetitionListener(new PetitionListener(this) {
                    @Override
                    public void onSuccessful(Object object, boolean cache) {
                        deactivatedID.add(transactionID);
                        recurringDonationAdapter.notifyDataSetChanged();
                    }
                }).run();

    }

    @Override
    public String getGAName() {
        return "Recurring Donations List";
    }
}
