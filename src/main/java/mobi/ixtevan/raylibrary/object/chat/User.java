package mobi.ixtevan.raylibrary.object.chat;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/**
 * A chat contact of the user: their chat id (JID, also userId), display name, avatar and profile
 * details, and whether they are online.
 */
public class User implements Serializable, Comparable<User> {

    private Integer id;
    private String userId;
    private String uid;
    private String domainId;
    private String nickname;
    private String fname;
    private String lname;
    private String avatarurl;
    private String avatarUrlThumbnail;
    private String phone;
    private String email;
    private String about;
    private String gender;
    private boolean online;

    public User() {
    }

    /** A contact as the server lists it; userId stays null when the entry has no JID. */
    public User(JSONObject json) {
        // Checking has() first keeps an absent id as null rather than turning it into a number, so
        // callers can tell "no id" from a real one.
        id = json.has("id") ? json.optInt("id") : null;
        userId = json.has("jid") ? json.optString("jid") : null;
        uid = json.optString("uid");
        domainId = json.optString("domain_id");
        nickname = json.optString("nickname");
        fname = json.optString("fname");
        lname = json.optString("lname");
        avatarurl = json.optString("avatarurl");
        avatarUrlThumbnail = json.optString("avatarurl_thumbnail");
        phone = json.optString("phone");
        email = json.optString("email");
        about = json.optString("about");
        gender = json.optString("gender");
        online = json.optBoolean("online");
    }

    public Integer getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Also changes getJid(), which reads the same field.
     */
    public void setUserid(String userId) {
        this.userId = userId;
    }

    /** The chat JID, the same as userId. */
    public String getJid() {
        return userId;
    }

    public String getUid() {
        return uid;
    }

    public String getDomainId() {
        return domainId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    /** First and last name, or the nickname when no name is given. */
    public String getFullname() {
        // Missing parts count as empty and the joining space is trimmed away, e.g. fname "Ana"
        // with lname null gives "Ana". Both missing gives "", and then the nickname is returned,
        // which may itself be null.
        String full = ((fname == null ? "" : fname) + " " + (lname == null ? "" : lname)).trim();
        return full.isEmpty() ? nickname : full;
    }

    public String getAvatarurl() {
        return avatarurl;
    }

    public void setAvatarurl(String avatarurl) {
        this.avatarurl = avatarurl;
    }

    public String getAvatarUrlThumbnail() {
        return avatarUrlThumbnail;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getAbout() {
        return about;
    }

    public String getGender() {
        return gender;
    }

    public boolean isOnline() {
        return online;
    }

    /** Contacts sort by nickname, ignoring case; a missing nickname sorts first. */
    @Override
    public int compareTo(User other) {
        // A null nickname on either side counts as "", so it sorts before every named contact.
        // Names that differ only in case, such as "bob" and "Bob", compare as equal. The other
        // user must not be null.
        String mine = nickname == null ? "" : nickname;
        String theirs = other.nickname == null ? "" : other.nickname;
        return mine.compareToIgnoreCase(theirs);
    }
}
