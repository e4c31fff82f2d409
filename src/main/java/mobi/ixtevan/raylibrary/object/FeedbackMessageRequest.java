package mobi.ixtevan.raylibrary.object;

import com.google.gson.annotations.SerializedName;

/**
 * A suggestion-box submission: subject, message, the chosen feedback type id (0 for none) and the
 * anonymous flag (1 or 0). Petition.submitFeedbackMessage sends its fields under these names.
 */
public class FeedbackMessageRequest {

    /**
     * These names are the keys the server receives. Renaming a field is harmless, but changing an
     * annotation changes the request.
     */
    @SerializedName("subject")
    private final String subject;
    @SerializedName("message")
    private final String message;
    @SerializedName("type")
    private final int type;
    @SerializedName("is_anonymous")
    private final int anonymous;

    public FeedbackMessageRequest(String subject, String message, int type, int anonymous) {
        this.subject = subject;
        this.message = message;
        this.type = type;
        this.anonymous = anonymous;
    }
}
