package mobi.ixtevan.raylibrary.utils.spannables;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Builds styled text in order: pushSpan opens a span at the current end, popSpan closes the last
 * one opened over everything appended since, and build() returns the text.
 */
public class Truss {

    private static final class Span {
        final int start;
        final Object span;

        Span(int start, Object span) {
            this.start = start;
            this.span = span;
        }
    }

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private final Deque<Span> stack = new ArrayDeque<>();

    public Truss append(String string) {
        builder.append(string);
        return this;
    }

    public Truss append(CharSequence charSequence) {
        builder.append(charSequence);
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

    /** Starts span at the current end of the text. */
    public Truss pushSpan(Object span) {
        // Records only the start; the span is attached when popped, so pushes and pops nest like
        // brackets.
        stack.push(new Span(builder.length(), span));
        return this;
    }

    /** Ends the most recently pushed span; nothing happens when none is open. */
    public Truss popSpan() {
        // poll takes from the head, where push added, so the last span opened is the first closed.
        Span span = stack.poll();
        if (span != null) {
            // INCLUSIVE_EXCLUSIVE: text later inserted at the span's start is covered, text
            // inserted at its end is not.
            builder.setSpan(span.span, span.start, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /** The text, with every span still open closed at its end. */
    public CharSequence build() {
        while (!stack.isEmpty()) {
            popSpan();
        }
        // Returns the builder itself, so appending to this Truss afterwards changes the returned
        // text.
        return builder;
    }
}
