/*
 * Base for every dynamic field row. Subclasses supply the field model, the title, the icon views
 * and the row, and they call init once those views exist. init reads the static, required and
 * admin flags from the model, lets the subclass set up editing, then sets the title and the icons.
 * isValueValid is the check that the layout uses to find required input that is missing.
 */
package mobi.ixtevan.raylibrary.view.DynamicFieldView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.DynamicFields.DynamicField;
import mobi.ixtevan.raylibrary.object.FieldValue;
import mobi.ixtevan.rayui.FFTextView;

public abstract class DynamicFieldView extends RelativeLayout {
    /**
     * Read by DynamicFieldLayout: when activityClick is true and activity is set, an editable
     * location row opens this activity class on click.
     */
    public boolean activityClick;
    public Class activity;
    private boolean isRequired;
    private boolean isAdmin;
    private boolean isStatic;

    public DynamicFieldView(Context context) {
        super(context);
    }

    public DynamicFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * initEditable runs before initRequired and initAdmin, so isRequired() and isAdmin() still
     * return false while a subclass's initEditable runs.
     */
    protected void init() {
        initStatic();
        initEditable();
        initRequired();
        initAdmin();
        showIcons();
    }

    private void initStatic() {
        isStatic = getDynamicField().isStatic();
    }

    private void initRequired() {
        FFTextView titleTextView = getTitleTextView();
        // A field is required only when both the view's own flag and the model say so; the title
        // then gets a trailing "*".
        isRequired = isStaticRequired() && getDynamicField().isRequired();
        if (titleTextView != null)
            titleTextView.setText(isRequired ? getDynamicField().getTitle() + "*" : getDynamicField().getTitle());
    }

    private void initVisibleToAll() {
        CustomImageView visibleImageView = getVisibleImageView();

        if (visibleImageView != null)

            visibleImageView.setVisibility(GONE);
    }

    private void initAdmin() {
        CustomImageView adminImageView = getAdminImageView();
        isAdmin = getDynamicField().isAdmin();
        if (adminImageView != null)
            if (isAdmin) {
                adminImageView.setVisibility(VISIBLE);
            } else {
                adminImageView.setVisibility(GONE);
            }
    }

    protected void showIcons() {
        CustomImageView visibleImageView = getVisibleImageView();
        CustomImageView adminImageView = getAdminImageView();
        // When icons are hidden, both icon views are used without a null check, unlike in
        // initAdmin, so a subclass must provide both. When icons are shown, only the visibility
        // icon is hidden, and the admin icon keeps what initAdmin set.
        if (isIconsVisible()) {
            initVisibleToAll();
        } else {

            visibleImageView.setVisibility(GONE);
            adminImageView.setVisibility(GONE);
        }
    }

    protected abstract void initEditable();

    public abstract boolean isFilled();

    protected abstract CustomImageView getVisibleImageView();

    protected abstract CustomImageView getAdminImageView();

    protected abstract FFTextView getTitleTextView();

    public abstract boolean isIconsVisible();

    public abstract boolean isStaticRequired();

    public boolean isRequired() {
        return isRequired;
    }

    public boolean isStatic() {
        return isStatic;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    /**
     * Returns true when the field is required, not admin and not filled, and turns the title red
     * as it does so; true therefore marks a missing value.
     */
    public boolean isValueValid() {
        if (isRequired() && !isAdmin() && !isFilled()) {
            getTitleTextView().setTextColor(getResources().getColor(R.color.color_red));
            return true;
        } else {
            return false;
        }
    }

    public abstract FieldValue getFieldValue();

    public abstract DynamicField getDynamicField();

    protected abstract View getRow();
}
