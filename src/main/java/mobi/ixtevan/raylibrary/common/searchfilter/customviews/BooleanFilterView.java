/*
 * The checkbox sits under the inherited title view and carries the filter's label itself. Every
 * check change reports the key with "true" or "".
 */
package mobi.ixtevan.raylibrary.common.searchfilter.customviews;

import android.content.Context;
import android.widget.CheckBox;

import mobi.ixtevan.raylibrary.common.searchfilter.model.SearchFilter;

/**
 * A yes/no filter: checked sends "true", unchecked sends nothing.
 */
public class BooleanFilterView extends SearchFilterView {

    private final CheckBox checkBox;

    public BooleanFilterView(Context context) {
        super(context);
        checkBox = new CheckBox(context);
        addView(checkBox);
        // Set before setContent runs; notifySelection stays silent until both a filter and a
        // callback exist.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> notifySelection());
    }

    @Override
    protected void bindInput(SearchFilter filter) {
        checkBox.setText(filter.getTitle());
        // Hidden so the label is not shown twice.
        titleView.setVisibility(GONE);
    }

    @Override
    public String getSelection() {
        return checkBox.isChecked() ? "true" : "";
    }
}
