package mobi.ixtevan.raylibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.databinding.ActivityWalletSecuritySettingsBinding;
import mobi.ixtevan.raylibrary.object.WalletPolicy;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

/**
 * Wallet settings. "SHOW_PAYMENT_SECURITY" shows the payment security switch (fingerprint
 * confirmation, kept in S.prefs); "SHOW_WALLET_PRIVACY" shows the wallet entries: change PIN,
 * export transaction history, terms and conditions and closing the wallet. Both default to true
 * (WalletActivity sends neither, only "NEW_POLICY" and "LAST_POLICY" for the terms screen).
 * Policy acceptance and wallet closure are stored in S.prefs, which WalletActivity reads again on
 * resume. No request is sent from this screen.
 */
public class WalletSecuritySettingsActivity extends RayBaseActivity {

    private ActivityWalletSecuritySettingsBinding binding;
    private WalletPolicy newPolicy, lastPolicy;
    private boolean showPaymentSecurity, showWalletPrivacy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityWalletSecuritySettingsBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        binding.toolbar.getRoot().setupHeader(this, toolbarConfig());
    }

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        newPolicy = (WalletPolicy) getIntent().getSerializableExtra("NEW_POLICY");
        lastPolicy = (WalletPolicy) getIntent().getSerializableExtra("LAST_POLICY");
        showPaymentSecurity = getIntent().getBooleanExtra("SHOW_PAYMENT_SECURITY", true);
        showWalletPrivacy = getIntent().getBooleanExtra("SHOW_WALLET_PRIVACY", true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        // -1 means no layout resource; the view comes from the binding set in onCreate.
        return -1;
    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        setPaymentSecurity();
        setWalletPrivacy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The terms screen may have accepted the policy meanwhile.
        binding.imageViewRedDot.setVisibility(S.prefs.isWalletPolicyAccepted() ? View.GONE : View.VISIBLE);
    }

    private void setPaymentSecurity() {
        int visibility = showPaymentSecurity ? View.VISIBLE : View.GONE;
        binding.textViewPaymentSecurity.setVisibility(visibility);
        binding.switchOnOff.setVisibility(visibility);
        binding.layoutInfo.setVisibility(visibility);
        binding.firstSeparator.setVisibility(visibility);

        binding.switchOnOff.setChecked(S.prefs.getWalletFingerPrint());
        binding.switchOnOff.setOnCheckedChangeListener((buttonView, isChecked) -> S.prefs.setWalletFingerPrint(isChecked));
    }

    private void setWalletPrivacy() {
        int visibility = showWalletPrivacy ? View.VISIBLE : View.GONE;
        binding.imageViewWalletPrivacy.setVisibility(visibility);
        binding.textViewWalletPrivacy.setVisibility(visibility);
        binding.imageViewPinCode.setVisibility(visibility);
        binding.textViewChangeWalletPin.setVisibility(visibility);
        binding.thirdSeparator.setVisibility(visibility);
        binding.imageViewExportTransactionHistory.setVisibility(visibility);
        binding.textViewExportTransactionHistory.setVisibility(visibility);
        binding.fourthSeparator.setVisibility(visibility);
        binding.textViewWalletTermsAndConditions.setVisibility(visibility);
        binding.fifthSeparator.setVisibility(visibility);
        binding.imageViewCloseWallet.setVisibility(visibility);
        binding.textViewCloseMyWallet.setVisibility(visibility);
        if (!showWalletPrivacy) {
            binding.imageViewRedDot.setVisibility(View.GONE);
            return;
        }

        binding.textViewChangeWalletPin.setOnClickListener(v -> startActivity(new Intent(mContext, WalletSecurity.class)));

        binding.textViewExportTransactionHistory.setOnClickListener(v ->
                startActivity(new Intent(mContext, WalletExportTransactionHistoryActivity.class)));

        // The agree button is offered only while the policy is not accepted yet.
        binding.textViewWalletTermsAndConditions.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, WalletTermsAndConditionsActivity.class);
            intent.putExtra("agree_button", !S.prefs.isWalletPolicyAccepted());
            intent.putExtra("NEW_POLICY", newPolicy);
            intent.putExtra("LAST_POLICY", lastPolicy);
            startActivity(intent);
        });

        // A closed wallet keeps its actions disabled in WalletActivity.
        binding.textViewCloseMyWallet.setOnClickListener(v -> new AlertDialog.Builder(mContext, R.style.AlertDialogTheme)
                .setTitle(R.string.close_my_wallet)
                .setMessage(R.string.close_my_wallet_message)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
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
