package mobi.ixtevan.raylibrary.data.api.model.all_requests;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The profile of a user of a submission, for showing their name.
 */
public class SubmissionProfile implements Serializable {

    private final String fullname;

    public SubmissionProfile(JSONObject json) {
        // A missing fullname reads as an empty string, not null.
        fullname = json.optString("fullname");
    }

    public String getFullname() {
        return fullname;
    }
}
