/*
 * Turns one submitted request's JSON object into a model whose fields are all filled in the
 * constructor and then only read through getters. Scalar keys go through org.json opt getters, so
 * a missing number reads as 0 and a missing string as an empty string. The nested form, user,
 * behalf user, state, category and reporter stay null when their key is absent or, for the
 * objects, when the value is not a JSON object.
 */
package mobi.ixtevan.raylibrary.data.api.model.all_requests;

import mobi.ixtevan.raylibrary.base.RayBaseObject;
import mobi.ixtevan.raylibrary.features.forms.SubmittedForm;

import org.json.JSONObject;

public class Submission extends RayBaseObject {

    /**
     * Held as an int but handed out as a long by getArchiveDate.
     */
    private int archiveDate;
    private final long time;
    private final int id;
    private SubmissionForm form;
    private final int type;
    private final String status;
    private final String taskTitle;
    /**
     * Null unless the JSON has a "case" key; when it does, the int under that key is mapped by
     * FormState.fromInt.
     */
    private SubmittedForm.FormState state;
    private String category;
    private final int rating;
    private String reporter;
    private final String userName;
    private SubmissionUser user;
    private SubmissionUser behalfUser;
    private final String behalfOfUser;
    private final int receiverAs;

    public Submission(JSONObject json) {
        super();
        archiveDate = json.optInt("archive_date");
        time = json.optLong("task_time");
        id = json.optInt("id");
        if (json.has("case")) {
            state = SubmittedForm.FormState.fromInt(json.optInt("case"));
        }

        // category stays null if "form" exists but is not an object or lacks a "category"
        // object, since optJSONObject returns null there.
        if (json.has("form")) {
            JSONObject formJson = json.optJSONObject("form");
            JSONObject categoryJson = formJson != null ? formJson.optJSONObject("category") : null;
            if (categoryJson != null) {
                category = categoryJson.optString("name");
            }
        }
        // reporter stays null if "user_profile" is present but not a JSON object.
        if (json.has("user_profile")) {
            JSONObject profileJson = json.optJSONObject("user_profile");
            if (profileJson != null) {
                reporter = profileJson.optString("fullname");
            }
        }

        // Reads the same "form" object as the category lookup above, so a "form" value that is not
        // an object leaves both form and category null.
        if (json.has("form")) {
            JSONObject formObject = json.optJSONObject("form");
            form = formObject != null ? new SubmissionForm(formObject) : null;
        }
        status = json.optString("status");
        type = json.optInt("type");

        // Both user and behalfUser are built only from JSON objects; a missing or non-object value
        // leaves the field null.
        if (json.has("user")) {
            JSONObject userObject = json.optJSONObject("user");
            user = userObject != null ? new SubmissionUser(userObject) : null;
        }
        if (json.has("behalf_user")) {
            JSONObject behalfUserObject = json.optJSONObject("behalf_user");
            behalfUser = behalfUserObject != null ? new SubmissionUser(behalfUserObject) : null;
        }

        // The behalf user's name is a separate top-level string, read independently of the
        // behalf_user object, and is "" when absent.
        behalfOfUser = json.optString("behalf_user_name");
        taskTitle = json.optString("task_title");
        archiveDate = json.optInt("archive_date");
        rating = json.optInt("rating");
        userName = json.optString("name_user");
        receiverAs = json.optInt("receiver_as");
    }

    public long getArchiveDate() {
        return archiveDate;
    }

    public long getTime() {
        return time;
    }

    public int getId() {
        return id;
    }

    public SubmissionForm getForm() {
        return form;
    }

    public int getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public String getUserName() {
        return userName;
    }

    public SubmissionUser getUser() {
        return user;
    }

    public SubmissionUser getBehalfUser() {
        return behalfUser;
    }

    public SubmittedForm.FormState getState() {
        return state;
    }

    public String getCategory() {
        return category;
    }

    public int getRating() {
        return rating;
    }

    public int getReceiverAs() {
        return receiverAs;
    }

    public String getReporter() {
        return reporter;
    }

    /**
     * Returns the "behalf_user_name" string, not a name taken from getBehalfUser.
     */
    public String getBehalfUserName() {
        return behalfOfUser;
    }
}
