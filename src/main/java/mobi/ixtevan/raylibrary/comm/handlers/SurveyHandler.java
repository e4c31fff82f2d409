/*
 * Reads the survey object of a successful reply into a Survey for getSurvey. A reply without a
 * body keeps the earlier survey.
 */
package mobi.ixtevan.raylibrary.comm.handlers;


import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Survey;

/**
 * Parses one survey.
 */
public class SurveyHandler extends MockBaseHandler {

    private Survey survey;

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        JSONObject surveyJson = this.response.optJSONObject("survey");
        // A reply with a body but no survey object sets the survey to null, so callers must check
        // for null.
        survey = surveyJson != null ? new Survey(surveyJson) : null;
    }

    public Survey getSurvey() {
        return survey;
    }

}
