package mobi.ixtevan.raylibrary.object;

import mobi.ixtevan.http.json.JSONObject;

import java.io.Serializable;

/**
 * One bookable slot of a meeting room's day: its label, start and end (epoch seconds), whether it
 * is taken (disabled is 1) and whether the user has picked it.
 */
public class RoomIntervalTime implements Serializable {

    private final String displayName;
    private final long startTimestamp;
    private final long endTimestamp;
    private final int disabled;
    /**
     * Not read from JSON: starts false and only tracks the user's pick on screen.
     */
    private boolean chosen;

    public RoomIntervalTime(JSONObject json) {
        displayName = json.optString("display_name");
        startTimestamp = json.optLong("start_timestamp");
        endTimestamp = json.optLong("end_timestamp");
        // 1 means the slot is taken; a missing key reads as 0, so the slot counts as free.
        disabled = json.optInt("disabled");
    }

    public String getDisplayName() { return displayName; }

    public long getStartTimestamp() { return startTimestamp; }

    public long getEndTimestamp() { return endTimestamp; }

    /** 1 when the slot cannot be booked. */
    public int getDisabled() { return disabled; }

    public boolean isChosen() { return chosen; }

    public void setChosen(boolean chosen) { this.chosen = chosen; }
}
