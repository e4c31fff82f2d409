package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.CreditCard;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Credit card top-up, opened from WalletActivity with the wallet's "CURRENCY". Shows the card a
 * top-up is charged to (the default card in S.prefs) and the currency; "change" opens the saved
 * cards, and the card picked there becomes the default. No request is sent from this screen.
 */
public class WalletCreditCardTopUpActivity extends RayBaseActivity {

    /**
     * This code ties the card picker's result to this screen in onActivityResult.
     */
    private static final int REQUEST_CREDIT_CARD = 301;

    private String currency;
    private FFTextView infoTextView, cardTextView, changeTextView;

    @Override
    public void preGUI(Bundle state) {
        super.preGUI(state);
        currency = getIntent().getStringExtra("CURRENCY");
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        infoTextView = findViewById(R.id.textView_info);
        cardTextView = findViewById(R.id.textView_credit_type);
        changeTextView = findViewById(R.id.textView_change);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) { return R.layout.activity_wallet_credit_card_top_up; }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        infoTextView.setText(getString(R.string.wallet_credit_card_top_up_info, currency));
        // When no default card is stored, the "no card" text is shown instead.
        showCard(S.prefs.getDefaultCreditCard());
        // CreditCardActivity in payment mode returns the tapped card as "CREDIT_CARD".
        changeTextView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, CreditCardActivity.class);
            intent.putExtra("isPayment", true);
            startActivityForResult(intent, REQUEST_CREDIT_CARD);
        });
    }

    private void showCard(CreditCard card) {
        if (card == null) {
            cardTextView.setText(R.string.wallet_no_card);
        } else {
            cardTextView.setText(card.getBrand() + " " + card.getNumber());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no data, leaves the stored default card unchanged.
        if (requestCode == REQUEST_CREDIT_CARD && resultCode == RESULT_OK && data != null) {
            CreditCard card = (CreditCard) data.getSerializableExtra("CREDIT_CARD");
            // The picked card is saved as the default before it is shown, so later top-ups use it.
            // A null card shows the "no card" text.
            S.prefs.setDefaultCreditCard(card);
            showCard(card);
        }
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.credit_card_top_up), RayToolbar.Type.SUB, true);
    }
}
