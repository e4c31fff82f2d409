/*
 * Shows a selector dynamic field whose chosen options are held as a list of option ids in string
 * form. initEditable seeds that list from the field's stored single values, maps the ids to the
 * choose field's options and writes their labels as comma-separated text. Editable non-admin rows
 * open SelectorFieldActivity with this view as the callback. onOptionsSelected then replaces the
 * id list, rewrites the field's stored value and refreshes the text. getFieldValue returns the
 * current id list, so that list is the state shared by selection, display and saving.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.DynamicFields.DynamicField;
import mobi.ixtevan.raylibrary.object.DynamicFields.ManyChooseValue;
import mobi.ixtevan.raylibrary.object.DynamicFields.RayFieldValue;
import mobi.ixtevan.raylibrary.object.DynamicFields.SelectorField;
import mobi.ixtevan.raylibrary.object.DynamicFields.SingleValue;
import mobi.ixtevan.raylibrary.object.FieldValue;
import mobi.ixtevan.rayui.FFTextView;

public class RaySelectorFieldView extends SelectorFieldView implements SelectorFieldCallback {

    private boolean isEditable;
    private boolean showIcons;

    private Context mContext;

    private SelectorField selectorField;
    /**
     * These are option ids as strings, matched against String.valueOf of each option's id.
     */
    private ArrayList<String> selectedValues = new ArrayList<>();
    private boolean isRequired;

    public RaySelectorFieldView(Context context) {
        super(context);
    }

    public RaySelectorFieldView(Context context, SelectorField dynamicField, boolean isEditable,boolean showIcons,boolean isRequired) {
        super(context);
        mContext = context;
        selectorField = dynamicField;
        this.isEditable = isEditable;
        this.showIcons = showIcons;
        this.isRequired = isRequired;

        init();
    }

    /**
     * We must return the object for the DynamicFieldView
     *
     * @return return the FieldValue object
     */
    @Override
    public FieldValue getFieldValue() {
        // The id list itself is passed, so it reflects whatever onOptionsSelected last assigned.
        FieldValue fieldValue = new FieldValue(selectorField.getFieldId(), selectedValues);
        return fieldValue;
    }

    @Override
    protected void initEditable() {
        initSelectedValues();
        updateSelectionText(getSelectedFieldsList());

        // Admin fields stay read-only even when the view is editable, and only editable rows get
        // the click that opens the picker.
        if (isEditable && !selectorField.isAdmin()) {
            selectionEditText.setVisibility(VISIBLE);
            valueTextView.setVisibility(GONE);

            selectionEditText.setOnClickListener(v -> SelectorFieldActivity.newInstance(mContext, selectorField, this));
        } else {
            selectionEditText.setVisibility(GONE);
            valueTextView.setVisibility(VISIBLE);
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
        return selectorField;
    }

    public boolean isFilled() {
        return selectedValues != null && !selectedValues.isEmpty();
    }

    public boolean isIconsVisible() {
        return showIcons;
    }

    @Override
    public boolean isStaticRequired() {
        return isRequired;
    }

    @Override
    protected View getRow() {
        return selector;
    }

    public boolean isEditable() {
        return isEditable;
    }


    @Override
    public void onOptionsSelected(ArrayList<String> selectedVal) {
        // The list from the callback replaces the current one before it is mapped to options
        // below.
        selectedValues = selectedVal;

        List<SingleValue> singleValues = new ArrayList<>();
        List<ManyChooseValue> selectedFieldsList = getSelectedFieldsList();

        for (ManyChooseValue manyChooseValue : selectedFieldsList) {
            // Each stored entry pairs the choose field's id with the option id. For example,
            // options 3 and 7 under choose field 12 give (12, "3") and (12, "7").
            SingleValue singleValue = new SingleValue(selectorField.getChooseField().getId(), String.valueOf(manyChooseValue.getId()));
            singleValues.add(singleValue);
        }

        // This reuses the existing value object when there is one, and otherwise creates a new
        // RayFieldValue holding the entries.
        if (selectorField.getValueField() != null)
            selectorField.getValueField().setSingleValues(singleValues);
        else
            selectorField.setValueField(new RayFieldValue(singleValues));

        updateSelectionText(selectedFieldsList);
    }

    /**
     * If the field already has values
     * we initialize the selectedValues with those values
     */
    private void initSelectedValues() {
        if (selectorField.getValueField() != null && selectorField.getValueField().getSingleValues() != null) {
            for (SingleValue single : selectorField.getValueField().getSingleValues()) {
                selectedValues.add(single.getValueField());
            }
        }
    }

    private List<ManyChooseValue> getSelectedFieldsList() {
        List<ManyChooseValue> list = new ArrayList<>();

        // Options come out in the choose field's order, not the order of selection. Ids with no
        // matching option are dropped, and a missing choose field or value list yields an empty
        // list.
        if (selectorField.getChooseField() != null && selectorField.getChooseField().getValues() != null) {
            for (ManyChooseValue manyChooseValue : selectorField.getChooseField().getValues()) {
                if (selectedValues.contains(String.valueOf(manyChooseValue.getId()))) {
                    list.add(manyChooseValue);
                }
            }
        }

        return list;
    }

    private void updateSelectionText(List<ManyChooseValue> selectedList) {
        StringBuilder value = new StringBuilder();
        for (ManyChooseValue val : selectedList) {
            // A separator is added only after the first label, so options Red and Blue give "Red,
            // Blue".
            if (!TextUtils.isEmpty(value.toString())) {
                value.append(", ");
            }

            value.append(val.getChooseValue());
        }

        // The same condition as in initEditable picks which view holds the text, so the text lands
        // in the view that is visible.
        if (isEditable && !selectorField.isAdmin()) {
            selectionEditText.setText(value);
        } else {
            valueTextView.setText(value);
        }
    }
}
