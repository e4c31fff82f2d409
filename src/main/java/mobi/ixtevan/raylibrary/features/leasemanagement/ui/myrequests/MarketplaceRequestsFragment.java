/*
 * Shows a marketplace requests screen with two buttons, each opening the forms list for one
 * feature of the currently active domain: viewing requests or booking requests. The view binding
 * is created in onCreateView and released in onDestroyView, so the click listeners set in
 * onViewCreated only reach it while the view exists.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.myrequests;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.BaseFragment;
import mobi.ixtevan.raylibrary.databinding.FragmentMarketplaceRequestsBinding;
import mobi.ixtevan.raylibrary.features.forms.myforms.MyFormsActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class MarketplaceRequestsFragment extends BaseFragment {
    private FragmentMarketplaceRequestsBinding binding;

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.my_requests), RayToolbar.Type.MAIN, true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentMarketplaceRequestsBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The feature is looked up when the button is tapped, not when the listener is set, so it
        // follows whichever domain is active at click time.
        binding.btnMyViewingRequests.setOnClickListener(v -> MyFormsActivity.open(requireActivity(), DomainManager.getActiveDomain().getFeatureByName("viewing_requests")));
        binding.btnMyBookings.setOnClickListener(v -> MyFormsActivity.open(requireActivity(), DomainManager.getActiveDomain().getFeatureByName("booking_requests")));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding here avoids holding the old view tree after it is destroyed.
        binding = null;
    }

    @Override
    public String getGAName() {
        return "Marketplace - My Requests View";
    }
}
