package mobi.ixtevan.raylibrary.features.payment;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mobi.ixtevan.raylibrary.start.StartHost;

/**
 * The browser's part of the payment gateway's web pages, which Robolectric's WebView does not
 * load: it reads the page the screen's WebView was given, fills its form as the user would, posts
 * it, and hands the page the gateway sends the browser on to to the screen's WebViewClient.
 */
public final class GatewayPages {

    /** The text of the last page a form's post got back when it sent the browser nowhere. */
    public static String lastPage = "";

    private GatewayPages() {
    }

    /** Fills and posts the form of the page the WebView loaded by its URL; true when the gateway moved the browser on. */
    public static boolean submit(WebView webView, Map<String, String> typed) throws IOException {
        String url = shadowOf(webView).getLastLoadedUrl();
        return submit(webView, url, read(url), typed);
    }

    /** Fills and posts the form of the page the WebView was given as HTML (3-D Secure); true when the browser moved on. */
    public static boolean submitHtml(WebView webView, Map<String, String> typed) throws IOException {
        // The base URL of the given HTML is the address the form's relative action is resolved
        // against.
        return submit(webView, shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl, shadowOf(webView).getLastLoadDataWithBaseURL().data, typed);
    }

    private static boolean submit(WebView webView, String pageUrl, String html, Map<String, String> typed) throws IOException {
        // Only a form written exactly so matches: method before action, double quotes, no other
        // attributes. Any other layout fails here, and the whole page goes into the message.
        Matcher form = Pattern.compile("<form method=\"post\" action=\"([^\"]*)\">").matcher(html);
        if (!form.find()) {
            throw new IllegalStateException("no form in " + html);
        }
        Map<String, String> fields = new LinkedHashMap<>();
        // Hidden inputs must be written in just this attribute order; the LinkedHashMap keeps them
        // in page order in the body.
        Matcher hidden = Pattern.compile("<input type=\"hidden\" name=\"([^\"]*)\" value=\"([^\"]*)\">").matcher(html);
        while (hidden.find()) {
            fields.put(hidden.group(1), hidden.group(2));
        }
        // Typed values replace hidden ones of the same name and keep that field's place; new names
        // come after the hidden fields.
        fields.putAll(typed);
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            // The first field has no leading '&'. For example, a=1 and b="x y" give "a=1&b=x+y".
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(f.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(f.getValue(), "UTF-8"));
        }
        HttpURLConnection post = (HttpURLConnection) new URL(new URL(pageUrl), form.group(1)).openConnection();
        // Redirects are not followed here, so the Location reaches the WebViewClient as a browser
        // navigation would.
        post.setInstanceFollowRedirects(false);
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Only a 302 counts as moving on; any other status is read as a page.
        String next = post.getResponseCode() == 302 ? post.getHeaderField("Location") : null;
        // Cleared on a move, so it only ever holds the page of a post that stayed.
        lastPage = next == null ? text(post.getInputStream()) : "";
        post.disconnect();
        if (next != null) {
            WebViewClient client = shadowOf(webView).getWebViewClient();
            // Started and then finished, as a WebView reports a load, with no favicon. Idling then
            // runs what the client posted to the main looper.
            client.onPageStarted(webView, next, null);
            client.onPageFinished(webView, next);
            StartHost.idle();
        }
        return next != null;
    }

    private static String read(String url) throws IOException {
        HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
        try {
            return text(get.getInputStream());
        } finally {
            get.disconnect();
        }
    }

    private static String text(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        in.close();
        return out.toString(StandardCharsets.UTF_8);
    }
}
