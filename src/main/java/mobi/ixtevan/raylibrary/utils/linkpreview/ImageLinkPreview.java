/*
 * The view builds its own image, title and description children in code. loadUrl records the link
 * in currentUrl, fetches and parses the page on the shared background executor, and posts the
 * extracted strings back to the main thread, where show() fills the children and decides whether
 * the card is visible. Each callback first compares its link with currentUrl, so only the most
 * recent request changes what is shown, and that same field is what a tap opens.
 */
package mobi.ixtevan.raylibrary.utils.linkpreview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A card previewing a web link: loadUrl fetches the page off the main thread, reads its Open Graph
 * (or plain) title, description and image, and shows them; a tap opens the link in the browser.
 * The view hides itself when the page gives nothing to show or cannot be read.
 */
public class ImageLinkPreview extends LinearLayout {

    /**
     * Static, so every preview shares one worker thread: fetches from all cards run one at a time,
     * in the order requested.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final int TIMEOUT_MS = 10000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ImageView imageView;
    private final TextView titleView;
    private final TextView descriptionView;
    /**
     * Null until the first loadUrl, so a tap before then does nothing.
     */
    private String currentUrl;

    public ImageLinkPreview(Context context) {
        this(context, null);
    }

    public ImageLinkPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // 160 dp in pixels, e.g. 320 px at a display density of 2.
        int imageHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, getResources().getDisplayMetrics());
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, imageHeight));
        titleView = new TextView(context);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        descriptionView = new TextView(context);
        descriptionView.setMaxLines(3);
        descriptionView.setEllipsize(TextUtils.TruncateAt.END);
        addView(descriptionView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (currentUrl != null) {
                try {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(currentUrl)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** Loads and shows the preview of url; the listener hears the outcome on the main thread. */
    public void loadUrl(String url, ViewListener listener) {
        final String link = url.startsWith("http") ? url : "http://" + url;
        currentUrl = link;
        EXECUTOR.execute(() -> {
            try {
                Document document = Jsoup.connect(link).timeout(TIMEOUT_MS).followRedirects(true).get();
                final String title = firstNonEmpty(meta(document, "og:title"), document.title());
                final String description = firstNonEmpty(meta(document, "og:description"), meta(document, "description"));
                final String image = document.select("meta[property=og:image]").attr("abs:content");
                mainHandler.post(() -> {
                    // A newer loadUrl with a different link has replaced this one: the result is
                    // dropped and this listener is not called.
                    if (!link.equals(currentUrl)) {
                        return;
                    }
                    boolean hasContent = show(title, description, image);
                    if (listener != null) listener.onSuccess(hasContent);
                });
            } catch (Exception e) {
                mainHandler.post(() -> {
                    // Unlike success, the listener hears a failure even when a newer link has
                    // replaced this one; only the visibility is left alone then.
                    if (link.equals(currentUrl)) setVisibility(GONE);
                    if (listener != null) listener.onError(e);
                });
            }
        });
    }

    private boolean show(String title, String description, String image) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        descriptionView.setText(description);
        descriptionView.setVisibility(TextUtils.isEmpty(description) ? GONE : VISIBLE);
        if (TextUtils.isEmpty(image)) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            Glide.with(getContext()).load(image).into(imageView);
        }
        // A description alone does not count, so a page with only a description hides the card and
        // reports false.
        boolean hasContent = !TextUtils.isEmpty(title) || !TextUtils.isEmpty(image);
        setVisibility(hasContent ? VISIBLE : GONE);
        return hasContent;
    }

    /**
     * Tries the property attribute (Open Graph style) before name, and returns an empty string
     * when neither tag exists.
     */
    private static String meta(Document document, String name) {
        Element element = document.selectFirst("meta[property=" + name + "]");
        if (element == null) {
            element = document.selectFirst("meta[name=" + name + "]");
        }
        return element != null ? element.attr("content") : "";
    }

    private static String firstNonEmpty(String first, String second) {
        return !TextUtils.isEmpty(first) ? first : second;
    }
}
