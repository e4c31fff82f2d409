package mobi.ixtevan.raylibrary.object;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A feature's "setting" object: how its forms behave and the text shown when a list is empty.
 */
public class FeatureSettings implements Serializable {

    /**
     * Fixed so that serialized settings read back while the class shape stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private boolean oneFormFeature;
    private boolean reopen;
    private boolean canStarRating;
    /**
     * Empty for settings made with the no-argument constructor, so the getter never returns null
     * on that path.
     */
    private String noContentTextMyForms = "";

    public FeatureSettings() {
    }

    public FeatureSettings(JSONObject json) {
        // Read as booleans only. Here true or "true" sets a flag, and a 1 does not, unlike the
        // flags in other classes.
        oneFormFeature = json.optBoolean("is_one_form");
        reopen = json.optBoolean("reopen");
        canStarRating = json.optBoolean("can_star_rating");
        noContentTextMyForms = json.optString("no_content_text_my_forms");
    }

    /** The feature has a single form, opened directly instead of a list of forms. */
    public boolean isOneFormFeature() {
        return oneFormFeature;
    }

    /** A closed submission of this feature may be reopened. */
    public boolean isReopen() {
        return reopen;
    }

    /** An archived submission of this feature may be rated with stars by its submitter. */
    public boolean isCanStarRating() {
        return canStarRating;
    }

    public String getNoContentTextMyForms() {
        return noContentTextMyForms;
    }
}
