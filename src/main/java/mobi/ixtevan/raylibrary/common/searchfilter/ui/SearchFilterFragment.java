package mobi.ixtevan.raylibrary.common.searchfilter.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.BaseFragment;
import mobi.ixtevan.raylibrary.common.searchfilter.customviews.BooleanFilterView;
import mobi.ixtevan.raylibrary.common.searchfilter.customviews.NumberFilterView;
import mobi.ixtevan.raylibrary.common.searchfilter.customviews.SearchFilterView;
import mobi.ixtevan.raylibrary.common.searchfilter.customviews.SelectionFilterView;
import mobi.ixtevan.raylibrary.common.searchfilter.customviews.StringFilterView;
import mobi.ixtevan.raylibrary.common.searchfilter.model.SearchFilter;
import mobi.ixtevan.raylibrary.databinding.FragmentSearchFilterBinding;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

// This is a screen that will display a list of search filters
public class SearchFilterFragment extends BaseFragment implements SearchFilterView.Callback {

    // Binding object used for view binding
    private FragmentSearchFilterBinding binding;

    // List of filters to be displayed
    private LinkedHashMap<String, SearchFilter> filters;

    // Callback to handle search filter events
    private SearchFilterCallback callback;

    // CompositeDisposable to manage RxJava subscriptions and prevent memory leaks
    private final CompositeDisposable disposable = new CompositeDisposable();

    // Map to store observers for filter values, identified by their keys
    private final HashMap<String, Subject<String>> observers = new HashMap<>();

    /**
     * Factory method to create a new instance of SearchFilterFragment.
     *
     * @param filters List of filters to be displayed.
     * @param callback Listener for handling filter events.
     * @return A new instance of SearchFilterFragment.
     */
    public static SearchFilterFragment newInstance(Map<String, SearchFilter> filters, SearchFilterCallback callback) {
        // Filters are copied into a LinkedHashMap, so views follow the caller's iteration order.
        SearchFilterFragment fragment = new SearchFilterFragment();
        fragment.setFilters(filters);
        fragment.setCallback(callback);
        return fragment;
    }

    /**
     * Gets the toolbar configuration for this fragment.
     * Configures a main toolbar with the filter title.
     *
     * @return A ToolbarConfig instance containing the toolbar settings.
     */
    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.filter), RayToolbar.Type.MAIN, true);
    }

    /**
     * Called to inflate the layout for the fragment.
     * @param inflater Inflates views into the fragment's view hierarchy.
     * @param container Optional container view for the fragment layout.
     * @param savedInstanceState Saved instance state (if any).
     * @return The root view of the fragment layout.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSearchFilterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)} has returned, but before any saved state has been restored in to the view.
     * In this method, the input fields are initialized.
     *
     * @param view The view returned from {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setup Toolbar with 'Clear' button and its callback
        toolbar.setRightText(getString(R.string.clear), false, v -> {
            if (callback != null) {
                callback.onFilterCleared();
            }
            onBackPressed();
        });

        // Remove already added views from filters container (if any)
        binding.filtersContainer.removeAllViews();

        // Prepare layout parameters for added views
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        // All filter views share one LayoutParams object, each with an 8dp top margin.
        layoutParams.setMargins(0, S.utils.dipToPixels(requireContext(), 8.0F), 0, 0);

        // Populate filters container with appropriate filter views
        if (filters != null && !filters.isEmpty()) {
            for (SearchFilter filter : filters.values()) {
                SearchFilterView view1;
                // Type codes: 1 number, 2 string, 3 boolean, 4 selection; any other code falls
                // back to a string view.
                switch (filter.getType()) {
                    case 3:
                        view1 = new BooleanFilterView(requireContext());
                        break;
                    case 4:
                        view1 = new SelectionFilterView(requireContext());
                        break;
                    case 1:
                        view1 = new NumberFilterView(requireContext());
                        break;
                    case 2:
                        view1 = new StringFilterView(requireContext());
                        break;
                    default:
                        view1 = new StringFilterView(requireContext());
                }

                // Set filter content and callback and add to filters container
                view1.setContent(filter, this);
                view1.setLayoutParams(layoutParams);
                binding.filtersContainer.addView(view1);

                // Handle bounding filters: Display filters based on other filter selections
                if (filter.getBoundTo() != null && !TextUtils.isEmpty(filter.getBoundTo().getKey())) {
                    view1.setVisibility(View.GONE);
                    SearchFilterView finalView = view1;
                    // getObserver returns a BehaviorSubject, so a value picked before this
                    // subscription is replayed at once and sets visibility correctly.
                    disposable.add(getObserver(filter.getBoundTo().getKey()).subscribe(s ->
                            finalView.setVisibility(s.equals(String.valueOf(filter.getBoundTo().getValue())) ? View.VISIBLE : View.GONE)));
                }
            }
        }

        // Add click listener for the apply button
        binding.btnApplyFilters.setOnClickListener(v -> onApplyFilters());
    }

    /**
     * Called when the view associated with the fragment is being destroyed.
     * Clears the binding object and the subscriptions to avoid memory leaks.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Only subscriptions are cleared; observers keep their last values, which are replayed if
        // the view is built again.
        disposable.clear();
    }

    /**
     * Invoked when a filter selection is made.
     * Updates the filter observer with the new value.
     *
     * @param key Unique key of the selected filter.
     * @param value Updated value of the selected filter.
     */
    @Override
    public void onFilterSelection(String key, String value) {
        // Creates the subject on first use, so selections for keys no filter is bound to are still
        // recorded.
        getObserver(key).onNext(value);
    }

    /**
     * Retrieves the observer associated with a given key, creating it if not already existing.
     *
     * @param key Unique key of the filter.
     * @return Observer for the given filter key.
     */
    private Subject<String> getObserver(String key) {
        // One subject per key, shared between the view that emits values and the views bound to
        // that key.
        Subject<String> observer = observers.get(key);
        if (observer == null) {
            observer = BehaviorSubject.create();
            observers.put(key, observer);
        }
        return observer;
    }

    /**
     * Sets the filters for the fragment.
     *
     * @param filters A map of filters, where each entry represents a filter and its key.
     */
    public void setFilters(Map<String, SearchFilter> filters) {
        // Throws NullPointerException if filters is null.
        this.filters = new LinkedHashMap<>();
        this.filters.putAll(filters);
    }

    /**
     * Sets the callback to handle filter events.
     *
     * @param callback listener to set.
     */
    public void setCallback(SearchFilterCallback callback) {
        this.callback = callback;
    }

    @Override
    public String getGAName() {
        return null;
    }

    /**
     * Invoked when the "Apply Filters" button is clicked.
     * Gathers selected filter values and sends them to the callback.
     */
    private void onApplyFilters() {
        // Without a callback, Apply does nothing and the screen stays open.
        if (callback == null) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < binding.filtersContainer.getChildCount(); i++) {
            SearchFilterView view = (SearchFilterView) binding.filtersContainer.getChildAt(i);
            // Hidden bound filters and empty selections are left out, so stale values from hidden
            // filters are never sent.
            if (view.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(view.getSelection())) {
                params.put(view.getKey(), view.getSelection());
            }
        }
        // No selections at all is reported as cleared rather than as an empty parameter map.
        if (!params.isEmpty()) {
            callback.onSearchForParams(params);
        } else {
            callback.onFilterCleared();
        }
        onBackPressed();
    }
}
