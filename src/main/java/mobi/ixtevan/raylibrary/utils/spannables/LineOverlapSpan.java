package mobi.ixtevan.raylibrary.utils.spannables;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * Put over a line break, makes the next line draw over the line it ends: that line is given no
 * height of its own, and the following line gets the bottom back. Text after the break (for
 * example right-aligned) then shares the row with the text before it.
 */
public class LineOverlapSpan implements LineHeightSpan {

    private int originalBottom;
    private int originalDescent;
    private boolean overlapping;

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight,
                             Paint.FontMetricsInt fm) {
        if (overlapping) {
            fm.bottom = originalBottom;
            fm.descent = originalDescent;
            overlapping = false;
        } else {
            originalBottom = fm.bottom;
            originalDescent = fm.descent;
            fm.bottom = fm.top;
            fm.descent = fm.ascent;
            overlapping = true;
        }
    }
}
