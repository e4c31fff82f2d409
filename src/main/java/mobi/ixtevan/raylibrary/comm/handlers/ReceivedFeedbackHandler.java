/*
 * Builds, in array order, the list of ReceivedFeedback objects from the feedbacks array of a
 * successful reply, for getReceivedFeedbacks. The list starts empty, so the getter never returns
 * null.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.ReceivedFeedback;

/**
 * Parses the suggestions the user received.
 */
public class ReceivedFeedbackHandler extends MockBaseHandler {

    private ArrayList<ReceivedFeedback> receivedFeedbacks = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        // The new list is made only after the null check, so a reply without a body keeps the
        // previous list. A reply with no feedbacks array gives an empty one.
        receivedFeedbacks = new ArrayList<>();
        JSONArray receivedFeedbacksArray = this.response.optJSONArray("feedbacks");
        if (receivedFeedbacksArray != null) {
            for (int i = 0; i < receivedFeedbacksArray.length(); i++) {
                receivedFeedbacks.add(new ReceivedFeedback(receivedFeedbacksArray.getJSONObject(i)));
            }
        }
    }

    public ArrayList<ReceivedFeedback> getReceivedFeedbacks() {
        return receivedFeedbacks;
    }

}
