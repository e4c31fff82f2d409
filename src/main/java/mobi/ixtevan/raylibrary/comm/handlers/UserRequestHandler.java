/*
 * Builds, in array order, a list of LeaveRequest objects from the requests array of a successful
 * reply, for getLeaves. The list starts empty, so the getter never returns null.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.LeaveRequest;

/**
 * Parses the user's (or team's) leave requests.
 */
public class UserRequestHandler extends MockBaseHandler {

    private ArrayList<LeaveRequest> leaves = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        // The list is replaced only after the null check, so a reply without a body keeps the
        // previous requests. A missing array gives an empty list.
        leaves = new ArrayList<>();
        JSONArray leavesArray = this.response.optJSONArray("requests");
        if (leavesArray != null) {
            for (int i = 0; i < leavesArray.length(); i++) {
                leaves.add(new LeaveRequest(leavesArray.getJSONObject(i)));
            }
        }
    }

    public ArrayList<LeaveRequest> getLeaves() {
        return leaves;
    }

}
