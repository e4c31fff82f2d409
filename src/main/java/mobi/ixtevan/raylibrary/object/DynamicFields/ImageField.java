package mobi.ixtevan.raylibrary.object.DynamicFields;

/**
 * Image field: how many images it takes and the images already stored.
 */
public class ImageField extends DynamicField {

    /**
     * Zero until set. Nothing here checks the stored images against this limit.
     */
    private int maxImages;
    /**
     * Null until set.
     */
    private RayFieldValue value;

    public int getMaxImages() {
        return maxImages;
    }

    public void setMaxImages(int maxImages) {
        this.maxImages = maxImages;
    }

    public RayFieldValue getValue() {
        return value;
    }

    public void setValue(RayFieldValue value) {
        this.value = value;
    }
}
