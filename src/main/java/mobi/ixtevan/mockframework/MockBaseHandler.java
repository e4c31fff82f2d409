package mobi.ixtevan.mockframework;

import java.net.URL;

import mobi.ixtevan.http.Talab;
import mobi.ixtevan.http.TalabParser;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.http.json.meta.Action;
import mobi.ixtevan.http.json.meta.Update;

/**
 * Parser for the backend's JSON replies:
 * <pre>
 * {"meta": {"status": "ok", "exception": "NotAuthorizedException", "message": "...",
 *           "action": {"title", "message", "back"}, "update": {"title", "message", "ok", "cancel", "url"}},
 *  "response": {...}}
 * </pre>
 * A reply is a success when its HTTP code is 2xx (the app-level 398 and 399, a card asking for its
 * code or 3-D Secure, are not), meta names no exception and meta.status is not "error". Subclasses
 * read the payload in handleSuccess (or handleError) after calling super, through {@link #response}.
 * The session ("x-session") and device id ("x-device") reply headers are stored for the next requests.
 */
public class MockBaseHandler implements TalabParser<String> {

	/** The "response" object of the reply; on an error without one, the whole reply. */
	public JSONObject response;

	private boolean success;
	private String exception;
	private String message;
	private Action action;
	private Update update;

	@Override
	public void parse(Talab talab, String content) throws Exception {
		// Headers are stored before the body is read, so a new session or device id takes effect
		// even when the body is not JSON and parsing throws.
		storeIdentity(talab);

		JSONObject root = new JSONObject(content);
		JSONObject meta = root.optJSONObject("meta");
		String status = null;
		// Reset on every parse, so a handler used for a second reply keeps nothing from the first
		// reply's meta.
		exception = null;
		message = null;
		action = null;
		update = null;
		if (meta != null) {
			status = meta.optString("status", null);
			exception = meta.optString("exception", null);
			message = meta.optString("message", null);
			if (meta.optJSONObject("action") != null) {
				action = new Action(meta.optJSONObject("action"));
			}
			if (meta.optJSONObject("update") != null) {
				update = new Update(meta.optJSONObject("update"));
			}
		}
		// Without meta.message, the action's message is reported instead.
		if (message == null && action != null) {
			message = action.message;
		}

		// Any code of 300 or more fails, so 398 and 399 count as errors even with status "ok". An
		// empty exception string counts as none, and status is compared ignoring case.
		success = talab.getResponseCode() < 300
				&& (exception == null || exception.isEmpty())
				&& !"error".equalsIgnoreCase(status);

		// A success always gets a non-null object. An error without one gets the whole reply, so
		// meta stays readable.
		JSONObject payload = root.optJSONObject("response");
		if (success) {
			handleSuccess(payload != null ? payload : new JSONObject());
		} else {
			handleError(payload != null ? payload : root, message, exception);
		}
	}

	private void storeIdentity(Talab talab) throws Exception {
		// A malformed URL throws here, before any header is stored.
		String host = new URL(talab.getUrl()).getHost();
		String session = talab.getResponseHeader("x-session");
		// A missing or empty header leaves the stored session as it was.
		if (session != null && !session.isEmpty()) {
			MockFooSession.setSession(host, session);
		}
		String device = talab.getResponseHeader("x-device");
		if (device != null && !device.isEmpty()) {
			MockFooDevice.setDeviceId(device);
		}
	}

	/**
	 * @param response the reply's "response" object (empty when the reply has none)
	 */
	public void handleSuccess(JSONObject response) throws Exception {
		this.response = response;
	}

	/**
	 * @param response  the reply's "response" object, or the whole reply when it has none
	 * @param error     meta.message
	 * @param errorMode meta.exception (the exception name), or null
	 */
	public void handleError(JSONObject response, String error, String errorMode) throws Exception {
		this.response = response;
	}

	public boolean isSuccess() {
		return success;
	}

	/** The exception name from meta, e.g. "NotAuthorizedException"; null when there is none. */
	public String getException() {
		return exception;
	}

	public String getMessage() {
		return message;
	}

	/** true when the reply carries a dialog to show (meta.action). */
	public boolean doAction() {
		return action != null;
	}

	public Action getAction() {
		return action;
	}

	/** true when the reply asks the user to update the app (meta.update). */
	public boolean doUpdate() {
		return update != null;
	}

	public Update getUpdate() {
		return update;
	}
}
