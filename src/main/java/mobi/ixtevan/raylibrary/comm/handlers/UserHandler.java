package mobi.ixtevan.raylibrary.comm.handlers;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.User;

/**
 * Parses a log-in or registration reply: the user, the chat credentials (resource id and
 * passcode), whether the user is a visitor, and the token kept for external services.
 */
public class UserHandler extends MockBaseHandler {

    private User user;
    private String chatID;
    private String chatPass;
    private boolean visitor;
    private String externalToken;

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        // When this.response is null every field keeps what the previous reply set.
        if (this.response == null) {
            return;
        }
        JSONObject userJson = this.response.optJSONObject("user");
        // A reply without a user object leaves user null.
        user = userJson != null ? new User(userJson) : null;
        // The resource id and passcode are the chat credentials; getChatID and getChatPass return
        // them as read here.
        chatID = this.response.optString("resource_id");
        chatPass = this.response.optString("passcode");
        // Only the value 1 marks a visitor.
        visitor = this.response.optInt("is_visitor") == 1;
        // Read from remember_token and returned by getExternalToken.
        externalToken = this.response.optString("remember_token");
    }

    public User getUser() {
        return user;
    }

    public String getChatID() {
        return chatID;
    }

    public String getChatPass() {
        return chatPass;
    }

    public boolean isVisitor() {
        return visitor;
    }

    public String getExternalToken() {
        return externalToken;
    }
}
