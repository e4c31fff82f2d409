package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/**
 * Someone invited to a booking: a member (by user id) or a guest by email.
 */
public class BookingInvitee implements Serializable {

    private final String userId;
    private final String email;

    /**
     * Both keys are read either way; which one holds a value tells a member from a guest.
     */
    public BookingInvitee(JSONObject json) {
        userId = json.optString("user_id");
        email = json.optString("email");
    }

    public String getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }
}
