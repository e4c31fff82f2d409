/*
 * A screen that lists marketplace units. The fragment is a thin view, and its presenter does the
 * loading and searching. The fragment forwards several kinds of event to the presenter: adapter
 * events (unit clicks and reaching the loader row), toolbar search text, and filter parameters.
 * The presenter pushes results back through setUnits for a fresh list and addUnites for a further
 * page. The hasMore flag decides whether the adapter adds the trailing loader that triggers the
 * next onScrollToBottom. The presenter is attached in onAttach, started in onViewCreated and
 * stopped in onDestroyView.
 */
package mobi.ixtevan.raylibrary.features.leasemanagement.ui.marketplace;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import mobi.ixtevan.raylibrary.common.searchfilter.model.SearchFilter;
import mobi.ixtevan.raylibrary.common.searchfilter.ui.SearchFilterCallback;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.databinding.FragmentMarketplaceBinding;
import mobi.ixtevan.raylibrary.features.leasemanagement.model.MarketplaceUnit;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.myrequests.MarketplaceRequestsFragment;
import mobi.ixtevan.raylibrary.features.leasemanagement.ui.unitbuilding.UnitBuildingFragment;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

@AndroidEntryPoint
public class MarketplaceFragment extends Hilt_MarketplaceFragment implements MarketplaceContract.View, MarketplaceAdapter.Callback, SearchBar.Callback, SearchFilterCallback {

    private FragmentMarketplaceBinding binding;

    @Inject
    MarketplaceContract.Presenter presenter;

    @Override
    protected ToolbarConfig toolbarConfig() {
        // The toolbar title is the display name registered for the marketplace feature.
        return new ToolbarConfig(Feature.getDisplayNameByName("marketplace"), RayToolbar.Type.MAIN, true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMarketplaceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onViewStarted();

        // The fragment itself is the adapter callback, so unit clicks and the loader row reach the
        // presenter through the methods below.
        binding.recycler.setAdapter(new MarketplaceAdapter(this));
        binding.recycler.addItemDecoration();
        binding.recycler.setHasFixedSize(true);

        binding.btnMyRequests.setOnClickListener(v -> addFragment(new MarketplaceRequestsFragment()));
        // Passing this routes the toolbar search into onSearchForText and onSearchCleared.
        toolbar.setupSearchAsPrimaryButton(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        presenter.onViewAttached(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Presenter callbacks after this point would dereference a null binding, so the presenter
        // is stopped right after.
        presenter.onViewStopped();
    }

    @Override
    public void setContentLoading() {
        binding.recycler.setContentLoading();
    }

    @Override
    public void setError(int errRes) {
        binding.recycler.setError(getString(errRes));
    }

    @Override
    public void setLoadingComplete() {
        binding.recycler.setLoadingComplete(false);
    }

    /**
     * Replaces the whole list; hasMore adds the loader row that requests the next page when it is
     * shown.
     */
    @Override
    public void setUnits(List<MarketplaceUnit> units, boolean hasMore) {
        ((MarketplaceAdapter) binding.recycler.getAdapter()).setList(units, hasMore);
    }

    /**
     * Appends a page after the current items, so setUnits must have filled the adapter first.
     */
    @Override
    public void addUnites(List<MarketplaceUnit> units, boolean hasMore) {
        ((MarketplaceAdapter) binding.recycler.getAdapter()).addToList(units, hasMore);
    }

    @Override
    public void setupSearchFilters(Map<String, SearchFilter> filtersMap) {
        // The toolbar reports chosen filters back through onSearchForParams and onFilterCleared.
        toolbar.setupSearchFilter(filtersMap, this);
    }

    @Override
    public void onPropertyClicked(MarketplaceUnit unit) {
        addFragment(UnitBuildingFragment.newInstance(unit, true));
    }

    @Override
    public void onScrolledToBottom() {
        presenter.onScrollToBottom();
    }

    @Override
    public void onSearchForText(String text) {
        presenter.onSearchMarketplace(text);
    }

    @Override
    public void onSearchCleared() {
        presenter.onSearchCleared();
    }

    @Override
    public void onSearchForParams(Map<String, String> params) {
        presenter.onSearchWithFilter(params);
    }

    /**
     * Clearing the filters is sent as a filter search with null parameters.
     */
    @Override
    public void onFilterCleared() {
        presenter.onSearchWithFilter(null);
    }

    @Override
    public String getGAName() {
        return "Marketplace Screen";
    }


}
