/*
 * Inflates the single-text title layout into the row and finds its title view before the inherited
 * init runs.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.content.Context;
import android.util.AttributeSet;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Layout of title and description rows: a single text.
 */
public abstract class TitleFieldView extends DynamicFieldView {
    public FFTextView titleTextView;

    public TitleFieldView(Context context) {
        super(context);
    }

    public TitleFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        inflate(getContext(), R.layout.view_dynamic_title_field, this);
        titleTextView = findViewById(R.id.textView_title);
        // Must stay after the lookup, so titleTextView is already set when the inherited init
        // runs.
        super.init();
    }
}
