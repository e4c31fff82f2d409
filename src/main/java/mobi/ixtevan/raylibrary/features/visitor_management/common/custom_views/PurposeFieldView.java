/*
 * Form field for a visit's purpose that runs in one of two modes. In editable mode the text box is
 * shown and the listener is told about real edits. In read-only mode a plain label shows a purpose
 * string instead. Required state adds an asterisk to the title, and highlightTitle colours the
 * title red while a required edit box is empty.
 */
package mobi.ixtevan.raylibrary.features.visitor_management.common.custom_views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobi.ixtevan.raylibrary.R;

public class PurposeFieldView extends LinearLayout {
    private EditText editTextPurpose;
    private TextView tvPurposeTitle;
    private TextView tvPurposeValue;
    private OnCallbackListener purposeTextListener;
    private boolean isRequired;

    public PurposeFieldView(Context context) {
        super(context);
        inflate();
    }

    public PurposeFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public PurposeFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    /**
     * Calls the inherited static inflate with this view as root, so the layout's children attach
     * here; the findViewById lookups only work after that.
     */
    private void inflate() {
        inflate(getContext(), R.layout.purpose_field, this);
        tvPurposeTitle = findViewById(R.id.tvPurposeTitle);
        tvPurposeValue = findViewById(R.id.tvPurpose);
        editTextPurpose = findViewById(R.id.editTextPurpose);
    }

    /**
     * Editable mode: hides the read-only label, shows the edit box and caps input at 255
     * characters.
     */
    public void setup(final OnCallbackListener purposeTextListener) {
        this.purposeTextListener = purposeTextListener;
        tvPurposeValue.setVisibility(GONE);
        editTextPurpose.setVisibility(VISIBLE);
        editTextPurpose.setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});
        editTextPurpose.addTextChangedListener(new TextWatcher() {
            // Set in onTextChanged and consumed in afterTextChanged, so the listener is called
            // once per edit.
            private boolean textChanged = false;
            private String previousDigits;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // beforeTextChanged always runs first, so previousDigits holds the old text. The
                // compare ignores case, so changing "a" to "A" does not notify.
                if (!previousDigits.equalsIgnoreCase(s.toString())) {
                    textChanged = true;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                previousDigits = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChanged) {
                    textChanged = false;
                    onPurposeTextChanged();
                }
            }
        });
    }

    /**
     * Read-only mode: shows the label with the given text and hides the edit box.
     */
    public void setup(final String purpose) {
        tvPurposeValue.setVisibility(VISIBLE);
        editTextPurpose.setVisibility(GONE);
        setPurpose(purpose);
    }

    public interface OnCallbackListener {
        void onPurposeTextChanged();
    }

    public void setRequired(boolean enableRequired) {
        isRequired = enableRequired;
        if (enableRequired) {
            // Each call with true appends one more asterisk. Calling with false does not remove
            // one.
            String txt = tvPurposeTitle.getText() + "*";
            tvPurposeTitle.setText(txt);
        }
    }

    public void highlightTitle() {
        if (isRequired && editTextPurpose.getText().toString().isEmpty()) {
            tvPurposeTitle.setTextColor(getContext().getResources().getColor(R.color.warning_red));
        } else {
            tvPurposeTitle.setTextColor(getContext().getResources().getColor(R.color.color_4a4a4a));
        }
    }

    /**
     * Writes only the read-only label. getPurpose reads the edit box, so a value set here is not
     * returned there.
     */
    public void setPurpose(String purpose) {
        tvPurposeValue.setText(purpose);
    }

    public String getPurpose() {
        return editTextPurpose.getText().toString();
    }

    private void onPurposeTextChanged() {
        if (purposeTextListener != null) {
            purposeTextListener.onPurposeTextChanged();
        }
    }

    public boolean isRequired() {
        return isRequired;
    }
}
