/*
 * Reads the invitation object of a successful reply into an Invitation, which getInvitation
 * returns. If this.response is null after the base handler runs, the earlier invitation is kept.
 */
package mobi.ixtevan.raylibrary.comm.handlers;


import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Invitation;

/**
 * Parses an invitation to join a domain.
 */
public class InvitationHandler extends MockBaseHandler {

    private Invitation invitation;

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        JSONObject invitationJson = this.response.optJSONObject("invitation");
        // If optJSONObject gives null, the field becomes null instead of keeping an earlier
        // invitation, so callers of getInvitation must check for null.
        invitation = invitationJson != null ? new Invitation(invitationJson) : null;
    }

    public Invitation getInvitation() {
        return invitation;
    }

}
