/*
 * An EditText under the title. Each finished text change calls notifySelection, so the callback
 * sees the trimmed value after every keystroke. Subclasses change the keyboard by overriding
 * inputType.
 */
package mobi.ixtevan.raylibrary.common.searchfilter.customviews;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import mobi.ixtevan.raylibrary.common.searchfilter.model.SearchFilter;

/**
 * A free-text filter.
 */
public class StringFilterView extends SearchFilterView {

    protected final EditText editText;

    public StringFilterView(Context context) {
        super(context);
        editText = new EditText(context);
        // inputType() is called from this constructor, before any subclass fields are initialised,
        // so an override must not depend on its own fields.
        editText.setInputType(inputType());
        addView(editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                notifySelection();
            }
        });
    }

    protected int inputType() {
        return InputType.TYPE_CLASS_TEXT;
    }

    @Override
    protected void bindInput(SearchFilter filter) {
        // The title is also shown above the field by setContent, so here it serves as a hint.
        editText.setHint(filter.getTitle());
    }

    @Override
    public String getSelection() {
        // Trimmed, so text of only spaces reads as "", which means nothing is chosen.
        return editText.getText().toString().trim();
    }
}
