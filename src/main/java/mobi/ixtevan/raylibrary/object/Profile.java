/*
 * Extends the shared http Profile with a mobile number and gender. It can be filled three ways:
 * from the library's JSONObject, from a Gson JsonObject, or by copying a base Profile. Every field
 * is written through setters rather than directly.
 */
package mobi.ixtevan.raylibrary.object;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import mobi.ixtevan.http.json.JSONObject;

public class Profile extends mobi.ixtevan.http.objects.Profile {

    private String mobileNumber;
    private String gender;

    public Profile(JSONObject jsnObject) {

        super();
        this.setId(jsnObject.optInt("id"));
        this.setUserId(jsnObject.optInt("user_id"));
        this.setFname(jsnObject.optString("fname"));
        this.setLname(jsnObject.optString("lname"));
        this.setImage(jsnObject.optString("image"));
        this.setDob(jsnObject.optString("dob"));
        this.setGender(jsnObject.optString("gender"));
        this.setAbout(jsnObject.optString("about"));
        this.setFullname(jsnObject.optString("fullname"));
        this.setAge(jsnObject.optString("age"));
        this.setMobileNumber(jsnObject.optString("phone"));
    }

    /**
     * Copies the base profile's fields but not gender or mobile number, so both stay null on the
     * copy.
     */
    public Profile(mobi.ixtevan.http.objects.Profile profile) {
        super();
        this.setId(profile.getId());
        this.setUserId(profile.getUserId());
        this.setFname(profile.getFname());
        this.setLname(profile.getLname());
        this.setImage(profile.getImage());
        this.setDob(profile.getDob());
        this.setAbout(profile.getAbout());
        this.setFullname(profile.getFullname());
        this.setAge(profile.getAge());
    }

    private static final long serialVersionUID = 8259401922573939436L;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * Every listed key is read with get and converted directly, so each is expected to be present;
     * an explicit JSON null becomes "" or, for user_id, -1. Unlike the other two constructors,
     * this one sets no id.
     */
    public Profile(JsonObject jsnObject) {

        this.setUserId(jsnObject.get("user_id") instanceof JsonNull ? -1 : jsnObject.get("user_id").getAsInt());
        this.setFname(jsnObject.get("fname") instanceof JsonNull ? "" : jsnObject.get("fname").getAsString());
        this.setLname(jsnObject.get("lname") instanceof JsonNull ? "" : jsnObject.get("lname").getAsString());
        this.setMobileNumber(jsnObject.get("phone") instanceof JsonNull ? "" : jsnObject.get("phone").getAsString());
        this.setImage(jsnObject.get("image") instanceof JsonNull ? "" : jsnObject.get("image").getAsString());
        this.setGender(jsnObject.get("gender") instanceof JsonNull ? "" : jsnObject.get("gender").getAsString());
        this.setDob(jsnObject.get("dob") instanceof JsonNull ? "" : jsnObject.get("dob").getAsString());
        this.setAbout(jsnObject.get("about") instanceof JsonNull ? "" : jsnObject.get("about").getAsString());
        this.setFullname(jsnObject.get("fullname") instanceof JsonNull ? "" : jsnObject.get("fullname").getAsString());
        this.setAge(jsnObject.get("age") instanceof JsonNull ? "" : jsnObject.get("age").getAsString());

    }

    public String getGender() {
        return gender;
    }

    /**
     * Stores gender on this subclass; both JSON constructors set it through here.
     */
    public void setGender(String gender) {
        this.gender = gender;
    }
}
