package mobi.ixtevan.raylibrary.view;

import android.content.Context;
import android.util.AttributeSet;

/** The {@link StarsDisplay} in the small size that list rows (restaurants, orders) use. */
public class SmallStarsDisplay extends StarsDisplay {

    public SmallStarsDisplay(Context context) {
        super(context);
    }

    public SmallStarsDisplay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called from the StarsDisplay constructor before this class's fields are set, so it returns a
     * constant.
     */
    @Override
    protected float starSizeDp() {
        return 14;
    }
}
