package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.rayui.FFEditText;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Shared layout for text rows (text, text area, number, date and time): a title, an edit text for
 * editable rows, a value text for read-only ones, and the admin and visible-to-all icons. The
 * views are found before the base init, which reads them through the getters.
 */
public abstract class TextFieldView extends DynamicFieldView {
    public FFTextView titleTextView, valueTextView;
    public FFEditText editText;
    public CustomImageView adminImageView, visibleImageView;
    public RelativeLayout textRelativeLayout;

    public TextFieldView(Context context) {
        super(context);
    }

    public TextFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // Inflated with this view as parent, so findViewById below reaches the layout's views.
        inflate(getContext(), R.layout.view_dynamic_text_field, this);
        textRelativeLayout = findViewById(R.id.text_field_layout);
        titleTextView = findViewById(R.id.textView_title);
        valueTextView = findViewById(R.id.textView_value);
        // The input of editable rows; date rows make it non-focusable and open a picker from it.
        editText = findViewById(R.id.editText_value);
        adminImageView = findViewById(R.id.imageView_admin);
        visibleImageView = findViewById(R.id.imageView_visible);
        // The base init runs last, after every view above is set.
        super.init();
    }
}
