package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/** A phone number of the frequent-contacts screen (a service or an emergency line): its title and number. */
public class Number implements Serializable {

    private final int id;
    private final String title;
    private final String number;

    public Number(JSONObject json) {
        id = json.optInt("id");
        title = json.optString("title");
        // Both strings are "" when missing, so a number without a title still shows.
        number = json.optString("number");
    }

    public int getId() { return id; }

    public String getTitle() { return title; }

    public String getNumber() { return number; }
}
