package mobi.ixtevan.raylibrary.data.api.errors;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * Text of an error or update dialog. The server sends it in an error body's meta.action (or
 * meta.update) object; the app builds one from a local message otherwise.
 */
public class ApiErrorDialogData implements Serializable {

    private final String title;
    private final String message;
    private final String actionPositive;
    private final String url;

    /** A dialog with just a message; the button gets the default label. */
    public ApiErrorDialogData(String message) {
        // Title, button label and url stay null.
        this(null, message, null, null);
    }

    public ApiErrorDialogData(String title, String message, String actionPositive, String url) {
        this.title = title;
        this.message = message;
        this.actionPositive = actionPositive;
        this.url = url;
    }

    /** The server's dialog object: title, body, button label and, for updates, the store url. */
    public ApiErrorDialogData(JSONObject json) {
        // optString gives an empty string, not null, for a missing key, so these fields are never
        // null. body falls back to message when absent.
        this(json.optString("title"), json.optString("body", json.optString("message")),
                json.optString("button"), json.optString("url"));
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getActionPositive() {
        return actionPositive;
    }

    public String getUrl() {
        return url;
    }
}
