package mobi.ixtevan.raylibrary.leave_request.object;

/**
 * One ring of the entitlement pie chart: value out of max days, the colour resource it is drawn
 * in, and whether it fills with an animation.
 */
public class ProgressObject {
    private final float max;
    private final float value;
    private final int startAngle;
    private final int color;
    private final boolean animated;

    /**
     * Immutable once built. value is read against max, for example 5 of 20 days; color is a colour
     * resource id, not a colour value.
     */
    public ProgressObject(float max, float value, int startAngle, int color, boolean animated) {
        this.max = max;
        this.value = value;
        this.startAngle = startAngle;
        this.color = color;
        this.animated = animated;
    }

    public float getMax() {
        return max;
    }

    public float getValue() {
        return value;
    }

    public int getStartAngle() {
        return startAngle;
    }

    public int getColor() {
        return color;
    }

    public boolean isAnimated() {
        return animated;
    }
}
