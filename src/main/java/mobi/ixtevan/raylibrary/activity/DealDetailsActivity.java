/*
 * Shows one Deal passed in the intent under "deal". preGUI reads it, GUI binds the views, and
 * postGUI fills them and wires the click actions. Empty promo code, link or phone hides the
 * matching view. The phone opens the dialer, the link opens a viewer, and the code button opens
 * DealCodeActivity. The toolbar title is the deal's merchant, so the deal must be read before
 * postGUI and toolbarConfig run.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.Deal;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

public class DealDetailsActivity extends RayBaseActivity {

    private CustomImageView headerImageView;
    private FFTextView titleFieldTextView;
    private FFTextView endDateTextView;
    private FFTextView descriptionFieldTextView;
    private FFTextView webFieldTextView;
    private FFTextView phoneFieldTextView;
    private FFButton viewCodeButton;

    private Deal deal;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // Without the extra, deal stays null, and postGUI and toolbarConfig both dereference it.
        if (getIntent().hasExtra("deal")) {
            deal = (Deal) getIntent().getSerializableExtra("deal");
        }
    }

    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        headerImageView=findViewById(R.id.imageView_header);
        titleFieldTextView = findViewById(R.id.textView_title);
        endDateTextView = findViewById(R.id.textView_end_date);
        descriptionFieldTextView = findViewById(R.id.textView_description);
        webFieldTextView = findViewById(R.id.textView_web);
        phoneFieldTextView = findViewById(R.id.textView_phone);
        viewCodeButton = findViewById(R.id.button_deals_view_code);
    }

    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);

        // The code button is hidden when the promo code is null or empty; its listener is still
        // attached in setDealsListener.
        if (deal.getPromoCode()==null ||deal.getPromoCode().equals("")) {
            viewCodeButton.setVisibility(View.GONE);
        }

        headerImageView.setImageUrl(deal.getImageUrl());
        titleFieldTextView.setText(deal.getTitle());
        try {
            // The end time is parsed as a string of seconds and multiplied by 1000 to get
            // milliseconds, e.g. "1500" becomes 1500000. A non-numeric value is only logged, and
            // the end-date view keeps its layout text.
            String dateString = S.utils.getFormattedTimeString(Long.parseLong(deal.getEndTime()) * 1000, "dd MMM, yyyy h:mm a");
            endDateTextView.setText(getString(R.string.ends_on_v1, dateString));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        descriptionFieldTextView.setText(deal.getDescription());

        // The web and phone views are hidden when their value is null or empty but still receive
        // the text and a click listener.
        if (deal.getUrlLink() == null || deal.getUrlLink().equals("")) {
            webFieldTextView.setVisibility(View.GONE);
        }
        webFieldTextView.setText(deal.getUrlLink());
        if (deal.getPhone() == null || deal.getPhone().equals("")) {
            phoneFieldTextView.setVisibility(View.GONE);
        }
        phoneFieldTextView.setText(deal.getPhone());
        setDealsListener();
    }


    private void setDealsListener() {

        phoneFieldTextView.setOnClickListener(v -> {
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            Uri number = Uri.parse("tel:" + deal.getPhone());
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL, number);
            startActivity(phoneIntent);
        });

        // The link is parsed exactly as stored; no scheme is added.
        webFieldTextView.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(deal.getUrlLink()))));

        viewCodeButton.setOnClickListener(v -> {
            // The code screen gets both the QR image URL and the promo code as extras.
            Intent intent = new Intent(mContext, DealCodeActivity.class);
            intent.putExtra("qr_code_url", deal.getQrCodeUrl());
            intent.putExtra("promo_code", deal.getPromoCode());
            startActivity(intent);
        });
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_deals_profile;
    }

    @Override
    public String getGAName() {
        return "Deal Details";
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig( deal.getMerchant(), RayToolbar.Type.SUB, true);
    }

}
