/*
 * Extends the HTTP library's user with a profile, a landlord flag, moderator settings and follower
 * counts. A User can be built from JSON through parse, from a Gson object, from the log-in API's
 * user by converting it to a Gson tree, or by copying a base user. The landlord flag, the
 * moderator settings and the counts are set only through their setters, never by a constructor.
 */
package mobi.ixtevan.raylibrary.object;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.raylibrary.features.moderation.model.ModeratorSettings;

public class User extends mobi.ixtevan.http.objects.User {

    private static final long serialVersionUID = 8935227036091725732L;
    private Profile profile;
    private boolean isLandlord;
    private ModeratorSettings moderatorSettings;
    public int followersCount;
    public int followeesCount;


    public User(JSONObject jsonObj) {

        // parse resolves to the override below, so the parent fields are read first and then the
        // profile.
        this.parse(jsonObj);
    }

    /**
     * Each key is read only when present; a JSON null would still reach getAsInt or getAsString
     * and throw, except for email and lastlogin, which skip nulls. A null object leaves all fields unset.
     */
    public User(JsonObject user) {

        if (user != null) {
            if (user.get("id") != null)
                this.setId(user.get("id").getAsInt());
            if (user.get("app_id") != null)
                this.setAppId(user.get("app_id").getAsInt());
            if (user.get("username") != null)
                this.setUsername(user.get("username").getAsString());
            if (user.get("email") != null && !(user.get("email") instanceof JsonNull))
                this.setEmail(user.get("email").getAsString());
            if (user.get("lastlogin") != null && !(user.get("lastlogin") instanceof JsonNull))
                this.setLastLogin(user.get("lastlogin").getAsString());
            if (user.get("active") != null)
                this.setActive(user.get("active").getAsInt());

            if( user.get("profile") != null && !(user.get("profile") instanceof JsonNull)){
                setProfile(new Profile(user.getAsJsonObject("profile")));
            }

        }
    }


    /** The log-in API's user, read back from the snake_case JSON that it was parsed from. */
    public User(mobi.ixtevan.raylibrary.authentication.api.response.User user) {
        this(new com.google.gson.GsonBuilder().setFieldNamingPolicy(com.google.gson.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create().toJsonTree(user).getAsJsonObject());
    }

    public User(mobi.ixtevan.http.objects.User base){

        // Copies the parent's fields one by one; clientId is copied here but not by the Gson
        // constructor.
        this.setEmail(base.getEmail());
        this.setAppId(base.getAppId());
        this.setClientId(base.getClientId());
        this.setLastLogin(base.getLastLogin());
        this.setActive(base.getActive());
        this.setId(base.getId());

        // The base profile is wrapped in a new Profile of this package's type.
        this.setProfile(new Profile(base.getProfile()));
        this.setUsername(base.getUsername());
    }


    @Override
    public void parse(JSONObject jsonObj) {
        // The parent reads its own fields first; this override adds only the profile, which is
        // replaced only when the JSON has a "profile" object and otherwise keeps its current
        // value.
        super.parse(jsonObj);
        if (jsonObj != null) {

            if (jsonObj.optJSONObject("profile") != null) {
                JSONObject jsonProfile = jsonObj.optJSONObject("profile");
                profile = new Profile(jsonProfile);

            }
        }
    }

    @Override
    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile value) {
        profile = value;
    }

    public boolean isLandlord() {
        return isLandlord;
    }


    public void setLandlord(boolean landlord) {
        this.isLandlord = landlord;
    }

    public ModeratorSettings getModeratorSettings() {
        return moderatorSettings;
    }

    /**
     * Sets both public counters together; no constructor sets them, so they stay 0 until this is
     * called.
     */
    public void setFollowershipCount(int followersCount, int followeesCount){
        this.followersCount = followersCount;
        this.followeesCount = followeesCount;
    }
    public void setModeratorSettings(ModeratorSettings moderatorSettings) {
        this.moderatorSettings = moderatorSettings;
    }
}
