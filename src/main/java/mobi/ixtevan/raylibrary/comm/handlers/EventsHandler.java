/*
 * Reads both a list from "events" and a single object from "event" out of the same reply, filling
 * whichever the reply carries. The two results are kept apart, so a details reply gives an empty
 * list and a list reply gives a null event.
 */
package mobi.ixtevan.raylibrary.comm.handlers;

import java.util.ArrayList;

import mobi.ixtevan.http.json.JSONArray;
import mobi.ixtevan.http.json.JSONObject;
import mobi.ixtevan.mockframework.MockBaseHandler;
import mobi.ixtevan.raylibrary.object.Event;

/**
 * Parses a list of events, or the single event of a details request.
 */
public class EventsHandler extends MockBaseHandler {

    private ArrayList<Event> eventsList = new ArrayList<>();
    private Event event;

    @SuppressWarnings("unchecked")
    @Override
    public void handleSuccess(JSONObject response) throws Exception {
        super.handleSuccess(response);
        if (this.response == null) {
            return;
        }
        // Rebuilt per reply; the single event below is never added to this list.
        eventsList = new ArrayList<>();
        JSONArray eventsListArray = this.response.optJSONArray("events");
        if (eventsListArray != null) {
            for (int i = 0; i < eventsListArray.length(); i++) {
                eventsList.add(new Event(eventsListArray.getJSONObject(i)));
            }
        }
        JSONObject eventJson = this.response.optJSONObject("event");
        // Null when the reply has no "event" object, replacing any event from an earlier call.
        event = eventJson != null ? new Event(eventJson) : null;
    }

    public ArrayList<Event> getEventsList() {
        return eventsList;
    }

    public Event getEvent() {
        return event;
    }

}
