/*
 * A search bar view that sends search text to one Callback set by setCallback. Text is sent when
 * the keyboard's action key is pressed or, once triggerSearchOnTextChanges has run, after typing
 * pauses. The close icon clears the text, hides the bar and reports onSearchCleared.
 * setupSearchFilter separately controls a filter button that opens SearchFilterFragment, and a dot
 * marks whether filter parameters are active.
 */
package mobi.ixtevan.raylibrary.customviews.search;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.common.searchfilter.model.SearchFilter;
import mobi.ixtevan.raylibrary.common.searchfilter.ui.SearchFilterCallback;
import mobi.ixtevan.raylibrary.common.searchfilter.ui.SearchFilterFragment;
import mobi.ixtevan.raylibrary.databinding.SearchViewBinding;
import mobi.ixtevan.raylibrary.utils.S;

public class SearchBar extends ConstraintLayout {

    private SearchViewBinding binding;
    /**
     * Read each time an event fires, so a callback set after construction still gets events; while
     * it is null, events are dropped.
     */
    private Callback callback;

    public SearchBar(Context context) {
        super(context);
        init();
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // With attachToParent true, the layout's views become children of this bar, and every
        // other method relies on binding being set here.
        binding = SearchViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.searchEditText.setOnEditorActionListener((v1, actionId, event) -> {

            // A null event comes from an IME action such as the search key. For a hardware Enter
            // key, the key-down triggers the search and the matching key-up returns false, so one
            // press searches once.
            if (event == null || event.getAction() != KeyEvent.ACTION_UP) {
                S.hideKeyboardNew(getContext(), SearchBar.this);
                if (callback != null) {
                    // A null Editable is sent as an empty string, so the callback never receives
                    // null.
                    callback.onSearchForText(binding.searchEditText.getText() == null ? "" : binding.searchEditText.getText().toString());
                }
                return true;
            }

            return false;
        });

        binding.closeIcon.setOnClickListener(v12 -> {
            S.hideKeyboardNew(getContext(), SearchBar.this);
            // If triggerSearchOnTextChanges is active, clearing also sends an empty string to
            // onSearchForText after the debounce, besides onSearchCleared.
            binding.searchEditText.getText().clear();
            hide();
            if (callback != null) {
                callback.onSearchCleared();
            }
        });
    }

    public void show() {
        setVisibility(VISIBLE);
        S.showSoftKeyboard(getContext(), binding.searchEditText);
    }

    public void hideCloseIcon() {
        binding.closeIcon.setVisibility(GONE);
    }

    public void enableBackButton(Activity activity) {
        binding.backIcon.setVisibility(VISIBLE);
        binding.backIcon.setOnClickListener(v -> {
            activity.onBackPressed();
            S.hideKeyboard(activity);
        });
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void triggerSearchOnTextChanges() {
        // Without a callback nothing is subscribed, so setCallback must come first.
        if (callback == null) return;

        // Each change is trimmed and held for 500 ms, and only the last value before a pause
        // passes on: typing "rent " and stopping sends "rent". debounce emits off the main thread,
        // so observeOn returns delivery to it.
        RxTextView.textChangeEvents(binding.searchEditText)
                .map(v -> v.getText().toString().trim())
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    callback.onSearchForText(s);
                }, Throwable::printStackTrace);
    }

    /**
     * The callback parameter shadows the field, so filter results go only to this
     * SearchFilterCallback. A null or empty map hides the filter button.
     */
    public void setupSearchFilter(RayBaseActivity activity, Map<String, SearchFilter> searchFilterItems, SearchFilterCallback callback) {
        if (searchFilterItems == null || searchFilterItems.isEmpty()) {
            binding.filterContainer.setVisibility(GONE);
        } else {
            binding.filterContainer.setVisibility(VISIBLE);
            binding.filterContainer.setOnClickListener(v -> {
                activity.addFragment(SearchFilterFragment.newInstance(searchFilterItems, new SearchFilterCallback() {
                    @Override
                    public void onSearchForParams(Map<String, String> params) {
                        if (callback != null) {
                            callback.onSearchForParams(params);
                        }
                        // The dot shows only while at least one filter parameter is set; an empty
                        // params map hides it.
                        binding.blueDot.setVisibility(params.isEmpty() ? GONE : VISIBLE);
                    }

                    @Override
                    public void onFilterCleared() {
                        if (callback != null) {
                            callback.onFilterCleared();
                        }
                        binding.blueDot.setVisibility(GONE);
                    }
                }));
            });
        }
    }

    public interface Callback {

        void onSearchForText(String text);

        void onSearchCleared();

    }
}
