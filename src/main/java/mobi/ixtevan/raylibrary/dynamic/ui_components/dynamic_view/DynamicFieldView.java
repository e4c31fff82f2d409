package mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import mobi.ixtevan.raylibrary.dynamic.api.post_body.Field;
import mobi.ixtevan.raylibrary.dynamic.ui_components.model.DynamicField;

/**
 * Base for one field view of the dynamic-field engine. Subclasses keep their field model and
 * binding, set isRequired/isStatic from their constructor arguments and call init() once the
 * binding is inflated.
 */
public abstract class DynamicFieldView extends LinearLayout {
    /**
     * Both flags start false; a subclass must set them before init() if its setupView reads them.
     */
    private boolean isRequired;
    private boolean isStatic;

    public DynamicFieldView(Context context) {
        super(context);
        // Each constructor sets vertical orientation, so a field's child views stack one under
        // another by default.
        setOrientation(VERTICAL);
    }

    public DynamicFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public DynamicFieldView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Builds the view from the state the subclass constructor stored.
     */
    protected void init() {
        // Calling this before the subclass has inflated its binding would run setupView() without
        // it.
        setupView();
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public boolean isStatic() {
        return isStatic;
    }

    public void setStatic(boolean aStatic) {
        isStatic = aStatic;
    }

    protected abstract void setupView();

    protected abstract void initVisibleToAll();

    public abstract boolean isFilled();

    public abstract boolean isValueValid();

    public abstract boolean isStaticRequired();

    public abstract boolean isIconVisible();

    public abstract String getValueString();

    public abstract String getDynamicFieldId();

    public abstract Field getFieldValue();

    public abstract DynamicField getDynamicField();
}
