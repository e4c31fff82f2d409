/*
 * Reads the wallet reply in one pass: the month, the currency and three flags, then three nested
 * objects parsed independently. The getters only return what the last reply with a body stored. If
 * this.response is null, every field keeps its earlier value.
 */
package mobi.ixtevan.raylibrary.comm.handlers;


import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Wallet;
import mobi.ixtevan.raylibrary.object.WalletPolicy;

/**
 * Parses the wallet, its month of transactions, the top-up options and the terms the user must
 * accept.
 */
public class WalletHandler extends MockBaseHandler {

    /**
     * Before any reply is handled, month is 0, the flags are false, and the strings and objects
     * are null.
     */
    private int month;
    private String currency;
    private boolean allowCashTopUp;
    private boolean allowCreditCardTopUp;
    private boolean shouldAcceptPolicy;
    private Wallet wallet;
    private WalletPolicy newPolicy;
    private WalletPolicy walletPolicy;

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        month = this.response.optInt("month");
        currency = this.response.optString("currency");
        // Each flag is true only when optInt returns exactly 1. Any other result gives false, so
        // the three flags do not depend on each other.
        allowCashTopUp = this.response.optInt("allow_cash_top_up") == 1;
        allowCreditCardTopUp = this.response.optInt("allow_credit_card_top_up") == 1;
        shouldAcceptPolicy = this.response.optInt("should_accept_policy") == 1;
        // Each of wallet, newPolicy and walletPolicy is null when its key does not hold an object.
        // One can be null while the others are set, so callers must check each.
        JSONObject walletJson = this.response.optJSONObject("wallet");
        wallet = walletJson != null ? new Wallet(walletJson) : null;
        JSONObject newPolicyJson = this.response.optJSONObject("new_policy");
        newPolicy = newPolicyJson != null ? new WalletPolicy(newPolicyJson) : null;
        JSONObject walletPolicyJson = this.response.optJSONObject("policy");
        walletPolicy = walletPolicyJson != null ? new WalletPolicy(walletPolicyJson) : null;
    }

    public int getMonth() {
        return month;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isAllowCashTopUp() {
        return allowCashTopUp;
    }

    public boolean isAllowCreditCardTopUp() {
        return allowCreditCardTopUp;
    }

    public boolean isShouldAcceptPolicy() {
        return shouldAcceptPolicy;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public WalletPolicy getNewPolicy() {
        return newPolicy;
    }

    public WalletPolicy getWalletPolicy() {
        return walletPolicy;
    }

}
