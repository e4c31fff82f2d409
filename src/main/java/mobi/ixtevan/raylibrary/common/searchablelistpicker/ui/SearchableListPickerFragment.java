package mobi.ixtevan.raylibrary.common.searchablelistpicker.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;
import java.util.Objects;

import mobi.ixtevan.raylibrary.base.BaseFragment;
import mobi.ixtevan.raylibrary.common.searchablelistpicker.model.SearchablePickerItem;
import mobi.ixtevan.raylibrary.customviews.search.SearchBar;
import mobi.ixtevan.raylibrary.databinding.FragmentSearchableListPickerBinding;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Picker screen that shows a searchable list and reports one picked item, or null, to its
 * callback, then closes itself.
 */
public class SearchableListPickerFragment extends BaseFragment implements SearchBar.Callback, SearchableListPickerAdapter.CallBack {

    // Binding object used for view binding
    private FragmentSearchableListPickerBinding binding;
    private SearchableListPickerViewModel viewModel;

    private SearchableListPickerAdapter adapter;
    /**
     * Held only in fields set by newInstance, not in arguments, so after recreation they are null
     * and are restored from the ViewModel instead.
     */
    private List<? extends SearchablePickerItem> itemsList;
    private CallBack callBack;

    /**
     * Starts empty, so an initial empty search text does not trigger a filter pass.
     */
    private String lastSearchedValue = "";

    /**
     * Factory method to create a new instance of SearchableListPickerFragment.
     *
     * @param items    The list of items to be displayed.
     * @param callback The callback for item selection.
     * @return A new instance of SearchableListPickerFragment.
     */
    public static SearchableListPickerFragment newInstance(List<? extends SearchablePickerItem> items, CallBack callback) {
        SearchableListPickerFragment fragment = new SearchableListPickerFragment();
        fragment.itemsList = items;
        fragment.callBack = callback;
        return fragment;
    }

    /**
     * Gets the toolbar configuration for this fragment.
     * Configures a sub toolbar with an empty title.
     *
     * @return A ToolbarConfig instance containing the toolbar settings.
     */
    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig("", RayToolbar.Type.SUB, true);
    }

    /**
     * Called to create the view hierarchy associated with the fragment.
     *
     * @param inflater LayoutInflater used to inflate views.
     * @param container Optional parent view.
     * @param savedInstanceState Saved state bundle if available.
     * @return The root view of the inflated fragment layout.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSearchableListPickerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Called immediately after {@link #onCreateView} has returned, but before any saved state has been restored.
     * Sets up ViewModel, view binding, and RecyclerView.
     *
     * @param view Root view of the fragment.
     * @param savedInstanceState Saved state bundle if available.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialize ViewModel
        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(SearchableListPickerViewModel.class);

        // Retrieve or set items list and callback
        if (itemsList == null) {
            // A recreated fragment has no fields set by newInstance, so the list and callback are
            // taken from the ViewModel, which outlives recreation.
            itemsList = viewModel.getItemsList();
            callBack = viewModel.getCallBack();
        } else {
            // A fresh instance hands its list and callback to the ViewModel, so a later recreation
            // can find them.
            viewModel.setItemsList(itemsList);
            viewModel.setCallBack(callBack);
        }

        // Setup the search bar in the toolbar
        toolbar.setupSearchAsSecondaryButton(this, true);
        toolbar.getSearchBar().show();

        // Initialize the adapter and layout manager
        adapter = new SearchableListPickerAdapter(viewModel.getItemsList(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        // Add a divider decoration between RecyclerView items
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(Objects.requireNonNull(getContext()), layoutManager.getOrientation());
        binding.recyclerView.addItemDecoration(dividerItemDecoration);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // Notify adapter of dataset changes
        adapter.notifyDataSetChanged();
    }

    /**
     * Called when the view associated with the fragment is being destroyed.
     * Clears the binding object to avoid memory leaks.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Handles text search events from the search bar.
     *
     * @param callBack The current search text.
     */
    @Override
    public void onSearchForText(String callBack) {
        // Comparison ignores case, so a change only in letter case does not filter again and
        // lastSearchedValue keeps its earlier casing.
        if (!callBack.equalsIgnoreCase(lastSearchedValue)) {
            lastSearchedValue = callBack;
            // Search events may arrive before onViewCreated has built the adapter.
            if (adapter != null) {
                adapter.getFilter().filter(callBack);
            }
        }
    }

    /**
     * Handles the clearing of the search input.
     * Reports no selected item and navigates back.
     */
    @Override
    public void onSearchCleared() {
        // Clearing the search counts as picking nothing: the callback gets null and the screen
        // closes.
        onItemSelected(null);
    }

    /**
     * Handles item selection from the adapter.
     * When an item is selected, it triggers the callback with the selected item and navigates back.
     *
     * @param item The selected item.
     */
    @Override
    public void onItemSelected(SearchablePickerItem item) {
        // The callback is read from the ViewModel so it survives recreation; the screen closes
        // even when no callback is set.
        if (viewModel != null && viewModel.getCallBack()!= null) {
            viewModel.getCallBack().onPickerItemSelected(item);
        }
        onBackPressed();
    }

    @Override
    public String getGAName() {
        return null;
    }

    /**
     * Interface for handling item selection callbacks.
     */
    public interface CallBack {
        void onPickerItemSelected(SearchablePickerItem item);
    }
}
