package mobi.ixtevan.raylibrary.object;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A file attached to a form comment: its id (the key under which its downloaded path is kept) and
 * its download url.
 */
public class CommentAttachment implements Serializable {

    private final String id;
    private final String url;
    private final String type;

    /**
     * Reads org.json's JSONObject, not the JSON classes the other objects here use; a missing key
     * gives an empty string.
     */
    public CommentAttachment(JSONObject json) {
        id = json.optString("id");
        url = json.optString("url");
        type = json.optString("type");
    }

    /**
     * Builds an attachment without a server reply.
     */
    public CommentAttachment(String id, String url, String type) {
        this.id = id;
        this.url = url;
        this.type = type;
    }

    public String getID() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
