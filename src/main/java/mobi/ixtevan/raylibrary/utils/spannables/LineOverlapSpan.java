package mobi.ixtevan.raylibrary.utils.spannables;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * Put over a line break, makes the next line draw on top of the current one, so that text aligned
 * to the opposite side (opening hours) shares the line with the text before the break (the day).
 */
public class LineOverlapSpan implements LineHeightSpan {

    private int originalBottom = 0;
    private int originalDescent = 0;
    private boolean overlap = false;

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        // Calls alternate. The first collapses its line to zero height (descent = ascent), so the
        // next line starts at the same y. The second call restores the saved metrics.
        if (overlap) {
            fm.bottom = originalBottom;
            fm.descent = originalDescent;
            overlap = false;
        } else {
            originalBottom = fm.bottom;
            originalDescent = fm.descent;
            fm.bottom = fm.top;
            fm.descent = fm.ascent;
            overlap = true;
        }
    }
}
