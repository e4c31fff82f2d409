package mobi.ixtevan.raylibrary.view.DynamicFieldView.material;

import android.content.Context;

import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.view.DynamicFieldView.DynamicFieldView;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Base for one material dynamic field row. Material rows have no admin or visible-to-all icons,
 * and their title is carried by the input hint unless a subclass returns a title view; so the
 * icons step of the base init always takes its null-safe path.
 */
public abstract class DynamicFieldMaterialView extends DynamicFieldView {

    public DynamicFieldMaterialView(Context context) {
        super(context);
    }

    /**
     * Null tells the base init there is no icon to set up.
     */
    @Override
    protected CustomImageView getVisibleImageView() {
        return null;
    }

    @Override
    protected CustomImageView getAdminImageView() {
        return null;
    }

    @Override
    protected FFTextView getTitleTextView() {
        return null;
    }

    @Override
    public boolean isIconsVisible() {
        // Always true: material rows have no icons, so there is nothing to hide.
        return true;
    }
}
