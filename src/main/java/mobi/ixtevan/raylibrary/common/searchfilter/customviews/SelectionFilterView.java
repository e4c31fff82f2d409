/*
 * bindInput rebuilds one radio button per option, and getSelection maps the checked button's id
 * back to an index into options. Checking a button calls notifySelection with that option's value.
 */
package mobi.ixtevan.raylibrary.common.searchfilter.customviews;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

import mobi.ixtevan.raylibrary.common.searchfilter.model.SearchFilter;

/**
 * A filter with fixed options, one of which may be chosen.
 */
public class SelectionFilterView extends SearchFilterView {

    private final RadioGroup radioGroup;
    /**
     * Set by the last bindInput. It is null when the filter has no options, and then getSelection
     * returns "".
     */
    private List<SearchFilter.Option> options;

    public SelectionFilterView(Context context) {
        super(context);
        radioGroup = new RadioGroup(context);
        addView(radioGroup);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> notifySelection());
    }

    @Override
    protected void bindInput(SearchFilter filter) {
        // Old buttons are dropped first, so binding another filter replaces the options instead of
        // appending to them.
        radioGroup.removeAllViews();
        options = filter.getOptions();
        if (options == null) {
            return;
        }
        for (int i = 0; i < options.size(); i++) {
            RadioButton button = new RadioButton(getContext());
            // The option's index is its id, so getSelection finds the option again.
            button.setId(i);
            button.setText(options.get(i).getTitle());
            radioGroup.addView(button);
        }
    }

    @Override
    public String getSelection() {
        int checked = radioGroup.getCheckedRadioButtonId();
        // -1 is RadioGroup's "nothing checked" id. An id beyond the current options also gives "".
        // For example, with three options and the second checked, the id is 1 and the method
        // returns options.get(1).getValue().
        if (checked == -1 || options == null || checked >= options.size()) {
            return "";
        }
        return options.get(checked).getValue();
    }
}
