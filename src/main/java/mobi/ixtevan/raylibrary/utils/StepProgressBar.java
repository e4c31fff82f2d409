package mobi.ixtevan.raylibrary.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import mobi.ixtevan.raylibrary.R;

/**
 * A row of dots showing progress through steps (the questions of a survey): the dots up to the
 * current one are filled in the app colour, the rest grey. setNumDots sets how many steps there
 * are, setCurrentProgressDot jumps to a zero-based step (-1 for none done) and next() advances one.
 */
public class StepProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotRadius;
    private final float dotSpacing;
    private final int activeColor;
    private final int inactiveColor = 0xFFD8D8D8;
    private int numDots;
    private int currentDot = -1;

    public StepProgressBar(Context context) {
        this(context, null);
    }

    public StepProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 4 dp radius and 8 dp gap in pixels. At density 2 that is 8 px and 16 px.
        dotRadius = 4 * density;
        dotSpacing = 8 * density;
        activeColor = ContextCompat.getColor(context, R.color.color_app);
    }

    public void setNumDots(int numDots) {
        // Negative counts become 0. currentDot is kept, and dots past the count are not drawn.
        this.numDots = Math.max(0, numDots);
        requestLayout();
        invalidate();
    }

    public void setCurrentProgressDot(int index) {
        // Clamped to -1..numDots-1, so next() at the last step stays there, and with no dots the
        // index is -1.
        currentDot = Math.max(-1, Math.min(index, numDots - 1));
        invalidate();
    }

    /** Moves to the next step, if any. */
    public void next() {
        setCurrentProgressDot(currentDot + 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 5 dots at density 2 need 5 × 16 + 4 × 16 = 144 px, plus padding.
        int width = (int) (numDots * 2 * dotRadius + Math.max(0, numDots - 1) * dotSpacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * dotRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float totalWidth = numDots * 2 * dotRadius + Math.max(0, numDots - 1) * dotSpacing;
        // The row is centred in the whole view width. x starts at the first dot's centre.
        float x = (getWidth() - totalWidth) / 2f + dotRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < numDots; i++) {
            // Dots 0..currentDot are filled, so -1 leaves every dot grey and numDots-1 fills them
            // all.
            paint.setColor(i <= currentDot ? activeColor : inactiveColor);
            canvas.drawCircle(x, y, dotRadius, paint);
            x += 2 * dotRadius + dotSpacing;
        }
    }
}
