// Stand-in for the maker's HTTP library (mobi.ixtevan.http), which no registry serves:
// the account fields the app's object.User parses, copies and caches.
package mobi.ixtevan.http.objects;

import java.io.Serializable;

import mobi.ixtevan.http.json.JSONObject;

public class User implements Serializable {

    private int id;
    private int appId;
    private int clientId;
    private String username;
    private String email;
    private String lastLogin;
    private int active;
    /** Named apart from object.User's own profile field, so that Gson can read that subclass. */
    private Profile baseProfile;

    /** Reads the account fields of a "user" object; a null object leaves them unset. */
    public void parse(JSONObject jsonObj) {
        if (jsonObj == null) {
            return;
        }
        setId(jsonObj.optInt("id"));
        setAppId(jsonObj.optInt("app_id"));
        setClientId(jsonObj.optInt("client_id"));
        setUsername(jsonObj.optString("username"));
        setEmail(jsonObj.optString("email"));
        setLastLogin(jsonObj.optString("lastlogin"));
        setActive(jsonObj.optInt("active"));
        JSONObject p = jsonObj.optJSONObject("profile");
        if (p != null) {
            baseProfile = new Profile();
            baseProfile.setId(p.optInt("id"));
            baseProfile.setUserId(p.optInt("user_id"));
            baseProfile.setFname(p.optString("fname"));
            baseProfile.setLname(p.optString("lname"));
            baseProfile.setFullname(p.optString("fullname"));
            baseProfile.setImage(p.optString("image"));
            baseProfile.setDob(p.optString("dob"));
            baseProfile.setAbout(p.optString("about"));
            baseProfile.setAge(p.optString("age"));
        }
    }

    public Profile getProfile() { return baseProfile; }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }

    public int getAppId() { return appId; }
    public void setAppId(int appId) { this.appId = appId; }

    public int getClientId() { return clientId; }
    public void setClientId(int clientId) { this.clientId = clientId; }

    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }

    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }

    public String getLastLogin() { return lastLogin; }
    public void setLastLogin(String lastLogin) { this.lastLogin = lastLogin; }

    public int getActive() { return active; }
    public void setActive(int active) { this.active = active; }
}
