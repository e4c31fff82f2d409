package mobi.ixtevan.raylibrary.object.chat;

/**
 * A chat message as the app stores and shows it: sender and recipient JIDs, the sender's display
 * name, body, community (domain) id, server stanza id and local message id, timestamp in ms (as
 * text), message type (0 text, 1 image, 2 video, 3 audio, 4 file, 5 location, 8 notice), status,
 * read flag (1 read), user type, the bot-question data (question flag and id) and the pending,
 * acked, highlighted and pub-sub (group) flags, with two free extras (media data, captions).
 */
public class FooMessage {

    /**
     * The app's own message id, taken from the extension. It is separate from the server's
     * stanzaId.
     */
    private String messageid;
    private String stanzaId;
    private String from;
    private String to;
    private String senderJID;
    private String senderName;
    private String nodeID;
    private String body;
    private String domainId;
    /**
     * Milliseconds, kept as the text the sender put in the extension.
     */
    private String timestamp;
    private int messagetype;
    private int messagestatus;
    /**
     * 1 means read.
     */
    private int read;
    private int usertype;
    private String questionId;
    private boolean question;
    private boolean pending;
    private boolean acked;
    private boolean highlighted;
    private boolean pubsub;
    private String extra1;
    private String extra2;

    /**
     * Leaves every field at its default. Values are filled in through the setters.
     */
    public FooMessage() {
    }

    /**
     * Reads a received stanza: ids, body, bare from/to JIDs, and the values of the
     * "customparameters" extension the sender adds (timestamp, nickname, message type, extras,
     * domain, group sender and node).
     */
    public FooMessage(org.jivesoftware.smack.packet.Message message) {
        this.stanzaId = message.getStanzaId();
        this.body = message.getBody();
        // Only the bare JID is kept, so messages from any resource of a contact share one from
        // value.
        this.from = message.getFrom() == null ? null : message.getFrom().asBareJid().toString();
        this.to = message.getTo() == null ? null : message.getTo().asBareJid().toString();
        // The extension is looked up by element name and namespace. The cast assumes it was parsed
        // as a DefaultExtensionElement.
        org.jivesoftware.smack.packet.DefaultExtensionElement ext =
                (org.jivesoftware.smack.packet.DefaultExtensionElement) message.getExtension("customparameters", "customnamespace");
        // Without the extension, only the ids, body and JIDs are set, and messagetype stays 0
        // (text).
        if (ext != null) {
            this.messageid = ext.getValue("messageid");
            this.timestamp = ext.getValue("timestamp");
            this.senderName = ext.getValue("nickname");
            this.domainId = ext.getValue("domain");
            this.senderJID = ext.getValue("sender");
            this.nodeID = ext.getValue("node");
            String type = ext.getValue("messagetype");
            // An empty or missing type keeps 0. Non-numeric text throws NumberFormatException out
            // of the constructor.
            if (type != null && !type.isEmpty()) this.messagetype = Integer.parseInt(type);
            String e1 = ext.getValue("extra1");
            // Empty extras are stored as null, so callers only need to test for null.
            this.extra1 = e1 == null || e1.isEmpty() ? null : e1;
            String e2 = ext.getValue("extra2");
            this.extra2 = e2 == null || e2.isEmpty() ? null : e2;
        }
        // A group message with a sender but no node uses the bare from as its node. This runs
        // after the extension block, so an explicit node still wins.
        if (this.nodeID == null && this.senderJID != null) this.nodeID = this.from;
    }

    public String getMessageid() { return messageid; }

    public void setMessageid(String messageid) { this.messageid = messageid; }

    public String getStanzaId() { return stanzaId; }

    public void setStanzaId(String stanzaId) { this.stanzaId = stanzaId; }

    public String getFrom() { return from; }

    public void setFrom(String from) { this.from = from; }

    public String getTo() { return to; }

    public void setTo(String to) { this.to = to; }

    /** The sender's JID in a group (pub-sub) message, where from is the group node. */
    public String getSenderJID() { return senderJID; }

    public void setSenderJID(String senderJID) { this.senderJID = senderJID; }

    public String getSenderName() { return senderName; }

    public void setSenderName(String senderName) { this.senderName = senderName; }

    /** The group node a pub-sub message was published to. */
    public String getNodeID() { return nodeID; }

    public void setNodeID(String nodeID) { this.nodeID = nodeID; }

    public String getBody() { return body; }

    public void setBody(String body) { this.body = body; }

    public String getDomainId() { return domainId; }

    public void setDomainId(String domainId) { this.domainId = domainId; }

    public String getTimestamp() { return timestamp; }

    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }

    public int getMessagetype() { return messagetype; }

    public void setMessagetype(int messagetype) { this.messagetype = messagetype; }

    public int getMessagestatus() { return messagestatus; }

    public void setMessagestatus(int messagestatus) { this.messagestatus = messagestatus; }

    public int getRead() { return read; }

    public void setRead(int read) { this.read = read; }

    public int getUsertype() { return usertype; }

    public void setUsertype(int usertype) { this.usertype = usertype; }

    public String getQuestionId() { return questionId; }

    public void setQuestionId(String questionId) { this.questionId = questionId; }

    public boolean isQuestion() { return question; }

    public void setQuestion(boolean question) { this.question = question; }

    public boolean isPending() { return pending; }

    public void setPending(boolean pending) { this.pending = pending; }

    public boolean isAcked() { return acked; }

    public void setAcked(boolean acked) { this.acked = acked; }

    public boolean isHighlighted() { return highlighted; }

    public void setHighlighted(boolean highlighted) { this.highlighted = highlighted; }

    public boolean isPubsub() { return pubsub; }

    public void setPubsub(boolean pubsub) { this.pubsub = pubsub; }

    public String getExtra1() { return extra1; }

    public void setExtra1(String extra1) { this.extra1 = extra1; }

    public String getExtra2() { return extra2; }

    public void setExtra2(String extra2) { this.extra2 = extra2; }
}
