/*
 * Turns a list of field descriptions into material-style views, one per recognised field type,
 * through a single factory instance. getInstance creates that instance on its first call and
 * returns the same one on every later call. getDynamicView walks the fields in order and picks a
 * text, radio-button or title view by the field's type, passing the editable flag and the field's
 * own required flag to the input views.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView.material;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.object.DynamicFields.DynamicField;
import mobi.ixtevan.raylibrary.object.DynamicFields.SelectorField;
import mobi.ixtevan.raylibrary.object.DynamicFields.TextField;
import mobi.ixtevan.raylibrary.utils.DynamicFields.TitleField;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.RayFieldsViewDelegate;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.material.radiobutton.RayRadioButtonFieldMaterialView;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.material.textinputfield.RayTextFieldMaterialView;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.material.title.RayTitleFieldMaterialView;

public class DynamicFieldMaterialViewFactory {
    /**
     * Holds the one instance, and stays null until getInstance is first called.
     */
    private static DynamicFieldMaterialViewFactory dynamicFieldViewFactory = null;

    private DynamicFieldMaterialViewFactory() {
    }

    public static DynamicFieldMaterialViewFactory getInstance() {
        if (dynamicFieldViewFactory == null)
            dynamicFieldViewFactory = new DynamicFieldMaterialViewFactory();
        return dynamicFieldViewFactory;
    }

    /**
     * Returns the views in the same order as the fields. A field whose type matches no case adds
     * nothing, so the result can be shorter than the input, and an empty input gives an empty
     * list.
     */
    public List<DynamicFieldMaterialView> getDynamicView(Context mContext, List<DynamicField> dynamicFields, boolean isEditable, RayFieldsViewDelegate delegate) {
        List<DynamicFieldMaterialView> list = new ArrayList<>();
        for (DynamicField dynamicField : dynamicFields) {
            DynamicFieldMaterialView dynamicFieldView = null;
            // Each case casts to the subclass its type implies, so a field must be built as that
            // subclass or the cast throws.
            switch (dynamicField.getFieldType()) {
                case TEXT_FIELD:
                case COUNTRY_PICKER:
                case YEAR_PICKER:
                    dynamicFieldView = new RayTextFieldMaterialView(mContext, (TextField) dynamicField, isEditable, dynamicField.isRequired());
                    break;
                case TEXT_AREA:
                    // The extra flags are multi-line and number. TEXT_AREA sets only multi-line,
                    // NUMBER sets only number, and the plain cases leave both false through the
                    // shorter constructors.
                    dynamicFieldView = new RayTextFieldMaterialView(mContext, (TextField) dynamicField, isEditable, dynamicField.isRequired(), true);
                    break;
                case NUMBER:
                    dynamicFieldView = new RayTextFieldMaterialView(mContext, (TextField) dynamicField, isEditable, dynamicField.isRequired(), false, true);
                    break;
                case SELECTOR:
                    dynamicFieldView = new RayRadioButtonFieldMaterialView(mContext, (SelectorField) dynamicField, isEditable, dynamicField.isRequired());
                    break;
                case TITLE:
                    dynamicFieldView = new RayTitleFieldMaterialView(mContext, (TitleField) dynamicField);
                    break;
            }
            if (dynamicFieldView != null) {
                list.add(dynamicFieldView);
            }
        }
        return list;
    }
}
