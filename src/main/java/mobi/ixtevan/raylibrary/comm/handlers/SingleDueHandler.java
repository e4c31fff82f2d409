/*
 * Reads the due object of a successful reply into a Dues for getDue. A reply without a body keeps
 * the earlier due.
 */
package mobi.ixtevan.raylibrary.comm.handlers;


import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Dues;

/**
 * Parses one due with its details.
 */
public class SingleDueHandler extends MockBaseHandler {

    private Dues due;

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        JSONObject dueJson = this.response.optJSONObject("due");
        // A reply with a body but no due object sets the due to null, so callers must check for
        // null.
        due = dueJson != null ? new Dues(dueJson) : null;
    }

    public Dues getDue() {
        return due;
    }

}
