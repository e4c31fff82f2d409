// Stand-in for the maker's HTTP library (mobi.ixtevan.http), which no registry serves:
// the "meta.action" block of a reply (a dialog the app shows; back = go back after it).
package mobi.ixtevan.http.json.meta;

import org.json.JSONObject;

public class Action {

    public String title;
    public String message;
    public boolean back;

    public Action(JSONObject json) {
        this.title = json.optString("title", null);
        this.message = json.optString("message", null);
        this.back = json.optBoolean("back", false);
    }
}
