/*
 * Reads a survey reply into its parts: the questions in array order, the title, two flags, the
 * discussion id, the node name and a nested Survey. handleSuccess sets all of them in one pass
 * after the base handler runs, and the getters only return what that pass stored. If this.response
 * is null, every field keeps its earlier value.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Question;
import mobi.ixtevan.raylibrary.object.Survey;

/**
 * Parses a survey with its questions, whether it is a poll, whether answers are shown, and its
 * discussion thread.
 */
public class QuestionsHandler extends MockBaseHandler {

    private ArrayList<Question> questions = new ArrayList<>();
    private String title;
    private boolean poll;
    private boolean displayAnswer;
    private int discussionId;
    private String nodeName;
    private Survey surveyObject;

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        // The list is replaced only after the null check, so a list returned earlier by
        // getQuestions is not changed by a later reply.
        questions = new ArrayList<>();
        JSONArray questionsArray = this.response.optJSONArray("questions");
        if (questionsArray != null) {
            for (int i = 0; i < questionsArray.length(); i++) {
                questions.add(new Question(questionsArray.getJSONObject(i)));
            }
        }
        title = this.response.optString("title");
        // Both flags are true only when optInt returns exactly 1; any other result, such as 0 or
        // 2, gives false.
        poll = this.response.optInt("is_poll") == 1;
        displayAnswer = this.response.optInt("display_answer") == 1;
        // A missing discussion_id gives -1, so -1 marks a reply without one. A key of 57 gives 57.
        discussionId = this.response.optInt("discussion_id", -1);
        nodeName = this.response.optString("node_name");
        JSONObject surveyObjectJson = this.response.optJSONObject("survey");
        // surveyObject is null when the reply holds no survey object, whatever questions were
        // parsed above.
        surveyObject = surveyObjectJson != null ? new Survey(surveyObjectJson) : null;
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPoll() {
        return poll;
    }

    public boolean shouldDisplayAnswer() {
        return displayAnswer;
    }

    public int getDiscussionId() {
        return discussionId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public Survey getSurveyObject() {
        return surveyObject;
    }

}
