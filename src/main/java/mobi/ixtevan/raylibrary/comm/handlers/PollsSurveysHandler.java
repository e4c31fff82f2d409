/*
 * Builds a list of Survey objects, in array order, from the surveys array of a successful reply,
 * plus a count for getCount. If this.response is null, the previous list and count stay in place.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Survey;

/**
 * Parses a list of polls and surveys.
 */
public class PollsSurveysHandler extends MockBaseHandler {

    private ArrayList<Survey> pollsSurveys = new ArrayList<>();
    private int count;

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        pollsSurveys = new ArrayList<>();
        JSONArray pollsSurveysArray = this.response.optJSONArray("surveys");
        if (pollsSurveysArray != null) {
            for (int i = 0; i < pollsSurveysArray.length(); i++) {
                pollsSurveys.add(new Survey(pollsSurveysArray.getJSONObject(i)));
            }
        }
        // The count falls back to the number of surveys parsed. Three surveys and no count key
        // give 3, while a count of 40 is kept even if only three surveys arrived.
        count = this.response.optInt("count", pollsSurveys.size());
    }

    public ArrayList<Survey> getPollsSurveys() {
        return pollsSurveys;
    }

    public int getCount() {
        return count;
    }

}
