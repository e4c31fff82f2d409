package mobi.ixtevan.raylibrary;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashMap;

import mobi.ixtevan.mockframework.MockFooSession;
import mobi.ixtevan.raylibrary.utils.RayUrlServer;
import mobi.ixtevan.raylibrary.utils.S;

/**
 * The user's session with the backend: the X-Session id and JWT the server hands out, whether the
 * user is logged in, and the chat state of the running app (the participant whose chat is open and
 * how many of its messages are shown). The session is kept in the cache (S.prefs.setSession), so
 * it survives restarts; Session.init loads it, or starts an empty one on a fresh install.
 */
public class Session implements Serializable {

    /**
     * Fixed so that a session stored earlier can still be read after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /** Messages shown when a chat opens, and added by each "load more". */
    private static final int CHAT_HISTORY_PAGE = 20;

    /**
     * The one session of the process; null until init or setSession runs.
     */
    private static Session session;

    private String sessionId;
    private String authToken;
    private boolean loggedIn;
    private String currentParticipant = "";
    private String currentDomain = "";
    private final HashMap<String, Integer> chatHistoryIndex = new HashMap<>();

    public static void init(Context context) {
        session = S.prefs.getSession();
        if (session == null) {
            session = new Session();
        }
    }

    public static Session get() {
        return session;
    }

    /**
     * @return the X-Session id sent with authenticated requests, null before the first one. A
     * legacy comm.Petition log-in leaves it in MockFooSession, under the main server's host.
     */
    public static String getSession() {
        // An empty id counts as none, so the id kept by MockFooSession is used instead.
        if (session != null && !TextUtils.isEmpty(session.sessionId)) {
            return session.sessionId;
        }
        // The main server's host is the key, and setSession must write under the same host or this
        // lookup misses.
        return MockFooSession.getSession(Uri.parse(RayUrlServer.getMainUrlRaw()).getHost());
    }

    /**
     * Keeps the X-Session id from a server response, starting a session if none exists; the legacy
     * comm.Petition requests read it from MockFooSession, under the main server's host.
     */
    public static void setSession(String sessionId) {
        if (session == null) {
            // setSession may run before init; a fresh empty session is created then.
            session = new Session();
        }
        session.sessionId = sessionId;
        // Written to both stores: the cached session for this class and MockFooSession for the
        // legacy requests.
        session.save();
        MockFooSession.setSession(Uri.parse(RayUrlServer.getMainUrlRaw()).getHost(), sessionId);
    }

    private void save() {
        S.prefs.setSession(this);
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
        save();
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * Returns the same value as isLoggedIn.
     */
    public boolean getLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
        save();
    }

    /**
     * Ends the session: the ids and the chat state are dropped and the cleared session is stored.
     */
    public void logout(Context context) {
        sessionId = null;
        authToken = null;
        loggedIn = false;
        currentParticipant = "";
        currentDomain = "";
        chatHistoryIndex.clear();
        save();
    }

    public String getCurrentParticipant() {
        return currentParticipant;
    }

    /**
     * The chat that is open now; its incoming messages count as read. An empty string means none.
     */
    public void setCurrentParticipant(String participant) {
        // A null participant becomes "", so callers can compare the current participant with
        // equals without a null check.
        currentParticipant = participant == null ? "" : participant;
    }

    public String getCurrentDomain() {
        return currentDomain;
    }

    /**
     * Opening a chat: the participant and domain become current and one page of messages is shown.
     */
    public void resetChatHistoryIndex(String participant, String domainId) {
        currentParticipant = participant == null ? "" : participant;
        currentDomain = domainId == null ? "" : domainId;
        // The count is keyed by participant alone. domainId only sets the current domain and takes
        // no part in the key.
        chatHistoryIndex.put(participant, CHAT_HISTORY_PAGE);
    }

    /**
     * @return how many of the participant's latest messages are shown
     */
    public int getChatHistoryIndex(String participant, String domainId) {
        Integer index = chatHistoryIndex.get(participant);
        // A participant whose chat was never opened shows one page, 20 messages.
        return index == null ? CHAT_HISTORY_PAGE : index;
    }

    /** A message arrived in the open chat: one more is shown, so the earlier ones stay. */
    public void incrementChatHistoryIndex(String participant) {
        // Example: 20 shown, then a message arrives, so 21 are shown.
        chatHistoryIndex.put(participant, getChatHistoryIndex(participant, currentDomain) + 1);
    }

    /** Shows one more page of older messages. */
    public void loadMoreChatHistoryIndex(String participant) {
        // Example: 20, then 40, then 60 after two loads.
        chatHistoryIndex.put(participant, getChatHistoryIndex(participant, currentDomain) + CHAT_HISTORY_PAGE);
    }
}
