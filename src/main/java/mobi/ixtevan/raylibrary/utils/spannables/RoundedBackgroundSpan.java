/*
 * getSize and draw agree on one width, the measured text plus padding on both sides, so the layout
 * reserves exactly the space the chip paints.
 */
package mobi.ixtevan.raylibrary.utils.spannables;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/** Draws its text as a chip: on a rounded background of one colour, in a text colour of its own. */
public class RoundedBackgroundSpan extends ReplacementSpan {

    private final int backgroundColor;
    private final int textColor;
    private final float cornerRadius;

    public RoundedBackgroundSpan(int backgroundColor, int textColor, float cornerRadius) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
    }

    /**
     * Half the corner radius on each side, e.g. radius 16 px gives 8 px per side and a width 16 px
     * larger than the text.
     */
    private float padding() {
        return cornerRadius / 2f;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Leaves fm untouched, so the chip does not change the line's height.
        return Math.round(paint.measureText(text, start, end) + 2 * padding());
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        float width = paint.measureText(text, start, end) + 2 * padding();
        RectF rect = new RectF(x, top, x + width, bottom);
        // The paint is shared with the surrounding text, so its colour is restored after drawing.
        int oldColor = paint.getColor();
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding(), y, paint);
        paint.setColor(oldColor);
    }
}
