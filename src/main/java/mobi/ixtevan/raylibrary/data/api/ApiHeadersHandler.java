package mobi.ixtevan.raylibrary.data.api;

import android.text.TextUtils;

import java.util.HashMap;

import mobi.ixtevan.mockframework.MockFooDevice;
import mobi.ixtevan.raylibrary.Session;

/**
 * Headers that identify the device and the user's session on API requests: the device id the
 * server issued (X-device), the session id (X-Session) and, when asked for, the JWT the server
 * sent in Set-Jwt as a bearer token. Values not known yet are left out.
 */
public class ApiHeadersHandler {

    /**
     * Builds a new map on every call, so callers may add their own headers to it.
     */
    public static HashMap<String, String> getHeadersMap(boolean withAuthToken) {
        HashMap<String, String> headers = new HashMap<>();
        String deviceId = MockFooDevice.getDeviceId();
        // Null or empty values are left out rather than sent as blank headers.
        if (!TextUtils.isEmpty(deviceId)) {
            headers.put("X-device", deviceId);
        }
        String sessionId = Session.getSession();
        if (!TextUtils.isEmpty(sessionId)) {
            headers.put("X-Session", sessionId);
        }
        // Without a session or a non-empty token, no Authorization header is sent even when
        // withAuthToken is true.
        if (withAuthToken && Session.get() != null && !TextUtils.isEmpty(Session.get().getAuthToken())) {
            headers.put("Authorization", "Bearer " + Session.get().getAuthToken());
        }
        return headers;
    }
}
