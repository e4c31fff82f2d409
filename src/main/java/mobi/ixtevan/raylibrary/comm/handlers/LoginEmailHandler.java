package mobi.ixtevan.raylibrary.comm.handlers;

import mobi.ixtevan.http.json.JSONObject;

/**
 * Parses the reply of the first e-mail log-in step: where the user goes next (redirect_to), the
 * policy URL, and the profile fields a registration asks for, built the same way as the profile
 * screen builds them (static fields first, then the dynamic ones).
 */
public class LoginEmailHandler extends ProfileDynamicHandler {

    private String redirectTo;
    private String policyUrl;

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        // The parent's parsing runs first and is not skipped by the null check below. That check
        // only keeps redirectTo and policyUrl from the previous call.
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        redirectTo = this.response.optString("redirect_to");
        policyUrl = this.response.optString("policy_url");
    }

    public String getRedirectTo() {
        return redirectTo;
    }

    public String getPolicyUrl() {
        return policyUrl;
    }
}
