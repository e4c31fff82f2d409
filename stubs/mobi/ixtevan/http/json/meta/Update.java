// Stand-in for the maker's HTTP library (mobi.ixtevan.http), which no registry serves:
// the "meta.update" block of a reply (the update prompt; url empty = the store listing).
package mobi.ixtevan.http.json.meta;

import org.json.JSONObject;

public class Update {

    public String title;
    public String message;
    public String ok;
    public String cancel;
    public String url;

    public Update(JSONObject json) {
        this.title = json.optString("title", null);
        // The service names the text "body" and the button "button" (as ApiAccess reads them).
        this.message = json.optString("message", json.optString("body", null));
        this.ok = json.optString("ok", json.optString("button", null));
        this.cancel = json.optString("cancel", null);
        this.url = json.optString("url", null);
    }
}
