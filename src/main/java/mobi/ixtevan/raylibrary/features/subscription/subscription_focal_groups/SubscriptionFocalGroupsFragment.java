/*
 * Shows a vertical list of subscription focal groups passed in through the fragment arguments and
 * reports the one the user picks. preGUI copies the serialized list into focalGroups, and GUI
 * builds the RecyclerView adapter only when that list has entries. Taps in the adapter go through
 * listenerAdapter and then callbackListener. The host must call setCallbackListener to receive
 * selections, and the listener is dropped in onDestroy.
 */
package mobi.ixtevan.raylibrary.features.subscription.subscription_focal_groups;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.data.api.model.subscription.SubscriptionFocalGroup;
import mobi.ixtevan.raylibrary.features.subscription.subscription_focal_groups.listing.SubscriptionFocalGroupAdapter;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class SubscriptionFocalGroupsFragment extends RayBaseFragment {

    /**
     * Bundle key under which the host passes an ArrayList of SubscriptionFocalGroup. It is read
     * with getSerializable, so the value must be put with putSerializable.
     */
    public static String ARG_FOCAL_GROUPS = "focal_groups";

    /**
     * Starts empty, so GUI can test it without a null check on first use. preGUI appends to it
     * rather than replacing it.
     */
    private ArrayList<SubscriptionFocalGroup> focalGroups = new ArrayList<>();
    private OnCallbackListener callbackListener;

    private SubscriptionFocalGroupAdapter.OnAdapterListener listenerAdapter = new SubscriptionFocalGroupAdapter.OnAdapterListener() {
        @Override
        public void onGroupSelected(SubscriptionFocalGroup focalGroup) {
            // Forwards adapter taps to the host only while a listener is set; taps after
            // onDestroy, or before setCallbackListener, are ignored.
            if (callbackListener != null) {
                callbackListener.onGroupSelected(focalGroup);
            }
        }
    };

    @Override
    public String getGAName() {
        return "Subscription Focal Groups Screen";
    }

    @Override
    public void preGUI(Bundle bundle) {
        super.preGUI(bundle);
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(ARG_FOCAL_GROUPS)) {
                // The cast assumes the stored value is an ArrayList of focal groups. addAll
                // appends, so calling preGUI twice on the same instance would duplicate the
                // entries.
                focalGroups.addAll((ArrayList<SubscriptionFocalGroup>) args.getSerializable(ARG_FOCAL_GROUPS));
            }
        }
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        // With no groups no adapter is attached, and the RecyclerView stays empty.
        if (focalGroups != null && !focalGroups.isEmpty()) {
            configureGroupListing();
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.select_focal_group), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_subscription_focal_groups;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the host reference so the fragment no longer holds the host once destroyed.
        callbackListener = null;
    }

    /**
     *  Focal Groups
     */

    private void configureGroupListing() {
        // Binds the same focalGroups list the adapter will display, stacked top to bottom and not
        // reversed.
        RecyclerView groupRecycler = (RecyclerView) findViewById(R.id.rvGroups);
        SubscriptionFocalGroupAdapter mAdapter = new SubscriptionFocalGroupAdapter(getContext(), focalGroups, listenerAdapter);
        groupRecycler.setAdapter(mAdapter);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        groupRecycler.setLayoutManager(mLayoutManager);
    }

    /**
     * Callbacks
     */
    public void setCallbackListener(OnCallbackListener listener) {
        callbackListener = listener;
    }

    public interface OnCallbackListener {
        void onGroupSelected(SubscriptionFocalGroup focalGroup);
    }
}
