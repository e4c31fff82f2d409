package mobi.ixtevan.raylibrary.view.DynamicFieldView;

/**
 * Implemented by the screen that hosts dynamic fields, to pick images for an image field.
 */
public interface RayFieldsViewDelegate {
    /**
     * The host picks the picture. The other two overloads default to doing nothing, so a host
     * overrides only those it uses.
     */
    void didClickAddImage(RayImageFieldView imageFieldView);

    /** An image field of the new dynamic fields (dynamic/**). */
    default void didClickAddImage(mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.input.DynamicMaterialImageView imageFieldView) {
    }

    /** A row of images of the new dynamic fields. */
    default void didClickAddImage(mobi.ixtevan.raylibrary.dynamic.ui_components.dynamic_view.display.DynamicHorizontalImages imageFieldView) {
    }
}
