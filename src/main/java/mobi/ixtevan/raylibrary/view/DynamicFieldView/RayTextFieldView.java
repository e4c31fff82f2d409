package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.content.Context;
import android.text.InputType;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.DynamicFields.DynamicField;
import mobi.ixtevan.raylibrary.object.DynamicFields.RayFieldValue;
import mobi.ixtevan.raylibrary.object.DynamicFields.SingleValue;
import mobi.ixtevan.raylibrary.object.DynamicFields.TextField;
import mobi.ixtevan.raylibrary.object.FieldValue;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Text and textarea field row; its value comes from the static value for static fields, else from
 * the first stored single value.
 */
public class RayTextFieldView extends TextFieldView {

    protected String valueField;

    protected boolean isEditable;
    private boolean isMultiLine, isNumber;
    private boolean isRequired;

    protected TextField textField;
    protected RayFieldValue value;

    private boolean showIcons;

    /**
     * View to show the Text & Textarea fields from the dynamic form
     *
     * @param mContext
     */
    public RayTextFieldView(Context mContext) {
        super(mContext);
    }

    public RayTextFieldView(Context mContext, TextField textField, boolean isEditable, boolean showIcons,boolean isRequired) {
        this(mContext, textField, isEditable, showIcons,isRequired,false);
    }

    public RayTextFieldView(Context mContext, TextField textField, boolean isEditable, boolean showIcons,boolean isRequired, boolean isMultiLine){
        this(mContext, textField, isEditable, showIcons,isRequired,isMultiLine,false);
    }

    /**
     * View to show the Text & Textarea fields from the dynamic form
     * @param mContext
     * @param textField - Json data
     * @param isEditable - weather to show it for edit or not
     * @param showIcons - weather to show the admin and visible icons
     * @param isMultiLine - is it simple text field or textarea multi-line
     * @param isNumber - is it entering numbers
     */
    public RayTextFieldView(Context mContext, TextField textField, boolean isEditable, boolean showIcons, boolean isRequired, boolean isMultiLine, boolean isNumber) {
        super(mContext);
        this.isRequired = isRequired;
        this.isEditable = isEditable;
        this.isMultiLine = isMultiLine;
        this.textField = textField;
        this.isNumber = isNumber;
        this.showIcons = showIcons;

        boolean isStatic = textField.isStatic();
        String staticValue = textField.getStaticValue();

        value = this.textField.getValue();

        if (isStatic){
            if (staticValue != null)
                valueField = staticValue;

            // A static "Email" field that already has a value is forced read-only, whatever the
            // caller passed.
            if(textField.getTitle().equals("Email")){
                if(valueField != null && !valueField.isEmpty())
                    this.isEditable = false;
            }
        } else {
            if (value != null) {
                List<SingleValue> singleValues = value.getSingleValues();
                if (singleValues != null && !singleValues.isEmpty())
                    valueField = singleValues.get(0).getValueField();
            }
        }

        // init() runs after valueField and isEditable are final for construction, since
        // initEditable() reads both.
        init();
    }

    /**
     * We must return the object for the DynamicFieldView
     *
     * @return return the FieldValue object
     */
    public FieldValue getFieldValue() {
        ArrayList<String> values = new ArrayList<>();

        String s;
        // Editable non-admin rows report the live EditText content, which may be empty. All other
        // rows report the stored value, or "" when there is none.
        if(isEditable && !textField.isAdmin())
            s = String.valueOf(editText.getText());
        else if (valueField != null && !valueField.isEmpty())
            s = valueField;
        else
            s = "";

        values.add(s);

        FieldValue fieldValue = new FieldValue(textField.getFieldId(), values);
        return fieldValue;
    }

    /**
     * This method is implemented from the TextFieldView class
     * The TextFieldView has two screens which differ for showing the value (not-editables) or showing the EditText (editables)
     */
    @Override
    protected void initEditable() {

        // Admin fields are shown read-only even in editable mode, with the admin icon shown.
        if (isEditable) {
            // If is admin we want to show only Not-Editable field
            if (textField.isAdmin()) {
                adminImageView.setVisibility(VISIBLE);
                hideEditText();
                showTextValue();
            } else {
                showEditText();
                hideTextValue();
                adminImageView.setVisibility(GONE);
            }
        } else {
            hideEditText();
            showTextValue();
            if (textField.isAdmin()) {
                adminImageView.setVisibility(VISIBLE);
            } else {
                adminImageView.setVisibility(GONE);
            }
        }
    }

    @Override
    protected CustomImageView getVisibleImageView() {
        return visibleImageView;
    }

    @Override
    protected CustomImageView getAdminImageView() {
        return adminImageView;
    }

    @Override
    protected FFTextView getTitleTextView() {
        return titleTextView;
    }

    @Override
    public DynamicField getDynamicField() {
        return textField;
    }

    /**
     * Checks if this view is filled
     * @return - return is any character is added in the editext
     */
    public boolean isFilled() {
        // Editable non-admin rows check the EditText; read-only rows check the stored value.
        if (isEditable && !textField.isAdmin())
            return !String.valueOf(editText.getText()).isEmpty();
        return valueField != null && !valueField.isEmpty();
    }

    public boolean isIconsVisible() {
        return showIcons;
    }

    @Override
    public boolean isStaticRequired() {
        return isRequired;
    }

    private void hideTextValue() {
        valueTextView.setVisibility(GONE);
    }

    public void showTextValue() {

        valueTextView.setVisibility(VISIBLE);

        if (valueField != null && !valueField.isEmpty()) {
            valueTextView.setText(valueField);
        } else {
            // An empty value shows the "not available" string on screen, but getFieldValue still
            // reports "".
            valueTextView.setText(getResources().getString(R.string.not_available));
        }
    }

    private void hideEditText() {
        editText.setVisibility(GONE);
    }

    public void showEditText() {
        editText.setVisibility(VISIBLE);
        checkIFItIsMultiline();

        if (valueField != null && !valueField.isEmpty()) {
            editText.setText(valueField);
        } else {
            // The placeholder is used only when there is no value, so a preset value replaces the
            // hint.
            editText.setHint(textField.getPlaceHolder());
        }

        // Title-based rules run after the value is set. Each setInputType call replaces the
        // previous one, so the password type wins over the number type.
        if(isNumber || textField.getTitle().equals("Phone")){
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        if(textField.getTitle().equals("Password") || textField.getTitle().equals("Confirm password")){
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            LanguageHandler.fixEditTextGravity(editText);
        }
    }

    private void checkIFItIsMultiline() {
        if (isMultiLine) {
            editText.setSingleLine(false);
        } else {
            editText.setSingleLine(true);
        }
    }

    @Override
    protected View getRow() {
        return textRelativeLayout;
    }

    public void setValueField(String valueField) {
        this.valueField = valueField;
        // Sets both views so either display mode shows the new value.
        valueTextView.setText(valueField);
        editText.setText(valueField);
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
        // Re-runs the show/hide logic so the change takes effect at once.
        initEditable();
    }

    public TextField getTextField() {
        return textField;
    }
}
