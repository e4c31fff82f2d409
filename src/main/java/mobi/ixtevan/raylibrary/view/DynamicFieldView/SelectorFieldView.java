package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Shared layout for selector rows: a title, a clickable selection text that opens the options for
 * editable rows, a value text for read-only ones, and the admin and visible-to-all icons.
 */
public abstract class SelectorFieldView extends DynamicFieldView {
    public FFTextView titleTextView, valueTextView, selectionEditText;
    public CustomImageView adminImageView, visibleImageView;
    public RelativeLayout selector;

    public SelectorFieldView(Context context) {
        super(context);
    }

    public SelectorFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectorFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // The layout is attached to this view; every field below must be set before super.init()
        // runs, as the base setup reads them.
        inflate(getContext(), R.layout.view_dynamic_selector_field, this);
        selector = findViewById(R.id.selector_field_layout);
        titleTextView = findViewById(R.id.textView_title);
        valueTextView = findViewById(R.id.textView_value);
        // The clickable text of editable rows; valueTextView shows read-only rows.
        selectionEditText = findViewById(R.id.textView_selection);
        adminImageView = findViewById(R.id.imageView_admin);
        visibleImageView = findViewById(R.id.imageView_visible);
        super.init();
    }
}
