package mobi.ixtevan.raylibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.Session;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Hosts the add-card web page and finishes itself once the page reaches a success or result URL,
 * notifying the static callback first.
 */
public class NewCardActivity extends RayBaseActivity  {

    /**
     * Static so launch() can hand it over without an Intent; onDestroy() of a finishing screen
     * clears it, so only one pending caller is kept at a time.
     */
    public static Callback callback;
    private WebView webView;
    private ProgressBar progressBar;

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressbar);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        configureWebView();
        loadPaymentPage();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.new_card), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }


    private void configureWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new CreditCardWebViewClient(progressBar));
    }

    private void loadPaymentPage() {
        // The session and active domain go in the query string; the page is built fresh on each
        // postGUI, so a recreated activity reloads it with the current values.
        String url = RayUrlServer.getWebServerUrl() + "Payments/AddCard?domain_id=" + DomainManager.getActiveDomainId() + "&X-Session=" + Session.getSession();
        webView.loadUrl(url);
    }

    public static void launch(Context context, Callback callback){
        // Stored even when context is null, in which case no activity starts and the callback
        // stays set until some later instance finishes.
        NewCardActivity.callback = callback;
        if (context != null) {
            Intent intent = new Intent(context, NewCardActivity.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only when the screen closes, so a screen recreated (on rotation, say) still
        // notifies the caller.
        if (isFinishing()) callback = null;
    }

    public interface Callback {

        void onCardAdded();
    }

    private class CreditCardWebViewClient extends WebViewClient {

        private final ProgressBar progressBar;
        private String finalURL ="";
        public CreditCardWebViewClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap facIcon) {
            super.onPageStarted(view, url, facIcon);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);

            // finalURL keeps the same URL from being handled twice in a row
            if (!finalURL.equals(url) && (url.contains("Payments/AddCardSuccessful") || url.contains("Payments/AddCardResult"))) {
                if(callback != null){
                    callback.onCardAdded();
                }
                // Runs after the callback, so the caller is notified before this screen closes.
                NewCardActivity.this.finish();
            }
            // Updated on every finished page, not only matches, so a marker URL loaded again after
            // some other page is handled again.
            finalURL = url;
        }
    }
}
