/*
 * Builds the wallet from a JSON reply: its balance and, in array order, one WalletTransaction for
 * each object entry of "sva_transactions".
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The user's wallet: its balance and the page of transactions the reply carries. */
public class Wallet implements Serializable {

    private final int balance;
    private final ArrayList<WalletTransaction> svaTransactions = new ArrayList<>();

    public Wallet(JSONObject json) {
        balance = json.optInt("balance");
        JSONArray array = json.optJSONArray("sva_transactions");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                // Entries that are not objects are skipped, so the list can be shorter than the
                // array; a missing array leaves the list empty, never null.
                if (item != null) svaTransactions.add(new WalletTransaction(item));
            }
        }
    }

    public int getBalance() { return balance; }

    /**
     * Returns the field's own list, so changes made by a caller show up in this wallet.
     */
    public ArrayList<WalletTransaction> getSvaTransactions() { return svaTransactions; }
}
