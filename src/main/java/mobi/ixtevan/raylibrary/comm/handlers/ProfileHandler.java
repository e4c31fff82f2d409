/*
 * Reads the user object of a successful reply into a User for getUser. A reply without a body
 * keeps the earlier user.
 */
package mobi.ixtevan.raylibrary.comm.handlers;


import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.User;

/**
 * Parses the user returned after a profile update.
 */
public class ProfileHandler extends MockBaseHandler {

    private User user;

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        JSONObject userJson = this.response.optJSONObject("user");
        // A reply with a body but no user object sets the user to null, so callers must check for
        // null.
        user = userJson != null ? new User(userJson) : null;
    }

    public User getUser() {
        return user;
    }

}
