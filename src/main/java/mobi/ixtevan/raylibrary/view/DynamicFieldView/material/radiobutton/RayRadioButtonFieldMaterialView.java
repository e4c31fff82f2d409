/*
 * Shows a selector field as a list of radio buttons in a RecyclerView and reports the chosen
 * values as a FieldValue keyed by the field id. The adapter is built in initEditable, and both the
 * value and the fill check read the selections from it.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView.material.radiobutton;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import mobi.ixtevan.raylibrary.object.DynamicFields.DynamicField;
import mobi.ixtevan.raylibrary.object.DynamicFields.SelectorField;
import mobi.ixtevan.raylibrary.object.FieldValue;

public class RayRadioButtonFieldMaterialView extends RadioButtonMaterialView {

    private Context mContext;
    private SelectorField selectorField;
    private RadioButtonsAdapter selectorAdapter;
    private boolean isRequired;
    private boolean isEditable;

    /**
     * Leaves the field and the adapter unset, so the value methods work only after the
     * four-argument constructor.
     */
    public RayRadioButtonFieldMaterialView(Context mContext) {
        super(mContext);
    }

    public RayRadioButtonFieldMaterialView(Context mContext, SelectorField dynamicField, boolean isEditable, boolean isRequired) {
        super(mContext);
        this.mContext = mContext;
        this.selectorField = dynamicField;
        this.isEditable = isEditable;
        this.isRequired = isRequired;
        init();
    }


    private void createRecyclerViewAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        getBinding().recyclerView.setHasFixedSize(true);
        getBinding().recyclerView.setLayoutManager(layoutManager);
        // Selection is allowed only when the view is editable and the field is not an admin field;
        // otherwise the buttons are shown read-only.
        selectorAdapter = new RadioButtonsAdapter(mContext, isEditable && !selectorField.isAdmin(), selectorField.getChooseField(), selectorField.getValueField());
        getBinding().recyclerView.setAdapter(selectorAdapter);
    }


    @Override
    public FieldValue getFieldValue() {
        // Needs initEditable to have created the adapter first.
        return new FieldValue(selectorField.getFieldId(), selectorAdapter.getSelectedValues());
    }

    @Override
    protected void initEditable() {
        createRecyclerViewAdapter();
    }

    @Override
    public DynamicField getDynamicField() {
        return selectorField;
    }

    @Override
    public boolean isFilled() {
        // Filled means at least one option is selected.
        return selectorAdapter.getSelectedValues().size() != 0;
    }

    @Override
    public boolean isStaticRequired() {
        return isRequired;
    }

    @Override
    protected View getRow() {
        return getBinding().relativeLayoutRadioGroup;
    }
}
