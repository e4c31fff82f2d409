package mobi.ixtevan.raylibrary.object.chat;

import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.roster.packet.RosterPacket;

/**
 * A roster contact of the chat connection: bare JID, roster name and subscription type, when it
 * was added (from the roster's timestamp extension) and its presence (online, and the presence
 * mode such as away or do-not-disturb).
 */
public class FooContact {

    private String user;
    private String name;
    private RosterPacket.ItemType type;
    /**
     * Stays 0 until setTimstamp is called.
     */
    private long timstamp;
    private boolean online;
    /**
     * Null until set. It is read together with online.
     */
    private Presence.Mode onlineStatus;
    private boolean subscriptionPending;

    public String getUser() { return user; }

    public void setUser(String user) { this.user = user; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public RosterPacket.ItemType getType() { return type; }

    public void setType(RosterPacket.ItemType type) { this.type = type; }

    public long getTimstamp() { return timstamp; }

    public void setTimstamp(long timstamp) { this.timstamp = timstamp; }

    public boolean isOnline() { return online; }

    public void setOnline(boolean online) { this.online = online; }

    public Presence.Mode getOnlineStatus() { return onlineStatus; }

    public void setOnlineStatus(Presence.Mode onlineStatus) { this.onlineStatus = onlineStatus; }

    /** Whether our subscription request to this contact still waits for an answer. */
    public boolean isSubscriptionPending() { return subscriptionPending; }

    /**
     * This is the setter of subscriptionPending, despite its name.
     */
    public void setStatus(boolean subscriptionPending) { this.subscriptionPending = subscriptionPending; }
}
