/*
 * Shows a title or description row of a dynamic form. The row takes no input, so getFieldValue
 * returns an empty value list, isFilled is always true, and the required, icon and admin hooks are
 * all off. The constructor stores the flag and then calls init(). initEditable styles the text
 * view: a description gets 14sp multi-line app-colored text with zero margins, and a title gets
 * 16sp text, weighted 500 on API 28 and up.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.DynamicFields.DynamicField;
import mobi.ixtevan.raylibrary.object.FieldValue;
import mobi.ixtevan.raylibrary.utils.DynamicFields.TitleField;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Creating view to show Title of the page - TitleFields
 */
public class RayTitleFieldView extends TitleFieldView {

    /**
     * This is returned by getDynamicField and supplies the field id for the empty value.
     */
    private TitleField titleField;
    /**
     * This flag selects the description styling over the title styling in initEditable.
     */
    private boolean isDescription;

    /**
     * This is the basic constructor
     *
     * @param mContext
     */
    public RayTitleFieldView(Context mContext) {
        super(mContext);
    }

    /**
     * Without the flag, the row is styled as a title.
     */
    public RayTitleFieldView(Context mContext, TitleField titleField) {
        this(mContext, titleField, false);
    }

    public RayTitleFieldView(Context context, TitleField titleField, boolean isDescription) {
        super(context);
        this.titleField = titleField;
        this.isDescription = isDescription;
        init();
    }

    /**
     * We must return the object for the DynamicFieldView
     *
     * @return return the FieldValue object
     */
    public FieldValue getFieldValue() {
        // The list stays empty because a title has nothing to submit.
        ArrayList<String> values = new ArrayList<String>();
        FieldValue fieldValue = new FieldValue(titleField.getFieldId(), values);
        return fieldValue;
    }

    @Override
    protected void initEditable() {

        if (isDescription) {
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // The tag is set next to the size in each branch, "regular" here and "bold" for
            // titles.
            titleTextView.setTag("regular");
            titleTextView.setSingleLine(false);

            // Add color, IME options, input type and layout params
            titleTextView.setTextColor(getResources().getColor(R.color.color_app));
            titleTextView.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
            titleTextView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT);
            // -2 is WRAP_CONTENT in both directions, and the zero margins replace any margins the
            // layout gave.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
            lp.setMargins(0, 0, 0, 0);
            titleTextView.setLayoutParams(lp);
        } else {
            // Typeface.create with a numeric weight exists only from API 28, so older devices keep
            // the current typeface.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                titleTextView.setTypeface(Typeface.create(titleTextView.getTypeface(), 500, false));
            titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            titleTextView.setTag("bold");
        }
    }

    @Override
    protected FFTextView getTitleTextView() {
        return titleTextView;
    }

    @Override
    public DynamicField getDynamicField() {
        return titleField;
    }

    @Override
    public boolean isFilled() {
        return true;
    }

    @Override
    public boolean isIconsVisible() {
        return false;
    }

    @Override
    public boolean isStaticRequired() {
        return false;
    }

    @Override
    protected View getRow() {
        return titleTextView;
    }

    @Override
    protected CustomImageView getAdminImageView() {
        // No admin or visibility icon views exist for this row, so both getters return null.
        return null;
    }

    @Override
    protected CustomImageView getVisibleImageView() {
        return null;
    }

    /**
     * The empty override keeps the parent from showing icons for this row.
     */
    @Override
    protected void showIcons() {

    }
}
