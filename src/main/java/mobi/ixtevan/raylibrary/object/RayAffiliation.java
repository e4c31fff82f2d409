package mobi.ixtevan.raylibrary.object;

import org.jivesoftware.smackx.pubsub.Affiliation;

/**
 * One affiliation change of a pubsub node (a group chat), such as making a member its owner,
 * written as the affiliation element of a RayAffiliationsExtension.
 */
public class RayAffiliation {

    private final String nodeID;
    private final Affiliation.Type type;
    private final String userJID;

    public RayAffiliation(String nodeID, Affiliation.Type type, String userJID) {
        this.nodeID = nodeID;
        this.type = type;
        this.userJID = userJID;
    }

    public String getNodeID() {
        return nodeID;
    }

    public Affiliation.Type getType() {
        return type;
    }

    public String getUserJID() {
        return userJID;
    }

    /**
     * The enum constant's name is written as is for the affiliation attribute. The node id is not
     * part of this element.
     */
    public CharSequence toXML() {
        return "<affiliation jid=\"" + userJID + "\" affiliation=\"" + type.name() + "\"/>";
    }
}
