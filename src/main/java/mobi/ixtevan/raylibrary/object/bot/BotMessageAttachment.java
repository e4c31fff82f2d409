/*
 * Reads a bot message attachment's name, url and type from an org.json object; all three start as
 * "" and keep that value when the object is null.
 */
package mobi.ixtevan.raylibrary.object.bot;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A file attached to a bot message.
 */
public class BotMessageAttachment implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name = "";
    private String url = "";
    private String type = "";

    public BotMessageAttachment(JSONObject json) {
        if (json == null) return;
        // optString gives "" for a missing key, so none of the three fields ends up null.
        name = json.optString("name");
        url = json.optString("url");
        type = json.optString("type");
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
