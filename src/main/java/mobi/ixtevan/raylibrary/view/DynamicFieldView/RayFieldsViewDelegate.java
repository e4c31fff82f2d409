package mobi.ixtevan.raylibrary.view.DynamicFieldView;

/**
 * Implemented by the screen that hosts dynamic fields, to pick images for an image field.
 */
public interface RayFieldsViewDelegate {
    void didClickAddImage(RayImageFieldView imageFieldView);
}
