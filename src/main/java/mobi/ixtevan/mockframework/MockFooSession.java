package mobi.ixtevan.mockframework;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * The session token the server hands out in the "x-session" reply header, kept per host and sent
 * back by MockFooPetition in the "x-session" request header. Stored in preferences once a context
 * is known (MockFooPetition.prepare), so it survives restarts.
 */
public final class MockFooSession {

	private static final String PREFS = "mockfoo_session";
	private static final HashMap<String, String> sessions = new HashMap<String, String>();

	private MockFooSession() {
	}

	/**
	 * @return the stored session for host, or null when there is none
	 */
	public static synchronized String getSession(String host) {
		// Uses containsKey, not a null check: once looked up, a host with no stored session is
		// cached as null and not read again.
		if (!sessions.containsKey(host)) {
			SharedPreferences p = prefs();
			if (p != null) {
				sessions.put(host, p.getString(host, null));
			}
		}
		return sessions.get(host);
	}

	/**
	 * @param session the new session, or null to forget it
	 */
	public static synchronized void setSession(String host, String session) {
		// A null session is cached and written. On SharedPreferences, a null string removes the
		// key.
		sessions.put(host, session);
		SharedPreferences p = prefs();
		if (p != null) {
			p.edit().putString(host, session).apply();
		}
	}

	private static SharedPreferences prefs() {
		Context c = MockFooPetition.mAppContext;
		return c != null ? c.getSharedPreferences(PREFS, Context.MODE_PRIVATE) : null;
	}
}
