package mobi.ixtevan.raylibrary.utils.spannables;

import android.text.SpannableStringBuilder;

import java.util.ArrayDeque;
import java.util.Deque;

import static android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE;

/**
 * Builds styled text piece by piece: pushSpan opens a span at the current end, popSpan closes the
 * last opened one over everything appended since.
 */
public class Truss {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private final Deque<OpenSpan> openSpans = new ArrayDeque<>();

    public Truss append(String text) {
        builder.append(text);
        return this;
    }

    public Truss append(CharSequence text) {
        builder.append(text);
        return this;
    }

    public Truss append(char c) {
        builder.append(c);
        return this;
    }

    public Truss append(int number) {
        builder.append(String.valueOf(number));
        return this;
    }

    public Truss pushSpan(Object span) {
        openSpans.addLast(new OpenSpan(builder.length(), span));
        return this;
    }

    public Truss popSpan() {
        OpenSpan open = openSpans.removeLast();
        builder.setSpan(open.span, open.start, builder.length(), SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** The text so far, with every span still open closed at its end. */
    public CharSequence build() {
        while (!openSpans.isEmpty()) {
            popSpan();
        }
        return builder;
    }

    private static final class OpenSpan {
        final int start;
        final Object span;

        OpenSpan(int start, Object span) {
            this.start = start;
            this.span = span;
        }
    }
}
