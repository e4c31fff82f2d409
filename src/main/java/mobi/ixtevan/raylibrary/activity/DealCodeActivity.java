/*
 * Shows a deal's QR image and its promo code, each only when it was passed in. preGUI copies the
 * two extras into fields and GUI finds the image and text views. postGUI relies on both of those
 * having run: it either loads the QR image from its URL or hides it, and either shows the promo
 * code or hides it.
 */
package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Shows a deal's redeem code: its QR image and its promo code, both handed over by
 * DealDetailsActivity through the "qr_code_url" and "promo_code" extras. Whichever of the two is
 * missing is hidden; it fetches nothing itself.
 */
public class DealCodeActivity extends RayBaseActivity {

    /**
     * Either value is null when the caller leaves its extra out.
     */
    private String qrCodeUrl;
    private String promoCode;

    private CustomImageView qrCodeImageView;
    private TextView promoCodeTextView;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        qrCodeUrl = getIntent().getStringExtra("qr_code_url");
        promoCode = getIntent().getStringExtra("promo_code");
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getResources().getString(R.string.deal_code), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_deal_code;
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        qrCodeImageView = findViewById(R.id.imageView_qr_code);
        promoCodeTextView = findViewById(R.id.textView_promo_code);
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        // TextUtils.isEmpty treats null and "" alike, so a missing or empty URL hides the image
        // instead of loading nothing.
        if (TextUtils.isEmpty(qrCodeUrl)) {
            qrCodeImageView.setVisibility(View.GONE);
        } else {
            qrCodeImageView.setImageUrl(qrCodeUrl);
        }

        // Unlike showValue in AddressInfoActivity, nothing is trimmed here, so a code made only of
        // spaces is still shown.
        if (TextUtils.isEmpty(promoCode)) {
            promoCodeTextView.setVisibility(View.GONE);
        } else {
            promoCodeTextView.setText(promoCode);
        }
    }

    @Override
    public String getGAName() {
        return "Deal Code Screen";
    }
}
