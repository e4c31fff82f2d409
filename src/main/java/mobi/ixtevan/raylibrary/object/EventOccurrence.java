package mobi.ixtevan.raylibrary.object;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One occurrence of an event: when it starts and ends (seconds), where (location as a JSON string)
 * and the title and image shown for it in event lists. newDate marks the first occurrence of a day
 * in a list, which gets a date header.
 */
public class EventOccurrence implements Serializable {

    private int eventId;
    private String title;
    private String url;
    private long startTime;
    private long endTime;
    private String location;
    /**
     * Not read from JSON. It stays false until a list marks the first occurrence of a day.
     */
    private boolean newDate;

    /**
     * Reads an org.json object, unlike most classes here.
     */
    public EventOccurrence(JSONObject json) {
        eventId = json.optInt("event_id");
        title = json.optString("title");
        url = json.optString("url");
        startTime = json.optLong("start_time");
        endTime = json.optLong("end_time");
        JSONObject locationObject = json.optJSONObject("location");
        // Kept as the object's JSON text because an org.json JSONObject is not Serializable and
        // would break serializing this class. Null when there is no location.
        location = locationObject != null ? locationObject.toString() : null;
    }

    /** A copy, used to repeat a multi-day occurrence on each of its days. */
    public EventOccurrence(EventOccurrence other) {
        // All fields are copied, newDate included, so set newDate again on each day's copy.
        eventId = other.eventId;
        title = other.title;
        url = other.url;
        startTime = other.startTime;
        endTime = other.endTime;
        location = other.location;
        newDate = other.newDate;
    }

    public int getEventId() {
        return eventId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getLocation() {
        return location;
    }

    public boolean isNewDate() {
        return newDate;
    }

    public void setNewDate(boolean newDate) {
        this.newDate = newDate;
    }
}
