/*
 * Acts as a router with no view setup of its own: after postGUI it fetches the wallet terms for
 * the active domain, and on success opens one of three screens and then removes itself. If the
 * response says the policy must be accepted, the accepted flag in S.prefs is cleared and the terms
 * screen opens. Otherwise the flag is set, and the PIN setup screen opens when no PIN is stored,
 * or the wallet screen opens with the response's wallet data when one is.
 */
package mobi.ixtevan.raylibrary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.activity.WalletActivity;
import mobi.ixtevan.raylibrary.activity.WalletSecurity;
import mobi.ixtevan.raylibrary.activity.WalletTermsAndConditionsActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseFragment;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.WalletHandler;
import mobi.ixtevan.raylibrary.object.Feature;
import mobi.ixtevan.raylibrary.object.Wallet;
import mobi.ixtevan.raylibrary.object.WalletPolicy;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;

public class WalletFragment extends RayBaseFragment {
    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

    }

    @Override
    public void postGUI(Bundle savedInstanceState) {
        super.postGUI(savedInstanceState);
        getConditionsAndTerms();
    }

    private void getConditionsAndTerms() {
        // Only the success callback is overridden; there the response is cast to WalletHandler and
        // passed to checkPolicy.
        Petition.getWalletConditionsAndTerms(mContext, DomainManager.getActiveDomainId()).setPetitionListener(new PetitionListener(requireActivity()) {
            @Override
            public void onSuccessful(Object responseHandler, boolean isOfflineResponse) {
                WalletHandler walletHandler = (WalletHandler) responseHandler;
                checkPolicy(walletHandler);
            }
        }).run();
    }

    private void checkPolicy(WalletHandler walletHandler) {

        // Policy acceptance is checked before the PIN, so a user who already has a PIN still sees
        // the terms first whenever a new policy must be accepted.
        if (walletHandler.isShouldAcceptPolicy()) {
            S.prefs.setWalletPolicyAccepted(false);
            startTermsAndConditionsActivity(walletHandler.getNewPolicy(), walletHandler.getWalletPolicy());
        } else {
            if (S.prefs.getWalletPinCode() == null) {
                S.prefs.setWalletPolicyAccepted(true);
                setPinCodeActivity();
            } else {
                S.prefs.setWalletPolicyAccepted(true);
                startWalletActivity(walletHandler.getWallet(), walletHandler.getMonth(), walletHandler.getCurrency(),
                        walletHandler.isAllowCashTopUp(), walletHandler.isAllowCreditCardTopUp(), walletHandler.getNewPolicy(),
                        walletHandler.getWalletPolicy());
            }
        }
        // Removal runs in every branch, once at once and again 300 ms later through the same
        // finish(), which does nothing once the fragment is detached.
        finish();
        new Handler().postDelayed(this::finish, 300);

    }

    private void finish() {
        // This guard makes the repeated call a no-op after the first removal, and avoids
        // requireActivity() throwing once the fragment is detached.
        if (!isAdded()) {
            return;
        }
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .remove(this)
                .commit();
    }

    private void setPinCodeActivity() {
        Intent intent = new Intent(mContext, WalletSecurity.class);
        startActivity(intent);
    }

    /**
     * Extras are keyed by plain strings that the receiving activity must read under the same
     * names; RED_DOT is always false here.
     */
    private void startWalletActivity(Wallet wallet, int month, String currency,
                                     boolean allowCashTopup, boolean allowCreditCardTopUp, WalletPolicy newPolicy, WalletPolicy walletPolicy) {
        Intent intent = new Intent(mContext, WalletActivity.class);
        intent.putExtra("WALLET", wallet);
        intent.putExtra("MONTH", month);
        intent.putExtra("CURRENCY", currency);
        intent.putExtra("RED_DOT", false);
        intent.putExtra("NEW_POLICY", newPolicy);
        intent.putExtra("LAST_POLICY", walletPolicy);
        intent.putExtra("ALLOW_CASH_TOP_UP", allowCashTopup);
        intent.putExtra("ALLOW_CREDIT_CARD_TOP_UP", allowCreditCardTopUp);

        startActivity(intent);
    }

    private void startTermsAndConditionsActivity(WalletPolicy newPolicy, WalletPolicy walletPolicy) {
        Intent intent = new Intent(mContext, WalletTermsAndConditionsActivity.class);
        intent.putExtra("agree_button", true);
        intent.putExtra("cancel_wallet", true);
        intent.putExtra("NEW_POLICY", newPolicy);
        intent.putExtra("LAST_POLICY", walletPolicy);
        startActivity(intent);
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // The toolbar title comes from the display name of the feature named "wallet", and the
        // toolbar is of the SUB type.
        return new ToolbarConfig(Feature.getDisplayNameByName("wallet"), RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.fragment_wallet;
    }

    @Override
    public String getGAName() {
        return "Wallet Screen";
    }


}
