/*
 * Parses the suggestion types plus two settings from one reply. The receive setting is kept as the
 * raw number while the anonymous setting is reduced to a boolean, so callers interpret the first
 * themselves.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.FeedbackType;

/**
 * Parses the suggestion-box types, whether the user receives suggestions and whether anonymous
 * submissions are shown.
 */
public class FeedbackTypeHandler extends MockBaseHandler {

    private ArrayList<FeedbackType> feedbackTypes = new ArrayList<>();
    private int receiveFlag;
    private boolean showAnonymousSubmissions;

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            // No stored reply keeps the types and both settings from the previous call.
            return;
        }
        // Rebuilt per reply so types from an earlier reply do not remain.
        feedbackTypes = new ArrayList<>();
        JSONArray feedbackTypesArray = this.response.optJSONArray("types");
        if (feedbackTypesArray != null) {
            for (int i = 0; i < feedbackTypesArray.length(); i++) {
                feedbackTypes.add(new FeedbackType(feedbackTypesArray.getJSONObject(i)));
            }
        }
        // Stored without reduction, so values other than 0 and 1 reach the caller unchanged.
        receiveFlag = this.response.optInt("receive_flag");
        // Only exactly 1 shows anonymous submissions; 0, 2 or any other value hides them.
        showAnonymousSubmissions = this.response.optInt("show_anonymous_submissions") == 1;
    }

    public ArrayList<FeedbackType> getFeedbackTypes() {
        return feedbackTypes;
    }

    public int getReceiveFlag() {
        return receiveFlag;
    }

    public boolean isShowAnonymousSubmissions() {
        return showAnonymousSubmissions;
    }

}
