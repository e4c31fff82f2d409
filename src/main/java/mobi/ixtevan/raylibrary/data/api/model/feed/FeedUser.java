package mobi.ixtevan.raylibrary.data.api.model.feed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A user named on a feed post, such as the one who deleted it.
 */
public class FeedUser implements Serializable {

    private final int id;
    private final String fullname;
    private final String image;

    public FeedUser(JSONObject json) {
        // A missing id reads as 0 and missing strings read as empty, so a partial user still
        // parses.
        id = json.optInt("id");
        fullname = json.optString("fullname");
        image = json.optString("image");
    }

    public int getId() {
        return id;
    }

    public String getFullname() {
        return fullname;
    }

    public String getImage() {
        return image;
    }
}
