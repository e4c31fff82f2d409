/*
 * Shows the intro screen for one survey or poll and then opens SurveyQuestionsActivity. preGUI
 * finds the survey from an integer "id" extra, looked up in the active domain's surveys map, or
 * from a serialized "survey" extra. GUI fills the title, image and date from that local object and
 * builds the launch intent, then getSurvey refreshes the survey from the server. The refresh
 * callback replaces the state flags, writes them into the survey, adds extras to the shared intent
 * and chooses the button's label. On click, the button either opens the questions directly or
 * calls startSurvey first.
 */
package mobi.ixtevan.raylibrary.activity.polls_surveys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.base.DardashaActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.QuestionsHandler;
import mobi.ixtevan.raylibrary.customviews.CustomImageView;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.Survey;
import mobi.ixtevan.raylibrary.utils.S;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.rayui.FFButton;
import mobi.ixtevan.rayui.FFTextView;

import org.json.JSONException;

public class SurveyIntroActivity extends DardashaActivity {

    /**
     * Set in preGUI, changed in the refresh callback, then stored again through
     * Domain.addOrUpdateSurvey.
     */
    private Survey survey;
    private FFButton nextButton;
    private final RayBaseActivity activity = this;
    private String surveyId;
    /**
     * A single intent is built in GUI and given more extras when the refresh succeeds. A click
     * before that response launches it with only header_title and id.
     */
    private Intent intent;
    private FFTextView surveyDescription;
    /**
     * Taken from the local survey in GUI and replaced by server values in getSurvey. The click
     * handler reads isStarted and allowAnswer when the click happens, so it sees whichever values
     * were set last.
     */
    private boolean isAnswered, isStarted, allowAnswer, displayAnswer;
    private JSONObject answersValue;
    private String nodeName;
    private String headerTitle = "";

    @Override
    public void preGUI(Bundle bundle) {
        super.preGUI(bundle);

        // The "survey" extra is checked second, so it wins when both extras are present. The int
        // id becomes a string because the surveys map is keyed by string. A missing value defaults
        // to 0.
        if (getIntent().hasExtra("id")) {
            surveyId = "" + getIntent().getIntExtra("id", 0);
            survey = DomainManager.getActiveDomain().getSurveysMap().get("" + surveyId);
        }
        if (getIntent().hasExtra("survey")) {
            survey = (Survey) getIntent().getSerializableExtra("survey");
            surveyId = "" + survey.getId();
        }
        headerTitle = getString(R.string.polls_and_surveys);
    }

    @Override
    public void GUI(Bundle bundle) {
        super.GUI(bundle);

        CustomImageView surveyImage = findViewById(R.id.survey_image);
        FFTextView dateView = findViewById(R.id.date);
        FFTextView titleView = findViewById(R.id.survey_title);
        surveyDescription = findViewById(R.id.survey_description);
        nextButton = findViewById(R.id.btn_next);

        titleView.setText(survey.getTitle());
        surveyImage.setImageUrl(survey.getImageUrl());
        // activeFrom is read as seconds and multiplied by 1000 before string concatenation,
        // because * binds tighter than +. For example, 1700 becomes the string "1700000" passed to
        // getNewsDate.
        dateView.setText(S.utils.getNewsDate("" + Long.parseLong(String.valueOf(survey.getActiveFrom())) * 1000, mContext));

        isAnswered = survey.isAnswered();
        isStarted = survey.isStarted();
        allowAnswer = survey.allowAnswer();

        intent = new Intent(this, SurveyQuestionsActivity.class);
        intent.putExtra("header_title", headerTitle);
        intent.putExtra("id", survey.getId());
        nextButton.setOnClickListener(v -> {
            // Surveys already started, and those that cannot be answered, go straight to the
            // questions screen. Otherwise the server is told to start the survey first. finish()
            // removes this intro screen from the back stack.
            if (isStarted || !allowAnswer) {
                startActivity(intent);
                finish();
            } else {
                startSurvey();
            }
        });

        getSurvey();
    }

