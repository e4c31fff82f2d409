/*
 * Runs a survey or poll one question at a time, for the survey found in the active domain's survey
 * map under the intent's id. preGUI reads the intent extras and the survey. GUI binds the views,
 * sets selection listeners on a list and a grid, builds the shared next-button listener and calls
 * getSurveyQuestions, which shows the first unanswered question through toNextQuestion. Each press
 * of next turns the visible input (text, stars or chosen options) into an Answer, then either
 * advances when checkMandatory allows or calls submitAnswers. submitAnswers either shows the
 * returned results in place or broadcasts completion and opens a success screen. Back saves
 * partial answers unless results are on screen.
 */
package mobi.ixtevan.raylibrary.activity.polls_surveys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockFooPetition;
import mobi.ixtevan.raylibrary.Domain.DomainManager;
import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.adapter.PollsAnswersAdapter;
import mobi.ixtevan.raylibrary.adapter.SurveyAnswersAdapter;
import mobi.ixtevan.raylibrary.base.DardashaActivity;
import mobi.ixtevan.raylibrary.base.FragmentContainerActivity;
import mobi.ixtevan.raylibrary.base.PetitionListener;
import mobi.ixtevan.raylibrary.base.RayBaseActivity;
import mobi.ixtevan.raylibrary.comm.Petition;
import mobi.ixtevan.raylibrary.comm.handlers.QuestionsHandler;
import mobi.ixtevan.raylibrary.common.ui.SuccessFragment;
import mobi.ixtevan.raylibrary.object.Answer;
import mobi.ixtevan.raylibrary.object.AnswerOption;
import mobi.ixtevan.raylibrary.object.Domain;
import mobi.ixtevan.raylibrary.object.Question;
import mobi.ixtevan.raylibrary.object.Survey;
import mobi.ixtevan.raylibrary.object.SurveyOption;
import mobi.ixtevan.raylibrary.utils.StepProgressBar;
import mobi.ixtevan.raylibrary.utils.ToolbarConfig;
import mobi.ixtevan.raylibrary.utils.chat.JoinDiscussionTask;
import mobi.ixtevan.raylibrary.view.RayToolbar;
import mobi.ixtevan.raylibrary.view.StarsDisplay;
import mobi.ixtevan.raylibrary.view.StarsView;

import org.json.JSONException;

public class SurveyQuestionsActivity extends DardashaActivity {
    /**
     * Answers recorded in this session, at most one per question in a row; the next listener
     * appends to it and collectAnswers serializes it.
     */
    private final ArrayList<Answer> answers = new ArrayList<>();
    private EditText messageEdit;
    private TextView title;
    private ArrayList<Question> questions = new ArrayList<>();
    private ArrayList<SurveyOption> options;
    private SurveyAnswersAdapter answersAdapter;
    private PollsAnswersAdapter gridAdapter;
    private Button nextButton;
    private ListView answersList;
    private GridView answersGridView;
    private StepProgressBar progressBar;
    /**
     * currentQuestion indexes questions for the question on screen; answeredCount rises when the
     * next listener records an answer and falls when a repeated answer is replaced.
     */
    private int currentQuestion, answeredCount;
    private View.OnClickListener nextListener;
    /**
     * Set to false when the next listener records an answer and back to true after each advance;
     * checkMandatory reads it.
     */
    private boolean requiredFieldEmpty = true;
    /**
     * Set by toNextQuestion from the shown question; below 2 the list and grid use single
     * selection, otherwise multi selection capped at this value.
     */
    public static int maxChoices;
    private RelativeLayout joinDiscussion;
    private JSONArray answersArray;
    private String headerTitle, id, nodeName;
    private final RayBaseActivity activity = this;
    private JSONObject answersValue;
    private double average;
    private TextView averageField;
    private StarsDisplay starsDisplay;
    private StarsView starRating;
    private Survey currentSurvey;
    /**
     * showResults comes from the intent; resultsShown makes the next button finish the screen and
     * stops onBackPressed from saving answers.
     */
    private boolean showResults, resultsShown;
    private JSONArray optionsJSON;
    /**
     * Set by toNextQuestion to "questions" for text options or "images" for the grid;
     * submitAnswers uses it to pick which adapter shows results.
     */
    private String surveyOptionsType;
    /**
     * Counts consecutive refusals by checkMandatory and is reset to 0 when it passes; any nonzero
     * value stops the next listener from submitting.
     */
    private int mendatoryQuestions;
    private View separator;

