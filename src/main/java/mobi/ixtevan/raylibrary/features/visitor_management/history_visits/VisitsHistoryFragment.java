/*
 * Shows a searchable, paged list of past visits inside a RecyclerWithLoaderView. GUI wires things
 * up in this order: the views, then a VisitManagementPresenter built over the injected repository,
 * then the VisitsAdapter, then the toolbar search. The presenter drives the screen back through
 * the View methods for loading, error, empty and item range updates. Search input is forwarded to
 * the presenter as a page reset, a switch to search mode, and then either a filter call or a
 * refresh.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.history_visits;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.RecyclerWithLoaderView;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.features.visitor_management.VisitManagementCallback;
import mobi.ixtevan.raylibrary.features.visitor_management.model.VisitManagementRepository;
import mobi.ixtevan.raylibrary.features.visitor_management.visit_management.VisitManagementContract;
import mobi.ixtevan.raylibrary.features.visitor_management.visit_management.VisitManagementPresenter;
import mobi.ixtevan.raylibrary.features.visitor_management.visit_management.listing.VisitsAdapter;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class VisitsHistoryFragment extends Hilt_VisitsHistoryFragment implements VisitManagementContract.View,
        SearchBar.Callback {

    @Inject
    VisitManagementRepository visitRepo;

    /**
     * Set only by setPresenter; the local variable of the same name in initPresenter does not
     * touch it.
     */
    private VisitManagementContract.Presenter presenter;
    private VisitsAdapter adapter;
    private VisitManagementCallback callback;
    private RecyclerWithLoaderView recycler;

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        // Order matters here. initViews must run first because initPresenter hands the presenter
        // to recycler for pagination. configureListing reads the presenter field, which stays null
        // until setPresenter is called, so it must come after initPresenter.
        initViews();
        initPresenter();
        configureListing();
        setupSearch();
    }

    private void setupSearch() {
        toolbar.setupSearchAsSecondaryButton(this);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.history), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_visit_management;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    private void initPresenter() {
        // The presenter registers itself with this view through setPresenter
        VisitManagementPresenter presenter = new VisitManagementPresenter(true, visitRepo);
        presenter.onViewAttached(this);
        presenter.onViewStarted();
        recycler.setPagination(presenter);
    }

    private void initViews() {
        recycler = findViewById(R.id.recycler);
        recycler.setErrorImage(R.drawable.ic_empty_history);
    }

    private void configureListing() {
        // callback is whatever setCallbackListener stored before this line runs; a later
        // setCallbackListener call changes the field but does not reach the adapter.
        adapter = new VisitsAdapter(getContext(), presenter, callback, true);
        recycler.setAdapter(adapter);
    }

    @Override
    public void setContentLoaded() {
        recycler.setLoadingComplete();
    }

    @Override
    public void showContentLoading() {
        recycler.setContentLoading();
    }

    @Override
    public void showContentError() {
        recycler.setError(getString(R.string.error));
    }

    @Override
    public void showEmptyList() {
        // An empty result reuses the error view, so it shows the ic_empty_history image set in
        // initViews together with the no_visits text.
        recycler.setError(getString(R.string.no_visits));
    }

    @Override
    public void updateAdapterItems(int currentStartPosition, int currentListSize) {
        // Rebinds only the changed slice; for example, start 20 and size 10 refresh positions 20
        // to 29.
        adapter.notifyItemRangeChanged(currentStartPosition, currentListSize);
    }

    @Override
    public void setPresenter(VisitManagementContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String getGAName() {
        return "Visit Management History";
    }

    @Override
    public void onSearchForText(String text) {
        // Empty text is ignored here; clearing the search goes through onSearchCleared instead,
        // which reloads the unfiltered list.
        if (!text.isEmpty()) {
            // The page number is reset before filtering so the filtered results page from the
            // reset position instead of continuing the previous paging.
            presenter.resetPageNumber();
            presenter.setSearching();
            presenter.onFilterInputChanged(text);
        }
    }

    @Override
    public void onSearchCleared() {
        presenter.resetPageNumber();
        presenter.setSearching();
        presenter.refreshList();
    }

    public void setCallbackListener(VisitManagementCallback visitsManagementFragment) {
        callback = visitsManagementFragment;
    }
}
