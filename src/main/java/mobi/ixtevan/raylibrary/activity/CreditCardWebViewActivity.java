package mobi.ixtevan.raylibrary.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.Session;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Card payment of an order (a donation, a food order...) on the payment web page. The order is
 * given in the "ORDER_ID" extra; when the page reports success, the subclass records what was
 * paid for in paySuccessful, with orderId tying it to the payment. A failed payment closes the
 * screen with a message.
 */
public abstract class CreditCardWebViewActivity extends RayBaseActivity {

    protected String orderId;
    private WebView webView;
    private ProgressBar progressBar;
    /**
     * onPageFinished can fire more than once for the same page (reloads, redirects). This flag
     * keeps paySuccessful or the failure message from running twice.
     */
    private boolean resultHandled = false;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        orderId = getIntent().getStringExtra("ORDER_ID");
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        webView = findViewById(R.id.web_view);
        progressBar = findViewById(R.id.web_view_loader);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        webView.getSettings().setJavaScriptEnabled(true);
        // Set before loadUrl so the events of the first page reach this client.
        webView.setWebViewClient(new PaymentWebViewClient());
        // The session and community travel in the query string, as on the add-card page.
        webView.loadUrl(RayUrlServer.getWebServerUrl() + "Payments/Pay?domain_id=" + DomainManager.getActiveDomainId()
                + "&order_id=" + orderId + "&X-Session=" + Session.getSession());
    }

    /**
     * The card was charged for orderId.
     */
    public abstract void paySuccessful();

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.credit_card_payment), RayToolbar.Type.SUB, true);
    }

    private class PaymentWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shown on every page start, including redirects, and hidden on each finish.
            progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * The page ends on a result URL; each payment is handled once.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            // Pages finishing after a result, or with no URL, are ignored.
            if (resultHandled || url == null) return;
            // Matched by substring anywhere in the URL. On success this class does not close the
            // screen; paySuccessful must do so.
            if (url.contains("Payments/PaymentSuccessful")) {
                resultHandled = true;
                paySuccessful();
            } else if (url.contains("Payments/PaymentFailed")) {
                resultHandled = true;
                Toast.makeText(CreditCardWebViewActivity.this, R.string.credit_card_payment_failed, Toast.LENGTH_LONG).show();
                // Only these two result pages end the flow. Every other page keeps loading in
                // place.
                finish();
            }
        }
    }
}
