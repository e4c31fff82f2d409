/*
 * Shows a title field as a heading that takes no input, and initEditable writes the field's title
 * into the heading text. The view always reports itself as filled and never as required, and it
 * returns an empty value list under its field id.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView.material.title;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.object.DynamicFields.DynamicField;
import mobi.ixtevan.raylibrary.object.FieldValue;
import mobi.ixtevan.raylibrary.utils.DynamicFields.TitleField;

public class RayTitleFieldMaterialView extends TitleFieldMaterialView {
    private TitleField titleField;

    /**
     * Leaves titleField null, so the value and title methods need the two-argument constructor.
     */
    public RayTitleFieldMaterialView(Context mContext) {
        super(mContext);
    }

    public RayTitleFieldMaterialView(Context context, TitleField titleField) {
        super(context);
        this.titleField = titleField;
        init();
    }


    @Override
    public FieldValue getFieldValue() {
        ArrayList<String> values = new ArrayList<>();
        return new FieldValue(titleField.getFieldId(), values);
    }

    @Override
    protected void initEditable() {
        getBinding().title.setText(titleField.getTitle());
    }

    @Override
    public DynamicField getDynamicField() {
        return this.titleField;
    }

    @Override
    protected View getRow() {
        return getBinding().getRoot();
    }

    @Override
    public boolean isFilled() {
        return true;
    }

    @Override
    public boolean isStaticRequired() {
        return false;
    }
}
