package mobi.ixtevan.raylibrary.data.api.model.all_requests;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The form a submission was made on, and the feature the form belongs to.
 */
public class SubmissionForm implements Serializable {

    private final int id;
    private final String featureId;
    private final String featureName;

    public SubmissionForm(JSONObject json) {
        // A missing id reads as 0 and missing strings read as empty, never null.
        id = json.optInt("id");
        featureId = json.optString("feature_id");
        featureName = json.optString("feature_name");
    }

    public int getId() {
        return id;
    }

    public String getFeatureId() {
        return featureId;
    }

    public String getFeatureName() {
        return featureName;
    }
}
