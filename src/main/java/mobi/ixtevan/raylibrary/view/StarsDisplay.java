package mobi.ixtevan.raylibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import mobi.ixtevan.raylibrary.R;

/**
 * A read-only row of five stars showing a rating from 0 to 5: the first value stars are filled,
 * the rest outlined.
 */
public class StarsDisplay extends LinearLayout {

    protected static final int STARS = 5;

    protected final ImageView[] stars = new ImageView[STARS];
    private int value;

    public StarsDisplay(Context context) {
        this(context, null);
    }

    public StarsDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // starSizeDp() runs here, inside the constructor, so an override must not read its own
        // class's fields. Example: 24 dp at density 2 gives 48 px per star.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, starSizeDp(),
                getResources().getDisplayMetrics());
        for (int i = 0; i < STARS; i++) {
            ImageView star = new ImageView(context);
            star.setColorFilter(ContextCompat.getColor(context, R.color.star_rating_color));
            addView(star, new LayoutParams(size, size));
            stars[i] = star;
        }
        // The stars have no image until this call gives each one the outlined drawable.
        setValue(0);
    }

    /** The side of one star in dp; subclasses draw smaller or larger stars. */
    protected float starSizeDp() {
        return 24;
    }

    /** Fills the first value stars (clamped to 0..5). */
    public void setValue(int value) {
        // Clamped, so setValue(-1) shows no stars and setValue(9) shows all five; getValue()
        // returns the clamped number.
        this.value = Math.max(0, Math.min(STARS, value));
        for (int i = 0; i < STARS; i++) {
            stars[i].setImageResource(i < this.value ? R.drawable.baseline_star_24 : R.drawable.outline_star_outline_24);
        }
    }

    public int getValue() {
        return value;
    }
}
