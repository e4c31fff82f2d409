package mobi.ixtevan.raylibrary.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets into a number field only edits that leave a whole number between min and max (both
 * included); an edit that would leave anything else is refused. Emptying the field is allowed.
 */
public class InputFilterNumberRange implements InputFilter {

    private final int min;
    private final int max;

    public InputFilterNumberRange(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The whole text as it would read after the edit; every intermediate text must be in
        // range, so with min 10 a first digit 5 is refused.
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            int value = Integer.parseInt(result);
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException ignored) {
        }
        // Returning "" drops the edit; null accepts it.
        return "";
    }
}
