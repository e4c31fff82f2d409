/*
 * Builds a settings screen whose two sections are shown or hidden as whole groups and whose
 * entries either write to S.prefs or open other wallet screens. preGUI reads the policies and the
 * section flags, GUI looks up every view, and postGUI sets up the payment security section and
 * then the privacy section. onResume refreshes the red dot that marks a policy not yet accepted.
 * The two policies are only carried through to the terms screen and are never read here. The
 * switch listener is attached whether or not its section shows, while the privacy listeners are
 * attached only when that section is shown.
 */
package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.object.WalletPolicy;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFTextView;

/**
 * Wallet settings. "SHOW_PAYMENT_SECURITY" shows the payment security switch (fingerprint
 * confirmation, kept in S.prefs); "SHOW_WALLET_PRIVACY" shows the wallet entries: change PIN,
 * export transaction history, terms and conditions and closing the wallet. Both default to true
 * (WalletActivity sends neither, only "NEW_POLICY" and "LAST_POLICY" for the terms screen).
 * Policy acceptance and wallet closure are stored in S.prefs, which WalletActivity reads again on
 * resume. No request is sent from this screen.
 */
public class WalletSecuritySettingsActivity extends RayBaseActivity {

    /**
     * Passed on untouched to the terms screen; either may be null if the caller did not send it.
     */
    private WalletPolicy newPolicy, lastPolicy;
    private boolean showPaymentSecurity, showWalletPrivacy;
    private FFTextView paymentSecurityTextView, walletPrivacyTextView, changeWalletPinTextView,
            exportTransactionHistoryTextView, termsAndConditionsTextView, closeMyWalletTextView;
    private SwitchCompat fingerPrintSwitch;
    /**
     * Grouped so each setter can switch a whole section with one visibility value.
     */
    private View infoLayout, firstSeparator, thirdSeparator, fourthSeparator, fifthSeparator,
            walletPrivacyImageView, pinCodeImageView, exportTransactionHistoryImageView, closeWalletImageView;
    private View redDotImageView;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        newPolicy = (WalletPolicy) getIntent().getSerializableExtra("NEW_POLICY");
        lastPolicy = (WalletPolicy) getIntent().getSerializableExtra("LAST_POLICY");
        showPaymentSecurity = getIntent().getBooleanExtra("SHOW_PAYMENT_SECURITY", true);
        showWalletPrivacy = getIntent().getBooleanExtra("SHOW_WALLET_PRIVACY", true);
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);
        paymentSecurityTextView = findViewById(R.id.textView_payment_security);
        fingerPrintSwitch = findViewById(R.id.switch_on_off);
        infoLayout = findViewById(R.id.layout_info);
        firstSeparator = findViewById(R.id.first_separator);
        walletPrivacyImageView = findViewById(R.id.imageView_wallet_privacy);
        walletPrivacyTextView = findViewById(R.id.textView_wallet_privacy);
        pinCodeImageView = findViewById(R.id.imageView_pin_code);
        changeWalletPinTextView = findViewById(R.id.textView_changeWalletPin);
        thirdSeparator = findViewById(R.id.third_separator);
        exportTransactionHistoryImageView = findViewById(R.id.imageView_export_transaction_history);
        exportTransactionHistoryTextView = findViewById(R.id.textView_export_transaction_history);
        fourthSeparator = findViewById(R.id.fourth_separator);
        termsAndConditionsTextView = findViewById(R.id.textView_wallet_terms_and_conditions);
        redDotImageView = findViewById(R.id.imageView_red_dot);
        fifthSeparator = findViewById(R.id.fifth_separator);
        closeWalletImageView = findViewById(R.id.imageView_close_wallet);
        closeMyWalletTextView = findViewById(R.id.textView_close_my_wallet);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) { return R.layout.activity_wallet_security_settings; }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        // The two setters touch separate views, so their order does not change the result.
        setPaymentSecurity();
        setWalletPrivacy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The terms screen may have accepted the policy meanwhile.
        redDotImageView.setVisibility(S.prefs.isWalletPolicyAccepted() ? View.GONE : View.VISIBLE);
    }

    private void setPaymentSecurity() {
        // One value covers the label, the switch, the info block and the first separator, so the
        // section appears or vanishes as a unit.
        int visibility = showPaymentSecurity ? View.VISIBLE : View.GONE;
        paymentSecurityTextView.setVisibility(visibility);
        fingerPrintSwitch.setVisibility(visibility);
        infoLayout.setVisibility(visibility);
        firstSeparator.setVisibility(visibility);

        // The stored value is applied before the listener is attached, so loading it does not
        // write it back; each later toggle saves at once.
        fingerPrintSwitch.setChecked(S.prefs.getWalletFingerPrint());
        fingerPrintSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> S.prefs.setWalletFingerPrint(isChecked));
    }

    private void setWalletPrivacy() {
        int visibility = showWalletPrivacy ? View.VISIBLE : View.GONE;
        walletPrivacyImageView.setVisibility(visibility);
        walletPrivacyTextView.setVisibility(visibility);
        pinCodeImageView.setVisibility(visibility);
        changeWalletPinTextView.setVisibility(visibility);
        thirdSeparator.setVisibility(visibility);
        exportTransactionHistoryImageView.setVisibility(visibility);
        exportTransactionHistoryTextView.setVisibility(visibility);
        fourthSeparator.setVisibility(visibility);
        termsAndConditionsTextView.setVisibility(visibility);
        fifthSeparator.setVisibility(visibility);
        closeWalletImageView.setVisibility(visibility);
        closeMyWalletTextView.setVisibility(visibility);
        // When the section is hidden, the red dot is hidden with it and the method returns before
        // any entry below gets a listener.
        if (!showWalletPrivacy) {
            redDotImageView.setVisibility(View.GONE);
            return;
        }

        // Opens the PIN setup screen again without waiting for a result; the new PIN is saved
        // there.
        changeWalletPinTextView.setOnClickListener(v -> startActivity(new Intent(mContext, WalletSecurity.class)));

        exportTransactionHistoryTextView.setOnClickListener(v ->
                startActivity(new Intent(mContext, WalletExportTransactionHistoryActivity.class)));

        // The agree button is offered only while the policy is not accepted yet.
        termsAndConditionsTextView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, WalletTermsAndConditionsActivity.class);
            // Read at tap time, so an acceptance made on an earlier visit to the terms screen is
            // reflected.
            intent.putExtra("agree_button", !S.prefs.isWalletPolicyAccepted());
            intent.putExtra("NEW_POLICY", newPolicy);
            intent.putExtra("LAST_POLICY", lastPolicy);
            startActivity(intent);
        });

        // A closed wallet keeps its actions disabled in WalletActivity.
        closeMyWalletTextView.setOnClickListener(v -> new AlertDialog.Builder(mContext, R.style.AlertDialogTheme)
                .setTitle(R.string.close_my_wallet)
                .setMessage(R.string.close_my_wallet_message)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    // Confirming stores the closed flag and leaves settings; Cancel has no
                    // listener, so it only dismisses the dialog and changes nothing.
                    S.prefs.setCloseWallet(true);
                    finish();
                })
                .setNegativeButton(R.string.cancel, null)
                .show());
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(getString(R.string.wallet_settings), RayToolbar.Type.SUB, true);
    }
}
