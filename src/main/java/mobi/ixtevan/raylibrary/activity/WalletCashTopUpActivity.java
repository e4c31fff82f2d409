package mobi.ixtevan.raylibrary.activity;

import android.os.Bundle;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Cash top-up, opened from WalletActivity with the wallet's "CURRENCY". Cash is paid in person,
 * so the screen tells the user where to pay and in which currency; nothing is sent from here and
 * the new balance shows in the wallet once the payment is recorded.
 */
public class WalletCashTopUpActivity extends RayBaseActivity {

    private String currency;
    private FFTextView infoTextView;

    @Override
    public void preGUI(Bundle state) {
        super.preGUI(state);
        // The currency is only used in the info text; this screen sends nothing.
        currency = getIntent().getStringExtra("CURRENCY");
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        infoTextView = findViewById(R.id.textView_info);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) { return R.layout.activity_wallet_cash_top_up; }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        // The currency fills the format argument of the info string.
        infoTextView.setText(getString(R.string.wallet_cash_top_up_info, currency));
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.cash_top_up), RayToolbar.Type.SUB, true);
    }
}
