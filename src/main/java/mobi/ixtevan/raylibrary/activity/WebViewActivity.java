package mobi.ixtevan.raylibrary.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Shows a web page inside the app, such as an event's registration form: the "LINK" extra is
 * loaded and the "TITLE" extra heads the screen. Links inside the page open in the same view.
 */
public class WebViewActivity extends RayBaseActivity {

    public static final String EXTRA_TITLE = "TITLE";
    public static final String EXTRA_LINK = "LINK";

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // A missing title gives an empty heading instead of null.
        return new ToolbarConfig(title != null ? title : "", RayToolbar.Type.SUB, true);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        WebView webView = findViewById(R.id.web_view);
        ProgressBar loader = findViewById(R.id.web_view_loader);
        // Registration forms need scripts and page storage to work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With this client, links in the page load in this WebView instead of leaving the app. It
        // also hides the loader once a page finishes.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loader.setVisibility(View.GONE);
            }
        });
        String link = getIntent().getStringExtra(EXTRA_LINK);
        if (link != null) {
            webView.loadUrl(link);
        } else {
            // With no link no page will ever finish, so the loader is hidden here or it would spin
            // forever.
            loader.setVisibility(View.GONE);
        }
    }

    @Override
    public String getGAName() {
        return "Web View";
    }
}
