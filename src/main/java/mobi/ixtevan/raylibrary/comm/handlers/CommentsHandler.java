/*
 * Reads the single comment object of the stored reply into a FormsComment for the caller to take
 * through getFormComments.
 */
package mobi.ixtevan.raylibrary.comm.handlers;


import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.features.forms.FormsComment;

/**
 * Parses the comment the server returns after one is added to a form submission.
 */
public class CommentsHandler extends MockBaseHandler {

    private FormsComment formComments;

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        // When the reply has no "comment" object the field becomes null, replacing any comment
        // from an earlier call, so callers must check for null.
        JSONObject formCommentsJson = this.response.optJSONObject("comment");
        formComments = formCommentsJson != null ? new FormsComment(formCommentsJson) : null;
    }

    public FormsComment getFormComments() {
        return formComments;
    }

}
