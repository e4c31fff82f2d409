package mobi.ixtevan.raylibrary.comm.handlers;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;

/**
 * Parses whether the short code sent by e-mail is valid; a reply without the flag counts as not
 * valid.
 */
public class LoginValidateCodeHandler extends MockBaseHandler {

    private boolean valid;

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        // Recomputed on every call, so a null response resets the flag to false instead of keeping
        // an earlier true.
        valid = this.response != null && this.response.optBoolean("valid", false);
    }

    public boolean isValid() {
        return valid;
    }
}
