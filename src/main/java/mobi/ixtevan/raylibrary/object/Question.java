package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/**
 * A question of a poll or survey: its title, its type (typeId), whether an answer is required, how
 * many options may be chosen, and its options as the JSON array text the server sent.
 */
public class Question implements Serializable {

    private final int id;
    private final String title;
    private final int typeId;
    private final boolean mandatory;
    private final int maxChoices;
    private final String options;
    private final String answersValue;

    public Question(JSONObject json) {
        id = json.optInt("id");
        title = json.optString("title");
        typeId = json.optInt("type_id");
        mandatory = json.optBoolean("is_mandatory");
        // 0 when the server sends no limit.
        maxChoices = json.optInt("max_choices");
        JSONArray optionsArray = json.optJSONArray("options");
        // Kept as text so the question stays serializable; "[]" and "{}" stand in when absent, so
        // the parser never gets null.
        options = optionsArray != null ? optionsArray.toString() : "[]";
        JSONObject answersValueObject = json.optJSONObject("answers_value");
        answersValue = answersValueObject != null ? answersValueObject.toString() : "{}";
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getTypeId() {
        return typeId;
    }

    public boolean isMandatory() {
        return mandatory;
    }

    public int getMaxChoices() {
        return maxChoices;
    }

    /** The options as JSON array text. */
    public String getOptions() {
        return options;
    }

    /** The answers' summary (such as the "average" of a rating poll) as JSON object text. */
    public String getAnswersValue() {
        return answersValue;
    }
}
