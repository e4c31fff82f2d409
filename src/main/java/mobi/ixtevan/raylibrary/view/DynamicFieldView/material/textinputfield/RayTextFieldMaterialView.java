/*
 * Shows a text field as a material text input and reads its value back as a one-item FieldValue.
 * The constructor picks the starting text, then marks the display name when the field is required,
 * then calls init. Static fields use their static value, and other fields use the first stored
 * single value. initEditable and setEditable switch the input on or off, and only the editable
 * path through showEditText fills in the text, the hint and the input type. getFieldValue and
 * isFilled then read either the edit text or the preset text.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView.material.textinputfield;

import android.content.Context;
import android.text.InputType;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.object.DynamicFields.DynamicField;
import mobi.ixtevan.raylibrary.object.DynamicFields.RayFieldValue;
import mobi.ixtevan.raylibrary.object.DynamicFields.SingleValue;
import mobi.ixtevan.raylibrary.object.DynamicFields.TextField;
import mobi.ixtevan.raylibrary.object.FieldValue;
import mobi.ixtevan.raylibrary.utils.StringUtils;
import mobi.ixtevan.raylibrary.utils.language.LanguageHandler;

public class RayTextFieldMaterialView extends TextFieldMaterialView {

    protected boolean isEditable;
    protected RayFieldValue value;
    /**
     * Preset text, which stays null when the field has no static or stored value.
     */
    protected String valueField;
    private boolean isRequired;
    private boolean isMultiLine;
    private boolean isNumber;
    protected TextField textField;

    public RayTextFieldMaterialView(Context context) {
        super(context);
    }

    public RayTextFieldMaterialView(Context context, TextField textField, boolean isEditable, boolean isRequired) {
        this(context, textField, isEditable, isRequired, false);
    }

    public RayTextFieldMaterialView(Context context, TextField textField, boolean isEditable, boolean isRequired, boolean isMultiLine) {
        this(context, textField, isEditable, isRequired, isMultiLine, false);
    }

    public RayTextFieldMaterialView(Context context, TextField textField, boolean isEditable, boolean isRequired, boolean isMultiLine, boolean isNumber) {
        super(context);
        this.isRequired = isRequired;
        this.isEditable = isEditable;
        this.isMultiLine = isMultiLine;
        this.textField = textField;
        this.isNumber = isNumber;

        boolean isStatic = textField.isStatic();
        String staticFieldValue = textField.getStaticValue();
        value = textField.getValue();

        // Static fields take their text from the static value and ignore stored values. A field
        // titled exactly "Email" is also forced read-only, whatever isEditable argument was
        // passed.
        if (isStatic) {
            if (staticFieldValue != null) {
                this.valueField = staticFieldValue;
            }

            if (textField.getTitle().equals("Email")) {
                this.isEditable = false;
            }
        } else {
            if (value != null) {
                List<SingleValue> singleValue = value.getSingleValues();
                // Only the first single value is used; a null or empty list leaves valueField
                // null.
                if ((singleValue != null) && singleValue.size() != 0)
                    this.valueField = singleValue.get(0).getValueField();
            }
        }

        if (isRequired) {
            // Changes the display name on the shared TextField, and showEditText later uses that
            // name as the hint.
            textField.setDisplayName(StringUtils.appendRequiredStar(textField.getDisplayName()));
        }
        init();
    }

    @Override
    public FieldValue getFieldValue() {
        ArrayList<String> list = new ArrayList<>();
        String fieldValue = "";
        // Admin fields are read from the preset text even when the view is editable. With no
        // preset text the value is an empty string, so the list always holds exactly one item.
        if (isEditable && !textField.isAdmin()) {
            fieldValue = String.valueOf(getBinding().inputTextView.getEditText().getText());
        } else {
            if ((valueField != null) && !valueField.isEmpty()) {
                fieldValue = valueField;
            }
        }
        list.add(fieldValue);
        return new FieldValue(textField.getFieldId(), list);
    }

    @Override
    protected void initEditable() {
        if (isEditable) {
            // showEditText runs only on the editable path, so a read-only view gets no text, hint
            // or input type from this method.
            showEditText();
            getBinding().inputTextView.setEnabled(true);
        } else {
            getBinding().inputTextView.setEnabled(false);
        }
    }

    @Override
    public DynamicField getDynamicField() {
        return this.textField;
    }

    @Override
    public boolean isFilled() {
        // A view that is not editable reports its preset value; otherwise the edit text is read.
        if (!isEditable) {
            return (valueField != null) && !valueField.isEmpty();
        }
        return !String.valueOf(getBinding().inputTextView.getEditText().getText()).isEmpty();
    }

    @Override
    public boolean isStaticRequired() {
        return isRequired;
    }

    public void showEditText() {
        getBinding().inputTextView.setVisibility(View.VISIBLE);
        checkIFItIsMultiline();
        if ((valueField != null) && !valueField.isEmpty()) {
            getBinding().inputTextView.getEditText().setText(valueField);
        }
        if (textField.getDisplayName() != null && !textField.getDisplayName().isEmpty()) {
            getBinding().inputTextView.setHint(textField.getDisplayName());
        } else {
            getBinding().inputTextView.setHint(textField.getPlaceHolder());
        }

        // Title checks are exact, case-sensitive matches, so a field titled "Phone" gets a number
        // keypad.
        if (isNumber || textField.getTitle().equals("Phone")) {
            getBinding().inputTextView.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // Runs after the number check, so a password title replaces any number input type set just
        // above.
        if (textField.getTitle().equals("Password") || textField.getTitle().equals("Confirm password")) {
            getBinding().inputTextView.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            LanguageHandler.fixEditTextGravity(getBinding().inputTextView.getEditText());
        }
    }

    private void checkIFItIsMultiline() {
        getBinding().inputTextView.getEditText().setSingleLine(!isMultiLine);
    }

    @Override
    protected View getRow() {
        return getBinding().relativeLayoutText;
    }

    /**
     * Re-runs initEditable, so turning editing on later fills in the text and the hint at that
     * point.
     */
    public void setEditable(boolean editable) {
        this.isEditable = editable;
        initEditable();
    }

}