    @Override
    public void preGUI(Bundle savedInstanceState) {
        super.preGUI(savedInstanceState);
        // The id is kept as the string form of the int extra, so a missing extra gives "0"; it
        // keys the survey map and is parsed back to an int for the completion broadcast.
        id = "" + getIntent().getIntExtra("id", 0);
        headerTitle = getString(R.string.polls_and_surveys);
        showResults = getIntent().getBooleanExtra("show_results", false);
        nodeName = getIntent().getStringExtra("node_name");
        currentSurvey = DomainManager.getActiveDomain().getSurveysMap().get(id);
        // Only set when the extra exists; otherwise it stays 0.0, which skips the average display
        // in GUI.
        if (getIntent().hasExtra("average"))
            average = getIntent().getDoubleExtra("average", 0);
    }

    @Override
    public void GUI(Bundle savedInstanceState) {
        super.GUI(savedInstanceState);

        title = findViewById(R.id.textView_question);
        nextButton = findViewById(R.id.btn_next);
        answersList = findViewById(R.id.listView_answers);
        progressBar = findViewById(R.id.progressbar_survey);
        messageEdit = findViewById(R.id.editText_message);
        starRating = findViewById(R.id.starsView);
        starsDisplay = findViewById(R.id.starsDisplay);
        joinDiscussion = findViewById(R.id.footer);
        separator = findViewById(R.id.separator);
        answersGridView = findViewById(R.id.gridView_answers);
        averageField = findViewById(R.id.textView_average);
        // The footer is shown only for a discussion id of 0 or more, the same test
        // getSurveyQuestions uses before calling showDiscussion.
        joinDiscussion.setVisibility(currentSurvey.getDiscussionId() > -1 ? View.VISIBLE : View.GONE);
        // Both start at the stored answered count so a resumed survey continues at the first
        // unanswered question: with 2 of 5 answered, currentQuestion is 2 and toNextQuestion(1)
        // shows questions.get(2).
        answeredCount = currentSurvey.getAnsweredCount();
        currentQuestion = currentSurvey.getAnsweredCount();
        // The star value is read by the next listener when it is pressed, not through the star
        // view's own submit button.
        starRating.hideSubmitButton = true;
        starRating.activate();

        // One list backs both adapters, so filling or clearing options changes the list and the
        // grid alike once they are notified.
        options = new ArrayList<>();
        answersAdapter = new SurveyAnswersAdapter(mContext, options, showResults);
        gridAdapter = new PollsAnswersAdapter(mContext, options, showResults);

        answersList.setAdapter(answersAdapter);

        answersList.setOnItemClickListener((adapterView, view, i, l) -> {
            // Single choice: the adapter tracks the tapped index, and selectedCount is forced to 1
            // so the next listener sees a selection.
            if (maxChoices < 2) {
                answersAdapter.selectedItem = i;
                answersAdapter.selectedCount = 1;
                answersAdapter.notifyDataSetChanged();
            } else {
                // Multi choice toggles the row's activated state and the option's selected flag; a
                // new pick is taken only below maxChoices, so with maxChoices 3 and three picked a
                // fourth tap does nothing, while tapping a picked row frees a slot.
                if (view.isActivated()) {
                    view.setActivated(false);
                    answersAdapter.getItem(i).setSelected(false);
                    answersAdapter.selectedCount--;
                } else if (!view.isActivated() && answersAdapter.selectedCount < maxChoices) {
                    view.setActivated(true);
                    answersAdapter.getItem(i).setSelected(true);
                    answersAdapter.selectedCount++;
                }
            }
        });

        // Same selection rules as the list, applied to the image grid adapter.
        answersGridView.setOnItemClickListener((adapterView, view, i, l) -> {
            if (maxChoices < 2) {
                gridAdapter.selectedItem = i;
                gridAdapter.selectedCount = 1;
                gridAdapter.notifyDataSetChanged();
            } else {
                if (view.isActivated()) {
                    view.setActivated(false);
                    gridAdapter.getItem(i).setSelected(false);
                    gridAdapter.selectedCount--;
                } else if (!view.isActivated() && gridAdapter.selectedCount < maxChoices) {
                    view.setActivated(true);
                    gridAdapter.getItem(i).setSelected(true);
                    gridAdapter.selectedCount++;
                }
            }
        });

        // Builds an Answer for the current question from whichever input matches its type; nothing
        // is added when that input is empty.
        nextListener = view -> {
            if (resultsShown) finish();
            int questionType = questions.get(currentQuestion).getTypeId();
            Answer answer = new Answer(questions.get(currentQuestion).getId());
            // type 1: free text, type 3: star rating, type 2: option choices
            if (questionType == 1 && !messageEdit.getText().toString().equals("")) {
                requiredFieldEmpty = false;
                answer.answerOptions = new AnswerOption[1];
                answer.answerOptions[0] = new AnswerOption(-1, messageEdit.getText().toString());
                answers.add(answer);
                answeredCount++;
            } else if (questionType == 3 && starRating.getValue() > 0) {
                requiredFieldEmpty = false;
                answer.answerOptions = new AnswerOption[1];
                answer.answerOptions[0] = new AnswerOption(-1, "" + starRating.getValue());
                answers.add(answer);
                answeredCount++;
            } else if (questionType == 2 && gridAdapter.selectedCount > 0) {
                requiredFieldEmpty = false;
                answer.answerOptions = new AnswerOption[gridAdapter.selectedCount];
                // j fills only selected options in order: options A, B, C with B and C selected
                // and selectedCount 2 give [B, C].
                for (int i = 0, j = 0; i < gridAdapter.getCount(); i++) {
                    if (gridAdapter.getItem(i).isSelected()) {
                        answer.answerOptions[j] = new AnswerOption(gridAdapter.getItem(i).getId(), gridAdapter.getItem(i).getTitle());
                        j++;
                    }
                }
                answers.add(answer);
                answeredCount++;
            } else if (questionType == 2 && answersAdapter.selectedCount > 0) {
                requiredFieldEmpty = false;
                answer.answerOptions = new AnswerOption[answersAdapter.selectedCount];
                for (int i = 0, j = 0; i < answersAdapter.getCount(); i++) {
                    if (answersAdapter.getItem(i).isSelected()) {
                        answer.answerOptions[j] = new AnswerOption(answersAdapter.getItem(i).getId(), answersAdapter.getItem(i).getTitle());
                        j++;
                    }
                }
                answers.add(answer);
                answeredCount++;
            }
            // A repeated answer to the same question replaces the earlier one.
            if (answers.size() > 1 && answers.get(answers.size() - 1) == answer
                    && String.valueOf(answers.get(answers.size() - 2).id).equals(String.valueOf(answer.id))) {
                answers.remove(answers.size() - 2);
                answeredCount--;
            }
            // checkMandatory runs before the last-index test, so on a mandatory last question left
            // empty it shows the toast and raises mendatoryQuestions, which blocks the submit
            // branch below; with a single question it is never called.
            if (questions.size() > 1 && checkMandatory(questions.get(currentQuestion))
                    && currentQuestion < questions.size() - 1) {
                // toNextQuestion shows index currentQuestion + 1; the inputs and adapter
                // selections are reset afterwards so the next question starts blank.
                toNextQuestion(currentQuestion);
                requiredFieldEmpty = true;
                answersAdapter.selectedItem = -1;
                gridAdapter.selectedItem = -1;
                answersAdapter.selectedCount = 0;
                gridAdapter.selectedCount = 0;
                starRating.setValue(0);
                messageEdit.setText("");
                currentQuestion++;
            } else if (!answers.isEmpty() && mendatoryQuestions == 0) {
                submitAnswers();
            }
        };

        // Must run after nextListener is assigned, because getSurveyQuestions attaches it to the
        // button.
        getSurveyQuestions();

        // Rounds to two decimals: 3.456 becomes 345.6, then 346, then 3.46, and the star display
        // gets 3.
        if (showResults && average > 0) {
            average *= 100;
            average = Math.round(average);
            average /= 100;
            averageField.setVisibility(View.VISIBLE);
            averageField.setText(String.format("%s %s", getString(R.string.average), average));
            starRating.setVisibility(View.GONE);
            starsDisplay.setValue((int) Math.round(average));
            starsDisplay.setVisibility(View.VISIBLE);
        }

        // In results mode the next button is hidden, and resultsShown stops back from saving
        // answers.
        if (showResults) {
            resultsShown = true;
            nextButton.setVisibility(View.GONE);
        }

        joinDiscussion.setOnClickListener(view -> JoinDiscussionTask.join(activity, nodeName, false));

    }

