package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/** One e-mail address of a corporate directory entry (CorporateContact.getEmails). */
public class CorporateEmail implements Serializable {

    private final String email;

    /**
     * Only the "email" key is read; anything else in the entry is ignored.
     */
    public CorporateEmail(JSONObject json) {
        email = json.optString("email");
    }

    public String getEmail() { return email; }
}
