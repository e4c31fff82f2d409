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
    private Profile profile;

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
            profile = new Profile();
            profile.setId(p.optInt("id"));
            profile.setUserId(p.optInt("user_id"));
            profile.setFname(p.optString("fname"));
            profile.setLname(p.optString("lname"));
            profile.setFullname(p.optString("fullname"));
            profile.setImage(p.optString("image"));
            profile.setDob(p.optString("dob"));
            profile.setGender(p.optString("gender"));
            profile.setAbout(p.optString("about"));
            profile.setAge(p.optString("age"));
        }
    }

    public Profile getProfile() { return profile; }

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