    /**
     * Replaces questions with the survey's list; progress dots appear only for more than one
     * question, and a single question gets the finish label at once.
     */
    private void getSurveyQuestions() {
        if ((questions = currentSurvey.getQuestions()).size() > 1) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setNumDots(questions.size());
        } else {
            nextButton.setText(getString(R.string.finish));
        }
        // Marks the last answered dot: with 2 answered it is dot index 1.
        if (answeredCount > 0)
            progressBar.setCurrentProgressDot(currentSurvey.getAnsweredCount() - 1);
        // Passes answeredCount - 1 because toNextQuestion shows index i + 1; a fresh survey passes
        // -1 and shows question 0.
        toNextQuestion(answeredCount - 1);


        nextButton.setOnClickListener(nextListener);
        if (currentSurvey.getDiscussionId() > -1) showDiscussion();

        answersAdapter.notifyDataSetChanged();
        gridAdapter.notifyDataSetChanged();
    }


    /**
     * Serializes the answers, sends them for this survey id, and on success picks one of four
     * outcomes from the handler's flags and the first returned question.
     */
    private void submitAnswers() {
        collectAnswers();
        MockFooPetition petition = Petition.submitSurvey(mContext, id, answersArray);
        petition.setListener(new PetitionListener(this) {
            @Override
            public void onSuccessful(Object o, boolean cached) {
                QuestionsHandler handler = (QuestionsHandler) o;
                // The survey is stored as answered with a zero answered count before any outcome
                // is chosen, so a later visit does not resume it.
                currentSurvey.setAnswered(true);
                currentSurvey.setAnsweredCount(0);
                Domain.addOrUpdateSurvey(currentSurvey);
                // Star-rating poll results: reads "average" from the first question's answers
                // value JSON and shows it with the same two-decimal rounding as GUI.
                if (handler.shouldDisplayAnswer() && handler.isPoll() && handler.getQuestions().get(0).getTypeId() == 3) {
                    try {
                        answersValue = new JSONObject(handler.getQuestions().get(0).getAnswersValue());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    average = answersValue.optDouble("average");
                    average *= 100;
                    average = Math.round(average);
                    average /= 100;
                    averageField.setVisibility(View.VISIBLE);
                    averageField.setText(String.format("%s %s", getString(R.string.average), average));
                    starRating.setVisibility(View.GONE);
                    starsDisplay.setValue((int) Math.round(average));
                    starsDisplay.setVisibility(View.VISIBLE);
                    resultsShown = true;
                    answeredCount = 0;
                    nextButton.setVisibility(View.GONE);
                } else if (handler.shouldDisplayAnswer() && handler.isPoll() && "images".equals(surveyOptionsType)) {
                    options.clear();
                    updateOptions(handler);
                    gridAdapter.setShowResults(true);
                    resultsShown = true;
                    nextButton.setVisibility(View.GONE);
                } else if (handler.shouldDisplayAnswer() && handler.isPoll() && "questions".equals(surveyOptionsType)) {
                    options.clear();
                    updateOptions(handler);
                    answersAdapter.setShowResults(true);
                    resultsShown = true;
                    nextButton.setVisibility(View.GONE);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("servey_answered");
                    try {
                        intent.putExtra("id", Integer.parseInt(id));
                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // Survey types equal to "survey", ignoring case, get the survey thanks text;
                    // any other type gets the poll text.
                    String successMsg = currentSurvey.getType().equalsIgnoreCase("survey") ?
                            getString(R.string.polls__thanks_completion_survey) :
                            getString(R.string.polls__thanks_completion_poll);
                    FragmentContainerActivity.openFragment(SurveyQuestionsActivity.this, SuccessFragment.newInstance(successMsg));
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                    finish();
                }
            }
        });
        petition.run();
    }

    /**
     * Parses the first returned question's options into the shared options list; an entry that
     * fails to parse is skipped and the rest are still added.
     */
    private void updateOptions(QuestionsHandler handler) {
        try {
            optionsJSON = new JSONArray(handler.getQuestions().get(0).getOptions());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (optionsJSON != null && optionsJSON.length() > 0) {
            for (int i = 0; i < optionsJSON.length(); i++) {
                try {
                    SurveyOption option = new SurveyOption(optionsJSON.getJSONObject(i));
                    options.add(option);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Starts from the survey's stored answers JSON when it is not empty, then appends each session
     * answer, so answers saved on an earlier visit are sent again with the new ones; answersArray
     * is rebuilt on every call.
     */
    private void collectAnswers() {
        try {
            if (!currentSurvey.getAnswers().equals("")) {
                answersArray = new JSONArray(currentSurvey.getAnswers());
            } else {
                answersArray = new JSONArray();
            }
            for (Answer answer : answers) {
                JSONObject answerObject = new JSONObject();
                answerObject.put("question_id", answer.id);
                JSONArray answerOptionsArray = new JSONArray();
                for (AnswerOption answerOption : answer.answerOptions) {
                    // Slots left null in the options array are skipped.
                    if (answerOption == null) continue;
                    JSONObject ao = new JSONObject();
                    // Text and star answers use option id -1 and so carry no option_id: a star
                    // answer gives {"value":"4"}, while option 12 titled Yes gives
                    // {"option_id":12,"value":"Yes"}.
                    if (answerOption.optionId > 0)
                        ao.put("option_id", answerOption.optionId);
                    ao.put("value", answerOption.value);
                    answerOptionsArray.put(ao);
                }
                answerObject.put("answers", answerOptionsArray);
                answersArray.put(answerObject);
                answerObject.put("date", "" + System.currentTimeMillis());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Partial answers are saved through addOrUpdateSurvey2 so a later visit can resume; this
        // is skipped once results are on screen.
        if (!resultsShown) {
            collectAnswers();
            Domain.addOrUpdateSurvey2(currentSurvey, answersArray);
        }
        super.onBackPressed();
    }

    @Override
    protected ToolbarConfig toolbarConfig() {
        return new ToolbarConfig(headerTitle, RayToolbar.Type.SUB, true);
    }

    @Override
    public int getContentView(Bundle savedInstanceState) {
        return R.layout.activity_survey_questions;
    }

    @Override
    public String getGAName() {
        return "Survey Poll";
    }

    /**
     * Shows the discussion footer and separator and sets the next button's bottom margin to the
     * space_56 dimension, keeping its other margins.
     */
    private void showDiscussion() {
        joinDiscussion.setVisibility(View.VISIBLE);
        separator.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) nextButton.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, (int) getResources().getDimension(R.dimen.space_56));
    }

    /**
     * Shows question i + 1, so i must be from -1 up to questions.size() - 2; when i is the
     * second-to-last index the button reads finish, e.g. with 4 questions i = 2 shows the last
     * one.
     */
    private void toNextQuestion(int i) {
        options.clear();
        if (i == questions.size() - 2)
            nextButton.setText(getString(R.string.finish));
        Question question = questions.get(i + 1);
        // Stored before the options load so the click listeners apply the new question's selection
        // limit.
        maxChoices = question.getMaxChoices();
        try {
            optionsJSON = new JSONArray(question.getOptions());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (optionsJSON != null && optionsJSON.length() > 0) {
            for (int j = 0; j < optionsJSON.length(); j++) {
                try {
                    SurveyOption option = new SurveyOption(optionsJSON.getJSONObject(j));
                    options.add(option);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            answersAdapter.notifyDataSetChanged();
        }

        title.setText(question.getTitle());

        // The first display from -1 leaves the progress dots as getSurveyQuestions set them; each
        // later call moves one dot forward.
        if (i > -1)
            progressBar.next();

        if (question.getTypeId() == 1) {
            messageEdit.setVisibility(View.VISIBLE);
            starRating.setVisibility(View.GONE);
            answersList.setVisibility(View.GONE);
            answersGridView.setVisibility(View.GONE);
        } else if (question.getTypeId() == 3) {
            messageEdit.setVisibility(View.GONE);
            starRating.setVisibility(View.VISIBLE);
            answersList.setVisibility(View.GONE);
            answersGridView.setVisibility(View.GONE);
        } else if (question.getTypeId() == 2 && options.get(0).getImageUrl().equals("")) {
            surveyOptionsType = "questions";
            messageEdit.setVisibility(View.GONE);
            starRating.setVisibility(View.GONE);
            answersList.setVisibility(View.VISIBLE);
            answersGridView.setVisibility(View.GONE);
            answersList.setAdapter(answersAdapter);
        } else {
            surveyOptionsType = "images";
            messageEdit.setVisibility(View.GONE);
            starRating.setVisibility(View.GONE);
            answersList.setVisibility(View.GONE);
            answersGridView.setVisibility(View.VISIBLE);
            answersGridView.setAdapter(gridAdapter);
        }
    }

    /**
     * Passes for optional questions or when an answer was recorded, resetting the refusal count;
     * otherwise it shows the mandatory toast, raises the count and returns false.
     */
    private boolean checkMandatory(Question question) {
        if (!question.isMandatory()) {
            mendatoryQuestions = 0;
            return true;
        } else if (!requiredFieldEmpty) {
            mendatoryQuestions = 0;
            return true;
        }
        Toast.makeText(mContext, getString(R.string.this_question_is_mandatory), Toast.LENGTH_SHORT).show();
        mendatoryQuestions++;
        return false;
    }
}
