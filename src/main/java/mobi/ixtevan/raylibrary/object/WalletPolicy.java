package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/** A version of the wallet's terms and conditions the user must accept: its id, text and date. */
public class WalletPolicy implements Serializable {

    private final int id;
    private final String text;
    private final long date;

    public WalletPolicy(JSONObject json) {
        id = json.optInt("id");
        text = json.optString("text");
        // Missing keys give 0 for id and date, and "" for text.
        date = json.optLong("date");
    }

    public int getId() { return id; }

    public String getText() { return text; }

    public long getDate() { return date; }
}
