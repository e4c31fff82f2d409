package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A poll or survey of the domain: when it is open, whether the user started or answered it, how
 * many questions they answered so far and those answers (JSON array text), its questions once
 * loaded, and the discussion (-1 for none) it is linked to.
 */
public class Survey implements Serializable {

    private int id;
    private String title;
    private String type;
    private String imageUrl;
    private long activeFrom;
    private long activeTo;
    private boolean closed;
    private boolean answered;
    private boolean started;
    private boolean allowAnswer;
    /**
     * Not read from the JSON; it stays 0 until setAnsweredCount is called.
     */
    private int answeredCount;
    /**
     * Starts as "" and setAnswers turns null into "", so getAnswers never gives null.
     */
    private String answers = "";
    /**
     * Stays -1 unless the reply carries a discussion_id or setDiscussionId changes it.
     */
    private int discussionId = -1;
    private String nodeName;
    private String description;
    private boolean displayAnswer;
    /**
     * Starts empty because the constructor does not read questions; setQuestions fills it in
     * later.
     */
    private ArrayList<Question> questions = new ArrayList<>();

    public Survey(JSONObject json) {
        id = json.optInt("id");
        title = json.optString("title");
        type = json.optString("type");
        imageUrl = json.optString("image_url");
        activeFrom = json.optLong("active_from");
        activeTo = json.optLong("active_to");
        closed = json.optBoolean("is_closed");
        answered = json.optBoolean("is_answered");
        started = json.optBoolean("is_started");
        allowAnswer = json.optBoolean("allow_answer");
        discussionId = json.optInt("discussion_id", -1);
        description = json.optString("description");
        // display_answer arrives as a number, and only 1 counts as true. Any other value, or a
        // missing key, gives false.
        displayAnswer = json.optInt("display_answer") == 1;
    }

    public String getDescription() {
        return description;
    }

    /** Whether the results are shown to the user once answered (the server's display_answer). */
    public boolean shouldDisplayAnswer() {
        return displayAnswer;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** "poll" or "survey". */
    public String getType() {
        return type;
    }

    public boolean isPoll() {
        // Case is ignored, so "Poll" and "POLL" also match. A null type gives false instead of an
        // exception.
        return "poll".equalsIgnoreCase(type);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** Opening time, in seconds. */
    public long getActiveFrom() {
        return activeFrom;
    }

    /** Closing time, in seconds. */
    public long getActiveTo() {
        return activeTo;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isAnswered() {
        return answered;
    }

    public void setAnswered(boolean answered) {
        this.answered = answered;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public boolean allowAnswer() {
        return allowAnswer;
    }

    public void setAllowAnswer(boolean allowAnswer) {
        this.allowAnswer = allowAnswer;
    }

    public int getAnsweredCount() {
        return answeredCount;
    }

    public void setAnsweredCount(int answeredCount) {
        this.answeredCount = answeredCount;
    }

    /** The answers given so far, as JSON array text ("" when none). */
    public String getAnswers() {
        return answers;
    }

    public void setAnswers(JSONArray answers) {
        // A null array is stored as "" so the field keeps its "none" form.
        this.answers = answers == null ? "" : answers.toString();
    }

    public int getDiscussionId() {
        return discussionId;
    }

    public void setDiscussionId(int discussionId) {
        this.discussionId = discussionId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<Question> questions) {
        this.questions = questions;
    }
}
