package mobi.ixtevan.raylibrary.view;

import android.content.Context;
import android.util.AttributeSet;

import mobi.ixtevan.raylibrary.customviews.CustomImageView;

/**
 * The big image at the top of a details screen. Its height follows its width by the aspect ratio
 * (height / width); with no ratio set the view measures as usual.
 */
public class HeaderImageView extends CustomImageView {

    private float aspectRatio;

    public HeaderImageView(Context context) {
        super(context);
    }

    public HeaderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * @param aspectRatio height divided by width, such as 1f for a square
     */
    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        // A new ratio needs a new measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A zero or negative ratio keeps the normal measurement.
        if (aspectRatio > 0) {
            int width = getMeasuredWidth();
            // The height comes from the measured width and ignores the height spec: width 1080
            // with ratio 0.5 gives height 540.
            setMeasuredDimension(width, Math.round(width * aspectRatio));
        }
    }
}
