package mobi.ixtevan.raylibrary.common.searchfilter.customviews;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.ixtevan.raylibrary.common.searchfilter.model.SearchFilter;

/**
 * A row of SearchFilterFragment: the filter's label over the input its kind needs. getSelection
 * gives the value to send, empty when nothing is chosen.
 */
public abstract class SearchFilterView extends LinearLayout {

    /** Told whenever the user changes a filter, so filters bound to it can show or hide. */
    public interface Callback {
        void onFilterSelection(String key, String value);
    }

    protected SearchFilter filter;
    protected Callback callback;
    protected final TextView titleView;

    public SearchFilterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        addView(titleView);
    }

    public void setContent(SearchFilter filter, Callback callback) {
        this.filter = filter;
        this.callback = callback;
        // setContent needs a non-null filter; it is dereferenced here.
        titleView.setText(filter.getTitle());
        bindInput(filter);
    }

    /** Sets the input up for this filter. */
    protected abstract void bindInput(SearchFilter filter);

    public String getKey() {
        // Null until setContent is called.
        return filter == null ? null : filter.getKey();
    }

    public abstract String getSelection();

    protected void notifySelection() {
        // Changes made before setContent are not reported.
        if (callback != null && filter != null) {
            callback.onFilterSelection(filter.getKey(), getSelection());
        }
    }
}
