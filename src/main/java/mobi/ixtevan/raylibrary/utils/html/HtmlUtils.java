/*
 * Turns server HTML into clickable text in a TextView. htmlToString parses the markup into styled
 * spans. convertTextToHyperlink keeps the links the HTML already had while Linkify links plain
 * addresses, emails and phone numbers around them.
 */
package mobi.ixtevan.raylibrary.utils.html;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

/**
 * Shows text that comes as HTML from the server.
 */
public class HtmlUtils {

    /** The HTML as styled text; null gives empty text. */
    public static Spanned htmlToString(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Shows the HTML text in the view with its links, and plain web addresses, emails and phone
     * numbers, clickable.
     */
    public static void convertTextToHyperlink(TextView textView, String text) {
        Spannable spannable = new SpannableString(htmlToString(text));
        // Linkify.addLinks with a mask removes existing URLSpans before adding its own, so the
        // HTML links and their ranges and flags are saved first.
        URLSpan[] htmlLinks = spannable.getSpans(0, spannable.length(), URLSpan.class);
        int[] starts = new int[htmlLinks.length];
        int[] ends = new int[htmlLinks.length];
        int[] flags = new int[htmlLinks.length];
        for (int i = 0; i < htmlLinks.length; i++) {
            starts[i] = spannable.getSpanStart(htmlLinks[i]);
            ends[i] = spannable.getSpanEnd(htmlLinks[i]);
            flags[i] = spannable.getSpanFlags(htmlLinks[i]);
        }
        Linkify.addLinks(spannable, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        for (int i = 0; i < htmlLinks.length; i++) {
            // Any link Linkify put inside a saved range is removed so the HTML link's target wins;
            // for example, anchor text that looks like a web address keeps the anchor's href.
            for (URLSpan added : spannable.getSpans(starts[i], ends[i], URLSpan.class)) {
                spannable.removeSpan(added);
            }
            spannable.setSpan(htmlLinks[i], starts[i], ends[i], flags[i]);
        }
        textView.setText(spannable);
        // Without LinkMovementMethod the link spans would be drawn but taps would do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
