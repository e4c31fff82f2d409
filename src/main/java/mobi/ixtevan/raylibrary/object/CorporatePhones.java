package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/** One phone number of a corporate directory entry (CorporateContact.getPhones), in a form to dial. */
public class CorporatePhones implements Serializable {

    private final String callableNumber;

    public CorporatePhones(JSONObject json) {
        // The number is kept exactly as the server sends it under "callable_number"; nothing here
        // reformats it.
        callableNumber = json.optString("callable_number");
    }

    public String getCallableNumber() { return callableNumber; }
}
