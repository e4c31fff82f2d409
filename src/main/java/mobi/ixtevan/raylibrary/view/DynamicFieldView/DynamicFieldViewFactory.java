/*
 * Builds one view for each field model, choosing the view class from the field type. The editable,
 * icon and required flags go to every view except the two title kinds. IMAGE views also receive
 * the delegate that handles add-image clicks. One shared factory instance is created lazily.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.object.DynamicFields.DynamicField;
import mobi.ixtevan.raylibrary.object.DynamicFields.ImageField;
import mobi.ixtevan.raylibrary.object.DynamicFields.LocationField;
import mobi.ixtevan.raylibrary.object.DynamicFields.SelectorField;
import mobi.ixtevan.raylibrary.object.DynamicFields.TextField;
import mobi.ixtevan.raylibrary.utils.DynamicFields.TitleField;

public class DynamicFieldViewFactory {
    private static DynamicFieldViewFactory dynamicFieldViewFactory;

    private DynamicFieldViewFactory() {
    }

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static DynamicFieldViewFactory getInstance() {
        if (dynamicFieldViewFactory == null)
            dynamicFieldViewFactory = new DynamicFieldViewFactory();
        return dynamicFieldViewFactory;
    }

    /**
     * The output keeps the input's order and size, and a type with no case leaves null in its
     * slot. Each case casts the field to the model class its view expects, so a field whose type
     * and class disagree throws ClassCastException.
     */
    public List<DynamicFieldView> getDynamicView(Context context, List<DynamicField> dymanicFields, boolean isEditable, boolean showIcons, boolean isRequired, RayFieldsViewDelegate delegate) {
        List<DynamicFieldView> views = new ArrayList<>();
        for (DynamicField field : dymanicFields) {
            DynamicFieldView dynamicFieldView = null;
            switch (field.getFieldType()) {

                case TEXT_FIELD:
                    dynamicFieldView = new RayTextFieldView(context, (TextField) field, isEditable, showIcons, isRequired);
                    break;
                case DATE_TIME:
                    dynamicFieldView = new RayDateTimeFieldView(context, (TextField) field, isEditable, showIcons, isRequired);
                    break;
                case SELECTOR:
                    dynamicFieldView = new RaySelectorFieldView(context, (SelectorField) field, isEditable, showIcons, isRequired);
                    break;
                case IMAGE:
                    dynamicFieldView = new RayImageFieldView(context, (ImageField) field, isEditable, showIcons, isRequired);
                    // The delegate is assigned only when it is non-null; otherwise the image view
                    // keeps its own unset delegate.
                    if (delegate != null)
                        ((RayImageFieldView) dynamicFieldView).delegate = delegate;
                    break;
                case DESCRIPTION:

                    // DESCRIPTION uses the title view with an extra true argument, while TITLE
                    // uses the two-argument constructor; neither receives the editable, icon or
                    // required flags.
                    dynamicFieldView = new RayTitleFieldView(context, (TitleField) field, true);

                    break;
                case COUNTRY_PICKER:
                    // COUNTRY_PICKER reuses the selector view with the same arguments as SELECTOR.
                    dynamicFieldView = new RaySelectorFieldView(context, (SelectorField) field, isEditable, showIcons, isRequired);
                    break;
                case DATE:
                    dynamicFieldView = new RayDateFieldView(context, (TextField) field, isEditable, showIcons, isRequired);
                    break;
                case TEXT_AREA:
                    // TEXT_AREA and NUMBER reuse the text view, which is told apart only by the
                    // extra boolean arguments.
                    dynamicFieldView = new RayTextFieldView(context, (TextField) field, isEditable, showIcons, isRequired, true);
                    break;
                case TITLE:
                    dynamicFieldView = new RayTitleFieldView(context, (TitleField) field);
                    break;
                case LOCATION:
                    dynamicFieldView = new RayLocationFieldView(context, (LocationField) field, isEditable, showIcons, isRequired);
                    break;
                case NUMBER:
                    dynamicFieldView = new RayTextFieldView(context, (TextField) field, isEditable, showIcons, isRequired, false, true);
                    break;
                case TIME:
                    dynamicFieldView = new RayTimeFieldView(context, (TextField) field, isEditable, showIcons, isRequired);
                    break;
            }
            views.add(dynamicFieldView);
        }
        return views;
    }
}
