package mobi.ixtevan.raylibrary.utils.html;

import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

/**
 * Shows text that comes as HTML from the server.
 */
public class HtmlUtils {

    /** The HTML as styled text; null gives empty text. */
    public static Spanned htmlToString(String html) {
        // Legacy mode separates block elements with blank lines.
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Shows the HTML text in the view with its links, and plain web addresses, emails and phone
     * numbers, clickable.
     */
    public static void convertTextToHyperlink(TextView textView, String text) {
        textView.setText(htmlToString(text));
        // Runs after setText, because it adds its spans to the text the view already holds.
        Linkify.addLinks(textView, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        // Without LinkMovementMethod the links show but do not react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
