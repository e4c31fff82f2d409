/*
 * Wraps the "event" object of the stored reply in an Event, or null when the reply has none.
 */
package mobi.ixtevan.raylibrary.comm.handlers;


import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Event;

/**
 * Parses one event.
 */
public class EventHandler extends MockBaseHandler {

    private Event event;

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        JSONObject eventJson = this.response.optJSONObject("event");
        // An absent object clears any event from an earlier call, so callers must handle null.
        event = eventJson != null ? new Event(eventJson) : null;
    }

    public Event getEvent() {
        return event;
    }

}
