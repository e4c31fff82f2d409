package mobi.ixtevan.raylibrary.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that fills the width it is given and takes the height that keeps the aspect ratio of
 * its drawable, so a photo shows whole without bars. With no drawable, or one without a size, it
 * measures as usual.
 */
public class AspectRatioImageView extends AppCompatImageView {

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Takes the width spec's size whatever its mode. Under UNSPECIFIED this can be 0, which
        // makes the height 0.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer result, truncated. For example, 1080 wide with a 4000×3000 drawable gives 810.
        int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        // The height spec is ignored, so the parent's height limit does not apply.
        setMeasuredDimension(width, height);
    }
}
