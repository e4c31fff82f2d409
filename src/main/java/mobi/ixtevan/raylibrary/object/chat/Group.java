package mobi.ixtevan.raylibrary.object.chat;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A group chat (an XMPP pubsub node): its node id and title, and the details kept in the node's
 * "ray#custom" JSON (images, admin, domain, the feature it belongs to). Participants are the node's
 * subscribers; user flags are short labels shown next to members (such as "Checked In").
 */
public class Group implements Serializable {

    /**
     * The node id is final and is never replaced, not even by updateInfoWithGroup.
     */
    private final String nodeID;
    private String title;
    private String imgAvatarLg;
    private String imgAvatarSm;
    private String adminJID;
    private String domainID;
    private String featureName;
    private String featureEntityID;
    private String redirectText;
    private int iconIndex;
    private boolean discussion;
    private boolean channel;
    /**
     * Not read from the custom JSON. It stays false until setNotMember is called.
     */
    private boolean notMember;
    /**
     * Both start empty. They are filled apart from the custom JSON.
     */
    private ArrayList<String> participants = new ArrayList<>();
    private HashMap<String, String> userFlags = new HashMap<>();

    /**
     * custom must not be null. Missing keys give "", 0 or false.
     */
    public Group(String nodeID, String title, JSONObject custom) {
        this.nodeID = nodeID;
        this.title = title;
        imgAvatarLg = custom.optString("image_url");
        imgAvatarSm = custom.optString("thumbnail_url");
        adminJID = custom.optString("admin_jid");
        domainID = custom.optString("domain_id");
        featureName = custom.optString("feature_name");
        featureEntityID = custom.optString("feature_entity_id");
        redirectText = custom.optString("redirect_text");
        iconIndex = custom.optInt("icon_index");
        discussion = custom.optBoolean("is_discussion");
        channel = custom.optBoolean("is_channel");
    }

    /** Takes over the node's details from a newer copy; participants and flags are kept. */
    public void updateInfoWithGroup(Group other) {
        // The other group's node id is not checked, and notMember is left as it was.
        title = other.title;
        imgAvatarLg = other.imgAvatarLg;
        imgAvatarSm = other.imgAvatarSm;
        adminJID = other.adminJID;
        domainID = other.domainID;
        featureName = other.featureName;
        featureEntityID = other.featureEntityID;
        redirectText = other.redirectText;
        iconIndex = other.iconIndex;
        discussion = other.discussion;
        channel = other.channel;
    }

    public String getNodeID() {
        return nodeID;
    }

    public String getTitle() {
        return title;
    }

    public String getImgAvatarLg() {
        return imgAvatarLg;
    }

    public String getImgAvatarSm() {
        return imgAvatarSm;
    }

    public String getAdminJID() {
        return adminJID;
    }

    public void setAdminJID(String adminJID) {
        this.adminJID = adminJID;
    }

    public String getDomainID() {
        return domainID;
    }

    public String getFeatureName() {
        return featureName;
    }

    public String getFeatureEntityID() {
        return featureEntityID;
    }

    public String getRedirectText() {
        return redirectText;
    }

    public int getIconIndex() {
        return iconIndex;
    }

    public boolean isDiscussion() {
        return discussion;
    }

    public boolean isChannel() {
        return channel;
    }

    public void setIsChannel(boolean channel) {
        this.channel = channel;
    }

    /** The user was removed from the group or left it, so the chat is read-only. */
    public boolean isNotMember() {
        return notMember;
    }

    public void setNotMember(boolean notMember) {
        this.notMember = notMember;
    }

    public ArrayList<String> getParticipants() {
        return participants;
    }

    public void setParticipants(ArrayList<String> participants) {
        // Replaces the list object; it does not merge into it.
        this.participants = participants;
    }

    /** Sets the member's flag; a null flag removes it. */
    public void addFlagToUser(String jid, String flag) {
        // Each member has at most one flag, so put replaces any earlier flag.
        if (flag == null) {
            userFlags.remove(jid);
        } else {
            userFlags.put(jid, flag);
        }
    }

    /**
     * Returns the live map, so changes made through it affect this group.
     */
    public HashMap<String, String> getUserFlags() {
        return userFlags;
    }
}
