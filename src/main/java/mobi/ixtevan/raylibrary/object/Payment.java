package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/** One payment made against a due (a partial or the settling one): its amount and date (epoch seconds). */
public class Payment implements Serializable {

    private final int id;
    private final String amount;
    private final String currency;
    private final int date;

    public Payment(JSONObject json) {
        id = json.optInt("id");
        // A missing amount falls back to "0" so it can always be parsed as a number.
        amount = json.optString("amount", "0");
        currency = json.optString("currency");
        // The date is in epoch seconds and is 0 when missing.
        date = json.optInt("date");
    }

    public int getId() { return id; }

    public String getAmount() { return amount; }

    public String getCurrency() { return currency; }

    public int getDate() { return date; }
}