    /**
     * Fetches the survey's details by id for the active domain. The listener is bound to this
     * activity.
     */
    private void getSurvey() {
        // Get surveys
        Petition.getSurveysByID(mContext, DomainManager.getActiveDomainId(), surveyId).setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object result, boolean loadedFromCached) {
                QuestionsHandler questionHandler = (QuestionsHandler) result;

                isAnswered = questionHandler.getSurveyObject().isAnswered();
                isStarted = questionHandler.getSurveyObject().isStarted();
                allowAnswer = questionHandler.getSurveyObject().allowAnswer();
                displayAnswer = questionHandler.getSurveyObject().shouldDisplayAnswer();

                survey.setQuestions(questionHandler.getQuestions());
                survey.setTitle(questionHandler.getTitle());
                survey.setAnswered(isAnswered);
                survey.setStarted(isStarted);
                survey.setAllowAnswer(allowAnswer);
                survey.setAnsweredCount(survey.getAnsweredCount());
                survey.setDiscussionId(questionHandler.getDiscussionId());
                survey.setNodeName(questionHandler.getNodeName());

                nodeName = questionHandler.getNodeName();
                intent.putExtra("node_name", questionHandler.getNodeName());

                // The answers value is parsed only when results are to be shown and the first
                // question of a poll has type id 3. Its "average" is then passed on as an extra.
                if (displayAnswer) {
                    if (questionHandler.isPoll() && questionHandler.getQuestions().get(0).getTypeId() == 3) {

                        try {
                            answersValue = new JSONObject(questionHandler.getQuestions().get(0).getAnswersValue());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Still null if parsing failed and no earlier call set it, so no average
                        // extra is added.
                        if (answersValue != null) {
                            Double average = answersValue.optDouble("average");
                            intent.putExtra("average", average);
                        }
                    }
                }
                try {
                    // Turns the survey's stored answers into a JSONArray. A parse error is only
                    // logged and leaves the answers as they were.
                    survey.setAnswers(new JSONArray(survey.getAnswers()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                survey.setNodeName(questionHandler.getNodeName());

                // Showing results takes priority over continuing. "Continue" needs the survey to
                // be both started and answerable, and "start" needs only that it is answerable.
                // Otherwise the button is hidden. For example, isStarted true with allowAnswer
                // false hides it.
                if (displayAnswer) {
                    nextButton.setText(getString(R.string.show_results));
                    nextButton.setVisibility(View.VISIBLE);
                } else if (isStarted && allowAnswer) {
                    nextButton.setText(getString(R.string.verb__continue));
                    nextButton.setVisibility(View.VISIBLE);
                } else if (allowAnswer) {
                    nextButton.setText(getString(R.string.start));
                    nextButton.setVisibility(View.VISIBLE);
                } else {
                    nextButton.setVisibility(View.GONE);
                }
                // Stores the refreshed survey back into the domain's data.
                Domain.addOrUpdateSurvey(survey);

                // Pass the survey id to the intent
                intent.putExtra("id", survey.getId());
                // Tells the questions screen whether to open in results mode.
                intent.putExtra("show_results", displayAnswer);

                surveyDescription.setText(questionHandler.getSurveyObject().getDescription());

            }
        }).run();
    }

    /**
     * Calls the start endpoint. The questions screen opens and this screen closes only in the
     * success callback.
     */
    private void startSurvey() {
        //start survey with API
        Petition.startSurvey(mContext,DomainManager.getActiveDomainId(),surveyId).setPetitionListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object result, boolean loadedFromCached) {
                startActivity(intent);
                finish();
            }
        }).run();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        // Builds a SUB-type toolbar titled with the headerTitle field.
        return new ToolbarConfig(headerTitle,RayToolbar.Type.SUB,true);
    }

    @Override
    public int getContentView(Bundle bundle) {
        return R.layout.activity_survey_intro;
    }

    @Override
    public String getGAName() {
        return "Survey Info View";
    }
}
