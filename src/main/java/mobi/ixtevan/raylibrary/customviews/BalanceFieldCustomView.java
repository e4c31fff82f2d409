/*
 * Shows a label and its value as two text views inflated from one layout. Each constructor
 * inflates the layout and keeps both views, so setup and setFieldValueColor can write to them
 * straight away.
 */
package mobi.ixtevan.raylibrary.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.ixtevan.raylibrary.R;

public class BalanceFieldCustomView extends FrameLayout {

    private TextView tvFieldName;
    private TextView tvFieldValue;

    public BalanceFieldCustomView(@NonNull Context context) {
        super(context);
        inflate();
    }

    public BalanceFieldCustomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public BalanceFieldCustomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    /**
     * This no-argument helper calls the static View.inflate with this view as the root, which adds
     * the layout's children to this frame. That must happen before findViewById, because the two
     * text views only exist once the children are attached.
     */
    private void inflate() {
        inflate(getContext(), R.layout.layout_balance_field_view, this);
        tvFieldName = findViewById(R.id.tvFieldName);
        tvFieldValue = findViewById(R.id.tvFieldValue);
    }

    public void setup(String fieldName, String fieldValue) {
        tvFieldName.setText(fieldName);
        tvFieldValue.setText(fieldValue);
    }

    public void setFieldValueColor(@ColorRes int colorRes) {
        // getColor expects a color resource ID, not an ARGB value. An ID that does not match a
        // resource makes the lookup throw Resources.NotFoundException.
        tvFieldValue.setTextColor(getResources().getColor(colorRes));
    }

}
