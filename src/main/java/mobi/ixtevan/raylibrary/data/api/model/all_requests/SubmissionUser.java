package mobi.ixtevan.raylibrary.data.api.model.all_requests;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A user of a submission (who created it, or on whose behalf), with their profile.
 */
public class SubmissionUser implements Serializable {

    private final int id;
    private final SubmissionProfile profile;

    public SubmissionUser(JSONObject json) {
        id = json.optInt("id");
        JSONObject profileObject = json.optJSONObject("profile");
        // Null when "profile" is absent or is not a JSON object.
        profile = profileObject != null ? new SubmissionProfile(profileObject) : null;
    }

    public int getId() {
        return id;
    }

    /** @return the user's profile, or null when the submission carries none */
    public SubmissionProfile getProfile() {
        return profile;
    }
}
