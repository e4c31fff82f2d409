package mobi.ixtevan.mockframework;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Device identity sent with every request. The server assigns a device id ("x-device" reply
 * header); until it has, requests carry an id this install made up itself (getUniqueDeviceId).
 * Both are kept in preferences once a context is known.
 */
public final class MockFooDevice {

	private static final String PREFS = "mockfoo_device";
	private static final String KEY_DEVICE_ID = "device_id";
	private static final String KEY_UNIQUE_ID = "unique_id";

	private static String deviceId;

	private MockFooDevice() {
	}

	/**
	 * @return the device id the server assigned, or null before it has
	 */
	public static synchronized String getDeviceId() {
		// Read lazily from preferences. While no app context is set, it stays null and is read
		// again on the next call.
		if (deviceId == null) {
			SharedPreferences p = prefs(MockFooPetition.mAppContext);
			if (p != null) {
				deviceId = p.getString(KEY_DEVICE_ID, null);
			}
		}
		return deviceId;
	}

	/**
	 * The same server-assigned id serves every host.
	 */
	public static String getDeviceId(String host) {
		return getDeviceId();
	}

	public static synchronized void setDeviceId(String id) {
		// Kept in memory even when no context exists yet; in that case it is not written to
		// preferences.
		deviceId = id;
		SharedPreferences p = prefs(MockFooPetition.mAppContext);
		if (p != null) {
			p.edit().putString(KEY_DEVICE_ID, id).apply();
		}
	}

	/**
	 * A random id made once per install and kept.
	 */
	public static synchronized String getUniqueDeviceId(Context context) {
		SharedPreferences p = prefs(context);
		// Needs a non-null context, since prefs gives null for a null one.
		String id = p.getString(KEY_UNIQUE_ID, null);
		if (id == null) {
			id = UUID.randomUUID().toString();
			p.edit().putString(KEY_UNIQUE_ID, id).apply();
		}
		return id;
	}

	private static SharedPreferences prefs(Context c) {
		return c != null ? c.getSharedPreferences(PREFS, Context.MODE_PRIVATE) : null;
	}
}
