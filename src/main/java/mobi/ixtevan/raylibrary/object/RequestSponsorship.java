package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/** Sponsorship of a visit request: the hosts (company representatives) a visitor may pick. */
public class RequestSponsorship {

    /** A representative who can host a visit: display name, username (sent with the request) and photo. */
    public static class HostItem implements Serializable {
        private final String name;
        private final String username;
        private final String imageURL;

        public HostItem(JSONObject json) {
            name = json.optString("name");
            username = json.optString("username");
            imageURL = json.optString("image_url");
        }

        public String getName() { return name; }

        public String getUsername() { return username; }

        public String getImageURL() { return imageURL; }
    }
}
