package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/**
 * An invitation to join a domain: its code, the domain, the e-mail it was sent to and the policy
 * the user accepts by joining.
 */
public class Invitation implements Serializable {

    private final String id;
    private final String code;
    private final String userEmail;
    private final String policyURL;
    private final Domain domain;

    public Invitation(JSONObject json) {
        id = json.optString("id");
        code = json.optString("code");
        userEmail = json.optString("email");
        policyURL = json.optString("policy_url");
        // The domain is null when the invitation carries none, so callers must check before
        // reading it.
        JSONObject domainObject = json.optJSONObject("domain");
        domain = domainObject != null ? new Domain(domainObject) : null;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getPolicyURL() {
        return policyURL;
    }

    public Domain getDomain() {
        return domain;
    }
}
