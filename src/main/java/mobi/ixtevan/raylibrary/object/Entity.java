/*
 * Reads an entity either through the JSON constructor or through Gson, which fills the annotated
 * fields by their serialized names. The class has no no-argument constructor, so the constructor's
 * fallbacks, such as name taking the title, apply only to the legacy JSON path. Nested objects
 * become a Location, User members and a DiscussionThread. Fields are not final so that Gson can
 * set them.
 */
package mobi.ixtevan.raylibrary.object;

import com.google.gson.annotations.SerializedName;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An entry of an entities feature (community groups, companies, mentors, external apps): title
 * and name, images, description or bio, contact data (email, phone, url, the Android app url),
 * a mentor's availability, its location, its members and, when it has one, its discussion thread.
 * Read both from the legacy JSON replies and, through Gson, from the entities page response.
 */
public class Entity implements Serializable {

    /** The chat channel or group an entity's members talk in. */
    public static class DiscussionThread implements Serializable {
        @SerializedName("node_name")
        private String nodeName;
        /**
         * Gson maps "is_channel" straight onto this boolean; the constructor below also accepts
         * the number 1.
         */
        @SerializedName("is_channel")
        private boolean channel;

        public DiscussionThread(JSONObject json) {
            nodeName = json.optString("node_name");
            // True for "is_channel": 1 or true, and false otherwise.
            channel = json.optInt("is_channel") == 1 || json.optBoolean("is_channel");
        }

        public String getNodeName() { return nodeName; }

        public boolean isChannel() { return channel; }
    }

    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("bio")
    private String bio;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("email")
    private String email;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("url")
    private String url;
    @SerializedName("android_url")
    private String androidUrl;
    @SerializedName("availability")
    private String availability;
    @SerializedName("location")
    private String location;
    /**
     * The structured location, while the plain-text "location" above is kept alongside it.
     */
    @SerializedName("location_object")
    private Location entityLocation;
    /**
     * Null rather than empty when the reply has no "members" array, on both the Gson and the JSON
     * path.
     */
    @SerializedName("members")
    private ArrayList<User> members;
    /**
     * Null for an entity without a thread.
     */
    @SerializedName("discussion_thread")
    private DiscussionThread discussionThread;

    public Entity(JSONObject json) {
        id = json.optInt("id");
        title = json.optString("title");
        // Title is read first because it is the default for name: a reply with only "title":
        // "Mentors" gives the name "Mentors".
        name = json.optString("name", title);
        description = json.optString("description");
        bio = json.optString("bio");
        imageUrl = json.optString("image_url");
        iconUrl = json.optString("icon_url");
        email = json.optString("email");
        phoneNumber = json.optString("phone_number");
        url = json.optString("url");
        androidUrl = json.optString("android_url");
        availability = json.optString("availability");
        location = json.optString("location");
        JSONObject locationJson = json.optJSONObject("location_object");
        // Null when "location_object" is absent, and callers then fall back to the text location.
        entityLocation = locationJson != null ? new Location(locationJson) : null;
        JSONArray membersJson = json.optJSONArray("members");
        if (membersJson != null) {
            // The list is created only when the array exists, so an absent array leaves members
            // null, while an empty array gives an empty list.
            members = new ArrayList<>();
            for (int i = 0; i < membersJson.length(); i++) {
                JSONObject member = membersJson.optJSONObject(i);
                // Entries that are not objects are skipped.
                if (member != null) members.add(new User(member));
            }
        }
        JSONObject thread = json.optJSONObject("discussion_thread");
        // Parsed only when "discussion_thread" is an object; otherwise the getter returns null.
        discussionThread = thread != null ? new DiscussionThread(thread) : null;
    }

    public int getId() { return id; }

    public String getTitle() { return title; }

    public String getName() { return name; }

    public String getDescription() { return description; }

    public String getBio() { return bio; }

    public String getImageUrl() { return imageUrl; }

    public String getIconUrl() { return iconUrl; }

    public String getEmail() { return email; }

    public String getPhoneNumber() { return phoneNumber; }

    public String getUrl() { return url; }

    public String getAndroidUrl() { return androidUrl; }

    public String getAvailability() { return availability; }

    /** The location as plain text, shown when there is no location object. */
    public String getLocation() { return location; }

    public Location getEntityLocation() { return entityLocation; }

    /**
     * May be null, as set above; this is the list itself, not a copy.
     */
    public ArrayList<User> getMembers() { return members; }

    public DiscussionThread getDiscussionThread() { return discussionThread; }
}
