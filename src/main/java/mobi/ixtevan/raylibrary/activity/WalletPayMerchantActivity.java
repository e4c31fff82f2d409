/*
 * Runs a two-step flow: scan a QR code, then fetch the payment it names and hand that payment to
 * PayDueActivity. postGUI fills the info text with the currency and starts the scanner for a
 * result. onActivityResult passes the scanned string to payAfterScanningQr, which requests the
 * payment details for the active domain and, on success, copies them into the PayDueActivity
 * intent. The currency passed in only feeds the info text; the payment's own currency comes from
 * the server response.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.PaymentDetailsHandler;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Pay a merchant from the wallet, opened from WalletActivity with the wallet's "CURRENCY". The
 * scan button opens the QR scanner; the scanned order id is looked up and its payment opens in
 * PayDueActivity, the same way as the quick actions' pay action.
 */
public class WalletPayMerchantActivity extends RayBaseActivity {

    /**
     * Request code that ties the scanner's result back to this screen in onActivityResult.
     */
    private static final int REQUEST_SCAN_QR = 1176;

    private String currency;
    private FFTextView infoTextView;
    private FFButton scanButton;

    @Override
    public void preGUI(Bundle state) {
        super.preGUI(state);
        currency = getIntent().getStringExtra("CURRENCY");
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        infoTextView = findViewById(R.id.textView_info);
        scanButton = findViewById(R.id.button_scan);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) { return R.layout.activity_wallet_pay_merchant; }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        infoTextView.setText(getString(R.string.wallet_pay_merchant_info, currency));
        scanButton.setOnClickListener(view ->
                startActivityForResult(new Intent(mContext, ScanQRPayFeatureActivity.class), REQUEST_SCAN_QR));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner's "result" extra holds the order id; a cancelled scan sends nothing.
        if (requestCode == REQUEST_SCAN_QR && resultCode == RESULT_OK && data != null) {
            payAfterScanningQr(data.getStringExtra("result"));
        }
    }

    private void payAfterScanningQr(String orderId) {
        // Only onSuccessful is overridden here, so every step after the lookup depends on a
        // successful response.
        Petition.getPaymentDetails(mContext, DomainManager.getActiveDomainId(), orderId).setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object response, boolean fromCache) {
                PaymentDetailsHandler paymentDetailsHandler = (PaymentDetailsHandler) response;
                Intent intent = new Intent(mContext, PayDueActivity.class);
                // Every value comes from the server's answer rather than from the scan, so
                // PayDueActivity gets the order id as the server returned it.
                intent.putExtra("ORDER_ID", paymentDetailsHandler.getOrderId());
                intent.putExtra("MERCHANT_NAME", paymentDetailsHandler.getMerchantName());
                intent.putExtra("IMAGE_URL", paymentDetailsHandler.getImageUrl());
                intent.putExtra("AMOUNT", paymentDetailsHandler.getAmount());
                intent.putExtra("CURRENCY", paymentDetailsHandler.getCurrency());
                startActivity(intent);
                // Finishing after starting PayDueActivity takes this screen off the back stack, so
                // backing out of the payment skips it.
                finish();
            }
        }).run();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.pay_merchant), RayToolbar.Type.SUB, true);
    }
}
