/*
 * Copies one wallet movement out of a JSON object into final fields set only in the constructor;
 * the class has only getters, so a transaction cannot change after it is read.
 */
package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/** A wallet (stored-value account) movement: amount (negative when spent), currency, memo, type label, date in ms. */
public class WalletTransaction implements Serializable {

    private final int amount;
    private final String currency;
    private final String memo;
    private final String type;
    private final long date;

    public WalletTransaction(JSONObject json) {
        amount = json.optInt("amount");
        currency = json.optString("currency");
        memo = json.optString("memo");
        type = json.optString("type");
        // The date is read as a long because a millisecond time does not fit in an int.
        date = json.optLong("date");
    }

    public int getAmount() { return amount; }

    public String getCurrency() { return currency; }

    public String getMemo() { return memo; }

    public String getType() { return type; }

    public long getDate() { return date; }
}
